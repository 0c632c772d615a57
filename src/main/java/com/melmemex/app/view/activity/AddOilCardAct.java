/*
 * Adds a fuel card. The confirm button requires a non-blank holder name and card number, then
 * posts them with the token, the logged-in user's uid and the company type picked in the radio
 * group. The server's message is always toasted, and the screen closes only on code 200.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 添加油卡: the card holder, the card number and its company (1 中石化, 2 中石油).
 */
public class AddOilCardAct extends AppCompatActivity {
    private EditText card_name;
    private EditText card_num;
    private RadioGroup card_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_oil_card);
        ((TextView) findViewById(R.id.title_name)).setText("添加油卡");
        card_name = findViewById(R.id.card_name);
        card_num = findViewById(R.id.card_num);
        card_type = findViewById(R.id.card_type);
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(AddOilCardAct.this);
            }
        });
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are checked after trimming, so a value of only spaces counts as
                // empty.
                if (StringUtil.isEmpty(card_name.getText().toString()) || StringUtil.isEmpty(card_num.getText().toString())) {
                    AppTools.toast("请填写持卡人和卡号");
                    return;
                }
                callHttp();
            }
        });
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/user/add_fuelcard", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        // Needs a logged-in user, because the uid comes from the cached user info.
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        request.add("name", card_name.getText().toString().trim());
        request.add("cardno", card_num.getText().toString().trim());
        // Only the type_zsy button sends 2; any other choice, or no choice, sends 1.
        request.add("type", card_type.getCheckedRadioButtonId() == R.id.type_zsy ? 2 : 1);
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                // The message is shown before the code is checked, so refusals are explained too.
                AppTools.toast(jsonObject.optString("message"));
                if (jsonObject.optInt("code") == 200) {
                    ActivityUtils.pop(AddOilCardAct.this);
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // On a network failure the screen stays open with its input.
                AppTools.toast("网络异常");
            }
        }, true, true);
    }
}
