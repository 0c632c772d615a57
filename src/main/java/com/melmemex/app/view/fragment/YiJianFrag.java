/*
 * Sends the user's feedback and contact details to the server. A tap on submit first refuses empty
 * content. Otherwise it POSTs the token with the trimmed content and contact. The server's message
 * is always toasted, but the page closes only when the reply code is 200.
 */
package com.melmemex.app.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.StringUtil;
import com.melmemex.app.view.viewholder.YiJian_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 意见反馈: the user's feedback and a way to reach them, sent to the service team.
 */
public class YiJianFrag extends BasicFragment<YiJian_frag> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "意见反馈", null);
        viewHolder.yijian_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs on the raw text and stops before any request is built. A blank
                // form therefore never reaches the network.
                if (StringUtil.isEmpty(viewHolder.yijian_content.getText().toString())) {
                    AppTools.toast("请输入您的意见或建议");
                    return;
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/user/feedback", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                // Content and contact are trimmed before sending. An empty contact is still sent,
                // as an empty string.
                request.add("content", viewHolder.yijian_content.getText().toString().trim());
                request.add("contact", viewHolder.yijian_contact.getText().toString().trim());
                CallServer.getRequestInstance().add(getActivity(), 0, request, new HttpListener<JSONObject>() {
                    @Override
                    public void onStart(int what) {
                    }

                    @Override
                    public void onSucceed(int what, Response<JSONObject> response) {
                        // The message is toasted whatever the code is, so the user sees the
                        // server's own wording for both success and rejection.
                        AppTools.toast(response.get().optString("message"));
                        if (response.get().optInt("code") == 200) {
                            // The page closes only on code 200. A rejected submission keeps the
                            // typed text so the user can edit it and retry.
                            ActivityUtils.pop(getActivity());
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        // The form stays open with its text after a network failure, so tapping
                        // submit again resends it.
                        AppTools.toast("网络异常");
                    }
                }, true, true);
            }
        });
    }
}
