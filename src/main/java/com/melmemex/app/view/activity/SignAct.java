/*
 * Shows the user's points and sign-in streak and lets them sign in for today. onCreate asks for
 * "sign_info" with request code 0, and the button posts "sign" with code 1. Both go through
 * call(), so one success handler refreshes the balance, the streak text and the button state from
 * the returned data. Only the sign response toasts the server message.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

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

/**
 * 每日签到: the points balance and the days signed in a row; signing in once a day adds points.
 */
public class SignAct extends AppCompatActivity {
    /**
     * A field because the success handler changes its text and enabled state after each response.
     */
    private TextView sign_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ((TextView) findViewById(R.id.title_name)).setText("每日签到");
        sign_btn = findViewById(R.id.sign_btn);
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(SignAct.this);
            }
        });
        sign_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 marks the sign action, which makes onSucceed toast the server message.
                call("sign", 1);
            }
        });
        // Code 0 loads the current state quietly, without a toast.
        call("sign_info", 0);
    }

    /**
     * Appends path to the user endpoint and sends the stored token as a form parameter. The what
     * value returns to onSucceed unchanged.
     */
    private void call(String path, int what) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.fuelpoints.example/v1/user/" + path, RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(this, what, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                if (what == 1) {
                    // Toasts on any code, so the user sees both a successful sign-in and a
                    // rejection.
                    AppTools.toast(jsonObject.optString("message"));
                }
                JSONObject data = jsonObject.optJSONObject("data");
                // The views change only when the code is 200 and a data object is present.
                // Otherwise the screen keeps its last values.
                if (jsonObject.optInt("code") == 200 && data != null) {
                    ((TextView) findViewById(R.id.current_integral_txt)).setText(data.optString("integral"));
                    ((TextView) findViewById(R.id.sign_days)).setText("已连续签到" + data.optInt("days") + "天");
                    // is_sign equal to 0 gives "今日已签到" and disables the button. Any other value,
                    // including a missing key (optInt returns 0), is handled by this same check.
                    boolean signed = data.optInt("is_sign") == 0;
                    sign_btn.setText(signed ? "今日已签到" : "签到领积分");
                    sign_btn.setEnabled(!signed);
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                AppTools.toast("网络异常");
            }
        }, true, true);
    }
}
