/*
 * Recharge screen: the amount field is typed in or filled from ChoosePriceAct, and the button
 * posts it with the saved token. On code 1 it opens RechargeSucceedAct with the amount and pops
 * this screen. Any other code shows the server's "str" text, and a failed request shows a network
 * error toast.
 */
package com.melmemex.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.activity.ChoosePriceAct;
import com.melmemex.app.view.activity.RechargeSucceedAct;
import com.melmemex.app.view.viewholder.ChongZhi_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 充值: an amount, typed or chosen on ChoosePriceAct, recharged to the depository account; the
 * result shows on RechargeSucceedAct.
 */
public class ChongZhiFrag extends BasicFragment<ChongZhi_frag> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "充值", null);
        viewHolder.chongzhi_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code 1 is not compared in onActivityResult, so any OK result that
                // carries an Intent fills the amount.
                startActivityForResult(new Intent(getActivity(), ChoosePriceAct.class), 1);
            }
        });
        viewHolder.chongzhi_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read and trimmed at the moment of the tap. It is final so the callback can hand
                // the same value to RechargeSucceedAct after the reply arrives.
                final String amount = viewHolder.chongzhi_amount.getText().toString().trim();
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.payhost.example/v1/account/recharge", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                request.add("amount", amount);
                CallServer.getRequestInstance().add(getActivity(), 0, request, new HttpListener<JSONObject>() {
                    @Override
                    public void onStart(int what) {
                    }

                    @Override
                    public void onSucceed(int what, Response<JSONObject> response) {
                        JSONObject jsonObject = response.get();
                        // This request treats code 1 as success and reads its error text from
                        // "str", unlike the 200 and "message" pair used by the other requests in
                        // these fragments.
                        if (jsonObject.optInt("code") == 1) {
                            ActivityUtils.push(getActivity(), RechargeSucceedAct.class, new Intent().putExtra("amount", amount));
                            ActivityUtils.pop(getActivity());
                        } else {
                            AppTools.toast(jsonObject.optString("str"));
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        AppTools.toast("网络异常");
                    }
                }, true, true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChoosePriceFrag answers with RESULT_OK and puts the picked amount under "price". A
        // cancelled pick, or one without data, leaves the field as it was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            viewHolder.chongzhi_amount.setText(data.getStringExtra("price"));
        }
    }
}
