/*
 * Shows the withdrawable balance under a "提现" header and links to the withdrawal and record
 * screens. The two taps are wired once, when the activity is created. The balance is POSTed for
 * with the session token every time the fragment resumes. The reply either fills tixian_balance or
 * is shown as a toast.
 */
package com.melmemex.app.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.activity.RechargeRecordAct;
import com.melmemex.app.view.activity.WithDrawActivity;
import com.melmemex.app.view.viewholder.TiXian_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 提现: the balance that can be withdrawn, with the ways to withdraw it and to see past
 * withdrawals.
 */
public class TiXianFrag extends BasicFragment<TiXian_frag> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "提现", null);
        // Opens WithDrawActivity through ActivityUtils.push, with the host activity as the
        // starting point.
        viewHolder.tixian_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), WithDrawActivity.class);
            }
        });
        viewHolder.tixian_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), RechargeRecordAct.class);
            }
        });
    }

    /**
     * The balance is fetched here rather than in onActivityCreated, so it is asked for again each
     * time the page comes back. For example, it refreshes on return from WithDrawActivity after a
     * withdrawal.
     */
    @Override
    public void onResume() {
        super.onResume();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.carapp.example/v1/user/withdrawal_index", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                // Only code 200 counts as success, and then data.money is shown as the server sent
                // it. Any other code leaves the old balance text in place and toasts the server's
                // message.
                if (jsonObject.optInt("code") == 200) {
                    viewHolder.tixian_balance.setText(jsonObject.optJSONObject("data").optString("money"));
                } else {
                    AppTools.toast(jsonObject.optString("message"));
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // On a network failure the user gets a fixed "网络异常" toast, and the balance keeps
                // whatever it showed before.
                AppTools.toast("网络异常");
            }
        }, true, false);
    }
}
