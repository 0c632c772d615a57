/*
 * Resets the transaction password through three requests to the server, told apart by the request
 * id: 0 asks for a verification code for the stored mobile number, 1 checks the code the user
 * typed, and 2 sends the new password. All three replies reach one listener, which switches on the
 * id and treats a "code" of 1 as success. A successful request 0 stores its reply as codeBean,
 * whose refnumber is then sent with both the check and the update. A successful check swaps the
 * first panel for the second, and a successful update closes the screen.
 */
package com.melmemex.app.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.melmemex.app.R;
import com.melmemex.app.bean.BankCodeBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.Countdown;
import com.melmemex.app.view.viewholder.ForgetPwd_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class ForgetPwdFrag extends BasicFragment<ForgetPwd_frag> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "忘记交易密码", null);
        // The mobile number comes from the stored user info, and it must be read before initView
        // and callHttps because both of them use it.
        iphone = SharedInfo.getInstance().getUserInfoBean().getData().getMobile();
        initView();
        // The first code request goes out as soon as the screen opens, so the get-code button only
        // serves to ask again.
        callHttps();
    }

    /**
     * This is the stored mobile number, shown on both panels and sent as telNo.
     */
    private String iphone;
    /**
     * This stays null until a request 0 succeeds, and each later successful request replaces it,
     * so the refnumber always belongs to the latest code.
     */
    private BankCodeBean codeBean;

    //请求发验证码
    private void callHttps() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.fuel-app.example/v1/bank/applyformes", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("telNo", iphone);
        request.add("transcode", "46709");
        // Id 0 sends the reply to case 0 of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private void initView() {
        viewHolder.forget_paypwd_iphone.setText(iphone);
        viewHolder.forget_code_iphone.setText(iphone);
        // The screen starts on the code panel, and the password panel is shown only after a
        // successful check.
        viewHolder.foeget_paypwd_one.setVisibility(View.VISIBLE);
        viewHolder.foeget_paypwd_two.setVisibility(View.GONE);

        viewHolder.forget_code_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callHttps();
            }
        });
        viewHolder.forget_paypwd_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code is rejected here, so no request is made for it.
                if (TextUtils.isEmpty(viewHolder.foeget_paypwd_code.getText().toString())) {
                    AppTools.toast("请输入验证码");
                } else if (codeBean == null) {
                    // No code request has been answered yet, so there is no refnumber to check.
                    AppTools.toast("请先获取验证码");
                } else {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.fuel-app.example/v1/bank/checkmsgcode", RequestMethod.POST);
                    request.add("token", SharedInfo.getInstance().gettToken());
                    request.add("msgCode", viewHolder.foeget_paypwd_code.getText().toString());
                    // codeBean is set once request 0 returns code 1. The refnumber ties this
                    // check to that code request.
                    request.add("refnumber", codeBean.getData().getRefnumber());
                    // Id 1 sends the reply to case 1, which moves on to the password panel.
                    CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
                }
            }
        });
        viewHolder.forget_paypwd_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new password is sent as typed, together with the refnumber of the code that
                // was checked.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.fuel-app.example/v1/bank/updatePassword", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                request.add("password", viewHolder.forget_paypwd_password.getText().toString());
                request.add("refnumber", codeBean.getData().getRefnumber());
                CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, true);
            }
        });
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // A "code" of 1 means success in every case here, and any other reply shows the
            // server's "str" message.
            JSONObject jsonObject = response.get();
            Log.e("忘记交易密码", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only a successful reply is parsed into codeBean, so a failed request keeps
                    // the earlier refnumber.
                    if (jsonObject.optInt("code") == 1) {
                        codeBean = gson.fromJson(jsonObject.toString(), BankCodeBean.class);
                        //60s倒计时
                        new Countdown(getActivity(), viewHolder.forget_code_get, 60L, getString(R.string.unit_seconds), false);
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 1) {
                        viewHolder.foeget_paypwd_one.setVisibility(View.GONE);
                        viewHolder.foeget_paypwd_two.setVisibility(View.VISIBLE);
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 1) {
                        AppTools.toast("修改成功");
                        // After the password is changed, the activity is popped and the user
                        // returns to the previous screen.
                        ActivityUtils.pop(getActivity());
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };
}
