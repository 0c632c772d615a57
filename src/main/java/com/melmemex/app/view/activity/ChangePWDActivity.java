/*
 * Runs the phone verification step before a password change. The user requests an SMS code for the
 * entered number, then submits the number and code for checking. Both requests share
 * objectListener, and the what id (0 for the code, 1 for the check) selects the response branch. A
 * successful code request starts a 60-second countdown on the code button. A successful check
 * opens ConfirmPwdActivity with the verified phone number. The phone field is checked before each
 * request.
 */
package com.melmemex.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.customview.CountDownTimerUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePWDActivity extends AppCompatActivity {

    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_code)
    EditText login_et_code;
    @BindView(R.id.message_code)
    TextView messageCode;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.login_test_main)
    AutoLinearLayout loginTestMain;
    @BindView(R.id.include_iv_left)
    ImageView includeIvLeft;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        // A missing extra yields -1, which falls into the else branch just like any value other
        // than 2.
        int type = getIntent().getIntExtra("type", -1);
        if (type == 2) {
            actionbarTvTitle.setText("更改登陆密码");
        } else {
            actionbarTvTitle.setText("忘记密码");
        }

    }

    @OnClick({R.id.actionbar_ll_left, R.id.message_code, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ll_left:
                ActivityUtils.pop(this);
                break;
            case R.id.message_code:

                // Only the ends are trimmed, so " 13800138000 " passes with length 11, while a
                // number with inner spaces fails.
                String phone = loginEtPhone.getText().toString().trim();

                if (phone.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                    return;
                }

                // 请求验证码
                getCode();
                break;
            case R.id.confirm_btn:
                String phone1 = loginEtPhone.getText().toString().trim();
                String code = login_et_code.getText().toString().trim();

                if (phone1.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                    return;
                }

                // Only emptiness is checked; the code's format is left to the server.
                if (TextUtils.isEmpty(code)) {
                    AppTools.toast("请输入验证码");
                    return;
                }

                nextCallhttp();
                break;

            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void getCode() {

        // The phone is read again here rather than passed in, so it reflects the field at the
        // moment of the request.
        String number = loginEtPhone.getText().toString().trim();

        String url = "https://api.service.example/v1/login/phone_code";
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);

        request.add("phone", number);
        // The fixed type 3 goes in the request body next to the phone number.
        request.add("type", 3);
        // The what value 0 is the case the listener uses to handle this response.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);

    }

    /** The phone sent with the last code check. */
    private String verifiedPhone;

    // 校验手机号与验证码
    private void nextCallhttp() {

        String phone = loginEtPhone.getText().toString().trim();
        String code = login_et_code.getText().toString().trim();

        String url = "https://api.service.example/v1/login/verify_phone";
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
        request.add("phone", phone);
        request.add("code", code);
        // Recorded before sending, so the response handler uses this value and not the field's
        // current text.
        verifiedPhone = phone;
        // The what value 1 routes the reply to the verification branch of the shared listener.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);

    }

    /**
     * Shared by both requests; the what argument tells the two apart.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("绑定手机", jsonObject.toString());

            switch (what) {
                case 0:

                    // A missing code reads as 0 and takes the else branch, which shows the
                    // server's message, or an empty string if there is none.
                    if (jsonObject.optInt("code") == 200) {

                        try {
                            // getString throws if the message key is absent, which skips both the
                            // countdown and the toast.
                            String message = jsonObject.getString("message");
                            // 60000 ms total with 1000 ms ticks gives 60 ticks on the code button
                            // before it finishes.
                            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(messageCode, 60000, 1000);
                            mCountDownTimerUtils.start();
                            AppTools.toast(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        // The phone passed on is the one the code was checked for, even if the
                        // field was edited during the request.
                        Intent intent = new Intent();
                        intent.putExtra("phone", verifiedPhone);
                        ActivityUtils.push(ChangePWDActivity.this, ConfirmPwdActivity.class, intent);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;

            }

        }

        // Network failures are not handled here, so the user gets no message on a failed request.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }

        @Override
        public void onStart(int what) {

        }
    };

}
