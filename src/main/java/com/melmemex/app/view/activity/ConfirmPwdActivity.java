/*
 * Collects a new password twice and posts it, with the phone number from the launching intent, to
 * the password-update endpoint. onCreate reads the phone extra, finds the two fields and wires the
 * back and confirm buttons. The confirm handler checks the input locally and only then calls
 * callHttp. On a server reply the message is always toasted, and the screen pops only when the
 * code is 200, so a rejected change leaves the user on the filled form to retry.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * Second step of a forgotten or changed login password: the new password twice for the phone that
 * ChangePWDActivity checked ("phone" extra).
 */
public class ConfirmPwdActivity extends AppCompatActivity {
    private EditText new_pwd;
    private EditText confirm_pwd;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pwd);
        // Read once here and posted unchanged by callHttp, so the launching screen must supply
        // this extra.
        phone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.title_name)).setText("设置新密码");
        new_pwd = findViewById(R.id.new_pwd);
        confirm_pwd = findViewById(R.id.confirm_pwd);
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(ConfirmPwdActivity.this);
            }
        });
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = new_pwd.getText().toString().trim();
                // Both fields are trimmed before any check, so "  abc123 " counts as 6 characters.
                // The length check runs before the match check, so a short password gets the
                // length message even if the two fields also differ.
                if (StringUtil.isEmpty(pwd) || pwd.length() < 6) {
                    AppTools.toast("请输入至少6位新密码");
                } else if (!pwd.equals(confirm_pwd.getText().toString().trim())) {
                    AppTools.toast("两次输入的密码不一致");
                } else {
                    // Reaching here means the trimmed password has at least 6 characters and
                    // equals the trimmed confirmation.
                    callHttp(pwd);
                }
            }
        });
    }

    private void callHttp(String pwd) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/login/update_password", RequestMethod.POST);
        request.add("phone", phone);
        request.add("password", pwd);
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                AppTools.toast(jsonObject.optString("message"));
                // Only code 200 closes the screen. Any other code has already been toasted above
                // and leaves both fields as typed.
                if (jsonObject.optInt("code") == 200) {
                    ActivityUtils.pop(ConfirmPwdActivity.this);
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // Transport failures show a generic message and keep the form open, so the user
                // can tap confirm again.
                AppTools.toast("网络异常");
            }
        }, true, true);
    }
}
