/*
 * Fetches the user's claim state from have_experience, styles the tobuy button from it, and lets a
 * tap post to experience to claim. onCreate binds the views, sets the title and sends the state
 * request with request id 0; a tobuy tap sends the claim with id 2. Both requests share
 * objectListener, which switches on that id, and a successful claim re-sends the state request so
 * the button repaints. ic_back pops the activity, and onDestroy unbinds the views.
 */
package com.melmemex.app.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class TiYanJInPageAct extends Activity {

    Unbinder unbinder;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.tobuy)
    TextView tobuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_yan_jin_page2);
        unbinder = ButterKnife.bind(this);
        titleName.setText("体验金");
        callActHttp();
    }

    private void callActHttp() {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest("https://api.fuel-app.example/v1/user/have_experience", RequestMethod.POST);
        // The stored token identifies the user; both requests send it.
        mRequest.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(this, 0, mRequest, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("体验金", jsonObject.toString());
            switch (what) {
                case 0:
                    // Success here is code 1; any other code leaves the button as the layout set
                    // it.
                    if (jsonObject.optInt("code") == 1) {
                        // optString turns a numeric 0 into "0", so either form enables the claim,
                        // while a missing data field gives "" and falls to the claimed style.
                        if (jsonObject.optString("data").equals("0")) {
                            tobuy.setText("去领取");
                            tobuy.setBackground(getResources().getDrawable(R.drawable.rec_yellow_bg));
                            tobuy.setTextColor(getResources().getColor(R.color.zhuti_org));
                            tobuy.setEnabled(true);
                        } else {
                            tobuy.setText("您已领取");
                            tobuy.setBackground(getResources().getDrawable(R.drawable.btn_gre));
                            tobuy.setTextColor(getResources().getColor(R.color.white));
                            // A disabled button cannot send another claim while the server reports
                            // the offer as taken.
                            tobuy.setEnabled(false);
                        }
                    }
                    break;
                case 2:
                    // Both outcomes show the server's "str" message. A claim asks for the state
                    // again, so the button shows it as claimed.
                    if (jsonObject.optInt("code") == 1) {
                        AppTools.toast(jsonObject.optString("str"));
                        callActHttp();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        // Failures are ignored, so the button keeps its previous state and no message appears.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields and click listeners that ButterKnife bound in onCreate.
        unbinder.unbind();
    }

    @OnClick({R.id.ic_back, R.id.tobuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.tobuy:
                Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest("https://api.fuel-app.example/v1/user/experience", RequestMethod.POST);
                mRequest.add("token", SharedInfo.getInstance().gettToken());
                // Request id 2 routes the reply to the claim branch of objectListener.
                CallServer.getRequestInstance().add(this, 2, mRequest, objectListener, true, true);
                break;
        }
    }
}
