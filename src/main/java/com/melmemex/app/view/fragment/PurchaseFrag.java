/*
 * Lets the user invest an amount in one project. On creation it requests the project detail (what
 * 0) to fill the title with the project name and annual rate, and the amount hint with the
 * minimum. The buy button posts the token, project id and typed amount to the purchase endpoint
 * (what 1). One shared listener tells the two replies apart by what, and a successful purchase
 * shows the server's message and hands the activity to ActivityUtils.pop.
 */
package com.melmemex.app.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.viewholder.Purchase_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 购买: invest an amount in a project ("project_id" extra, the first project without one).
 */
public class PurchaseFrag extends BasicFragment<Purchase_frag> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "购买", null);
        // Read once into a final local, so the click handler and the detail request send the same
        // id.
        final String project = getArguments().getString("project_id", "1");
        viewHolder.purchase_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/invest/purchase", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                request.add("id", project);
                // The amount is the field's text with surrounding spaces trimmed, sent as typed.
                request.add("amount", viewHolder.purchase_amount.getText().toString().trim());
                // what 1 marks this reply as the purchase for the shared listener.
                CallServer.getRequestInstance().add(getActivity(), 1, request, listener, true, true);
            }
        });
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/invest/detail", RequestMethod.POST);
        request.add("id", project);
        // what 0 marks this reply as the project detail for the shared listener.
        CallServer.getRequestInstance().add(getActivity(), 0, request, listener, true, false);
    }

    /**
     * Field initializers run when the fragment is constructed, so listener is already set when
     * onActivityCreated uses it, even though it is declared below.
     */
    private final HttpListener<JSONObject> listener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            // The error check runs first for both requests, so a failed detail or purchase reply
            // only shows the message.
            if (jsonObject.optInt("code") != 200) {
                AppTools.toast(jsonObject.optString("message"));
            } else if (what == 0) {
                JSONObject data = jsonObject.optJSONObject("data");
                // Example: title "A" and rate "8" give "A  年化8%", and min_money "100" gives the
                // hint "100元起投".
                viewHolder.purchase_title.setText(data.optString("title") + "  年化" + data.optString("rate") + "%");
                viewHolder.purchase_amount.setHint(data.optString("min_money") + "元起投");
            } else {
                // Any what other than 0 is the purchase reply, so success shows its message and
                // leaves this screen.
                AppTools.toast(jsonObject.optString("message"));
                ActivityUtils.pop(getActivity());
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
        }
    };
}
