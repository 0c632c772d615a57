/*
 * Shows the service contacts fetched from the server and acts on taps on them. onCreate binds the
 * view fields through ButterKnife, sets the title and sends one request with no token. A 200 reply
 * fills seven text views and stores kefu_phone through SPUtil. onViewClicked dispatches on the
 * tapped view's id. Dialing reads the phone text currently shown, and copying reads one of the two
 * WeChat id views, so both act on whatever the last reply put there, or on the layout's text
 * before it arrives.
 */
package com.melmemex.app.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.SPUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 客服中心: the service contacts from the server. The phone dials, the two WeChat ids copy, and
 * the feedback and follow-WeChat rows open their screens.
 */
public class MyKeFuCenterAct extends AppCompatActivity {
    TextView titleName;
    LinearLayout icBack;
    TextView finishBtn;
    ImageView titleRightBtn;
    LinearLayout titleView;
    TextView qq;
    LinearLayout mySetView;
    TextView serviceTime;
    TextView email;
    TextView weixinTxt;
    TextView kefuPhone;
    LinearLayout kefuView;
    LinearLayout fankuiView;
    LinearLayout weixin_view;
    ImageView weix_icon;
    TextView kefuWexin1;
    LinearLayout kefuView1;
    TextView kefuWexin2;
    LinearLayout kefuView2;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ke_fu_center);
        unbinder = ButterKnife.bind(this);
        titleName.setText("客服中心");
        callHttp();
    }

    /**
     * The request carries no parameters, not even the token.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/index/kefu", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                if (jsonObject.optInt("code") != 200) {
                    AppTools.toast(jsonObject.optString("message"));
                    return;
                }
                JSONObject data = jsonObject.optJSONObject("data");
                qq.setText(data.optString("qq"));
                serviceTime.setText(data.optString("service_time"));
                email.setText(data.optString("email"));
                weixinTxt.setText(data.optString("weixin"));
                kefuPhone.setText(data.optString("kefu_phone"));
                kefuWexin1.setText(data.optString("kefu_wexin1"));
                kefuWexin2.setText(data.optString("kefu_wexin2"));
                // Persists the phone number under the kefu_phone key with putAndApply, alongside
                // showing it.
                SPUtil.putAndApply(MyKeFuCenterAct.this, "kefu_phone", data.optString("kefu_phone"));
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                AppTools.toast("网络异常");
            }
        }, true, true);
    }

    /**
     * Copies the text as currently shown, with the clip labelled weixin. Either id gets the same
     * confirmation toast.
     */
    private void copy(TextView text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("weixin", text.getText()));
        AppTools.toast("已复制微信号");
    }

    /**
     * Any id without a case below is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.kefu_phone:
                // Dials the number as displayed, so its content depends on whether the reply has
                // arrived.
                AppTools.callTel(this, kefuPhone.getText().toString());
                break;
            case R.id.fankui_view:
                ActivityUtils.push(this, YiJianAct.class);
                break;
            case R.id.weixin_view:
                ActivityUtils.push(this, CareWeChatActivity.class);
                break;
            case R.id.kefu_view1:
                copy(kefuWexin1);
                break;
            case R.id.kefu_view2:
                copy(kefuWexin2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy releases the binding's references to this activity's
        // views.
        unbinder.unbind();
    }
}
