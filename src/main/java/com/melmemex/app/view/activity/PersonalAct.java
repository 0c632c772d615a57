/*
 * Shows the personal-center screen and routes its account actions. On create it fills the
 * account-status label and the phone number, and each tap is dispatched by view id in
 * onViewClicked. Flags read through SPUtil under "open" and "bank" decide whether a tap acts
 * directly or first asks through a confirmation dialog. Network actions post a token-carrying JSON
 * request through CallServer with a numeric what code. objectListener receives that code on
 * success and uses it to pick which WebViewHuiFuAct page to open with the URL from the response's
 * data field, so codes 3 to 6 must stay matched between the request sites and the listener's
 * switch.
 */
package com.melmemex.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.lock.AppDialog;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.MyApplication;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.SPUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class PersonalAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.open_account_txt)
    TextView openAccountTxt;
    @BindView(R.id.open_account_view)
    LinearLayout openAccountView;
    @BindView(R.id.my_bank_view)
    LinearLayout myBankView;
    @BindView(R.id.cunguan_guanli_view)
    LinearLayout cunguanGuanliView;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.my_address_view)
    LinearLayout myAddressView;

    //弹窗
    private AppDialog hintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the annotated fields can be found.
        // initData runs after binding because it writes to openAccountTxt and phone.
        setContentView(R.layout.activity_personal);
        ButterKnife.bind(this);

        titleName.setText("个人中心");

        initData();
    }

    private void initData() {

        // The "open" flag reads as 0 when never stored. Here 0 selects the not-opened label and
        // any other value the opened one.
        if ((Integer) SPUtil.get(this, "open", 0) == 0) {
            openAccountTxt.setText("未开户");
        } else {
            openAccountTxt.setText("已开户");
        }

        // When not logged in, only a toast is shown and the phone view keeps the text the layout
        // gave it.
        if (MyApplication.getInstance().isLand) {
            phone.setText("" + SharedInfo.getInstance().getUserInfoBean().getData().getMobile());
        } else {
            AppTools.toast("您尚未登陸");
        }


    }

    @OnClick({R.id.ic_back, R.id.open_account_view, R.id.my_bank_view, R.id.cunguan_guanli_view, R.id.my_address_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.cunguan_guanli_view:
                //存管管理
                Request<JSONObject> cunguanRequest = NoHttp.createJsonObjectRequest("https://api.payhost.example/v1/tender/updataPassword", RequestMethod.POST);
                // What code 3 makes objectListener open the password-management page at the URL
                // returned in data.
                cunguanRequest.add("token", SharedInfo.getInstance().gettToken());
                CallServer.getRequestInstance().add(this, 3, cunguanRequest, objectListener, true, true);
                break;
            case R.id.my_address_view:
                ActivityUtils.push(this, ConsigeeAddressListAct.class);
                break;
            // Two-step gate. With open=0 the open-account dialog (type 3) appears. With open=1 and
            // bank=0 the bind-card dialog (type 4) appears instead. Only when both flags are
            // nonzero does BankAct open.
            case R.id.my_bank_view:

                if ((Integer) SPUtil.get(this, "open", 0) == 0) {
                    initDialog(3, "您尚未开户,是否去开户", "去开户");
                    return;
                } else {
                    if ((Integer) SPUtil.get(this, "bank", 0) == 0) {
                        //绑定银行卡
                        initDialog(4, "您尚未绑卡,是否去绑卡", "去绑卡");
                        return;
                    }
                }
                ActivityUtils.push(this, BankAct.class);

                break;
            case R.id.open_account_view:
                //开户
                if ((Integer) SPUtil.get(this, "open", 0) == 1) {
                    AppTools.toast("您已经实名认证了哦");
                    return;
                }

                Request<JSONObject> openRequest = NoHttp.createJsonObjectRequest("https://api.payhost.example/v1/bank/bindingBankNo", RequestMethod.POST);
                openRequest.add("token", SharedInfo.getInstance().gettToken());
                CallServer.getRequestInstance().add(this, 6, openRequest, objectListener, true, true);

                break;
        }
    }

    //返回data响应池
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        // A missing or non-1 code counts as failure, because optInt returns 0 when the key is
        // absent. The server's str message is toasted in that case. A what code outside 3 to 6
        // falls through the switch and does nothing.
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // 响应成功，可以拿到response包装的对象，也可以
            // 拿到原生字符串。
            JSONObject jsonObject = response.get();

            if (jsonObject.optInt("code") == 1) {
                switch (what) {
                    case 3:
                        //存管管理
                        String guanli = jsonObject.optString("data");
                        Intent intentGuanli = new Intent();
                        intentGuanli.putExtra("url", guanli);
                        intentGuanli.putExtra("title", "存管密码管理");
                        ActivityUtils.push(PersonalAct.this, WebViewHuiFuAct.class, intentGuanli);
                        break;
                    case 4:
                        //绑卡
                        String bindCardUrl = jsonObject.optString("data");
                        Intent intentBindCard = new Intent();
                        intentBindCard.putExtra("url", bindCardUrl);
                        intentBindCard.putExtra("type", "bindcard");
                        intentBindCard.putExtra("title", "绑定银行卡");
                        ActivityUtils.push(PersonalAct.this, WebViewHuiFuAct.class, intentBindCard);
                        break;
                    case 5:
                        //签约
                        String qianyue = jsonObject.optString("data");
                        Intent intent = new Intent();
                        intent.putExtra("url", qianyue);
                        intent.putExtra("type", "sign");
                        intent.putExtra("title", "手续签约");
                        ActivityUtils.push(PersonalAct.this, WebViewHuiFuAct.class, intent);
                        break;
                    // Code 6 reuses the bindcard type extra from code 4 but with its own title, so
                    // WebViewHuiFuAct sees both as the same type.
                    case 6:
                        String openUrl = jsonObject.optString("data");
                        Intent intentOpen = new Intent();
                        intentOpen.putExtra("url", openUrl);
                        intentOpen.putExtra("type", "bindcard");
                        intentOpen.putExtra("title", "实名认证");
                        ActivityUtils.push(PersonalAct.this, WebViewHuiFuAct.class, intentOpen);
                        break;
                }
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // 请求失败
        }
    };

    /**
     * Builds a new dialog on every call and replaces the previous hintDialog reference. type picks
     * the confirm action: 2 opens the login screen, 3 sends the open-account request with code 6,
     * and 4 and 5 send requests under the same code as the type. In this class only types 3 and 4
     * are passed in.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(this, R.style.dialog_style);

        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);

        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first in every branch, including a type with no matching case.
                hintDialog.dismiss();
                switch (type) {
                    case 2:
                        ActivityUtils.push(PersonalAct.this, LoginActYiJian.class);
                        break;

                    case 3:
                        //开户
                        Request<JSONObject> openRequest = NoHttp.createJsonObjectRequest("https://api.payhost.example/v1/bank/bindingBankNo", RequestMethod.POST);
                        openRequest.add("token", SharedInfo.getInstance().gettToken());
                        CallServer.getRequestInstance().add(PersonalAct.this, 6, openRequest, objectListener, true, true);

                        break;

                    case 4:
                        //绑卡
                        Request<JSONObject> bankRequest = NoHttp.createJsonObjectRequest("https://api.payhost.example/v1/tender/bindingUserBankCard", RequestMethod.POST);
                        bankRequest.add("token", SharedInfo.getInstance().gettToken());
                        CallServer.getRequestInstance().add(PersonalAct.this, 4, bankRequest, objectListener, true, true);
                        break;

                    case 5:
                        //签约
                        Request<JSONObject> qianyueRequest = NoHttp.createJsonObjectRequest("https://api.payhost.example/v1/tender/signBorrower", RequestMethod.POST);
                        qianyueRequest.add("token", SharedInfo.getInstance().gettToken());
                        CallServer.getRequestInstance().add(PersonalAct.this, 5, qianyueRequest, objectListener, true, true);
                        break;
                }
            }
        }, ensuere);
        // Cancel only closes the dialog, and no request is sent.
        hintDialog.setDialogCanceListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));


    }

}
