/*
 * Fetches the user's invite info with the stored token, then fills the code and count views and
 * builds the share message from the same reply. The share and record buttons are wired before the
 * request returns. Because shareText starts empty, sharing before a successful reply sends empty
 * text. A non-200 code or a missing data object toasts the server message and leaves shareText and
 * the views unchanged.
 */
package com.melmemex.app.view.activity;

import android.content.Intent;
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
 * 邀请好友: my invite code and the number of friends it brought; sharing sends the code and the
 * register link to another app; the friends are listed on InviteRecordAct.
 */
public class InviteFriendAct extends AppCompatActivity {
    /**
     * Written only in onSucceed and read each time the share button is tapped.
     */
    private String shareText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        ((TextView) findViewById(R.id.title_name)).setText("邀请好友");
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(InviteFriendAct.this);
            }
        });
        findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with text/plain lets any app that accepts plain text receive the
                // message, and the chooser is shown on every tap.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(send, "分享给好友"));
            }
        });
        findViewById(R.id.invite_record_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(InviteFriendAct.this, InviteRecordAct.class);
            }
        });
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/user/invite_info", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                JSONObject data = jsonObject.optJSONObject("data");
                // Both conditions guard the lookups below. data is null when the key is absent or
                // is not an object.
                if (jsonObject.optInt("code") != 200 || data == null) {
                    AppTools.toast(jsonObject.optString("message"));
                    return;
                }
                ((TextView) findViewById(R.id.invite_code)).setText(data.optString("invite_code"));
                ((TextView) findViewById(R.id.invite_count)).setText("已邀请" + data.optInt("count") + "人");
                // The fixed text with the app name, then the invite code, then invite_url.
                // optString gives an empty string for any missing key.
                shareText = "我在用" + getString(R.string.app_name) + "加油充值，注册填写我的邀请码" + data.optString("invite_code") + "："
                        + data.optString("invite_url");
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                AppTools.toast("网络异常");
            }
        }, true, true);
    }
}
