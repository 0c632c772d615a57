/*
 * Shows a list of banks fetched from the server on a screen whose header is the limit explanation
 * title. onActivityCreated sets the header and sends one request. The listener either parses a
 * successful reply into beanList and attaches a new adapter, or toasts the server's message.
 */
package com.melmemex.app.view.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.melmemex.app.bean.BankListBean;
import com.melmemex.app.framework.log.Log;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.adapter.LimiteXplainAdapter;
import com.melmemex.app.view.viewholder.LimiteXplain_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LimiteXplainFrag extends BasicFragment<LimiteXplain_frag> {
    /**
     * This list is extended with addAll rather than replaced, so a second successful reply would
     * append its banks after the ones already shown.
     */
    private List<BankListBean.DataBean.ListBean> beanList = new ArrayList<>();
    private LimiteXplainAdapter mAdapter;
    private BankListBean bankListBean;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setHeader(true, "限额说明", null);
        callHttps();
    }

    private void callHttps() {

        final Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest("https://api.fuelcard.example/v1/bank/bankList", RequestMethod.POST);
        //提交参数
        mRequest.add("token", SharedInfo.getInstance().gettToken());
        // Request id 0 is the what value passed back to objectListener, which ignores it because
        // this screen sends only this one request.
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, objectListener, true, true);

    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("限额说明", jsonObject.toString());
            Gson gson = new Gson();
            // Only code 1 counts as success; any other value, or a missing code (optInt gives 0),
            // shows the reply's str field as a toast instead.
            if (jsonObject.optInt("code") == 1) {
                bankListBean = gson.fromJson(jsonObject.toString(), BankListBean.class);
                beanList.addAll(bankListBean.getData().getList());
                // A fresh adapter is built over the shared beanList on every success and replaces
                // any earlier one on the list view.
                mAdapter = new LimiteXplainAdapter(getActivity(), beanList);
                viewHolder.limite_list.setAdapter(mAdapter);
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onStart(int what) {

        }

        // On failure nothing is shown or changed, so the list keeps whatever it displayed before.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int
                responseCode, long networkMillis) {

        }
    };
}
