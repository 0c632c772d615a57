/*
 * Shows the signed-in user's investment list, fetched once with pulling turned off.
 * onActivityCreated sets the header, attaches an adapter to the shared list and posts the user's
 * token to the invest my_list endpoint. A 200 reply replaces the list and refreshes the adapter;
 * any other code only shows the server's message.
 */
package com.melmemex.app.view.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.melmemex.app.bean.MyDepositsHistorytBean;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.library.PullToRefreshBase;
import com.melmemex.app.view.adapter.MyDepositsHistoryAdapter;
import com.melmemex.app.view.viewholder.Include_pull_listview;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的资产: the user's investments with their amount, rate and interest.
 */
public class PropertyFrag extends BasicFragment<Include_pull_listview> {
    /**
     * Passed to the adapter, which reads it directly; the response callback refills it in place.
     */
    private final List<MyDepositsHistorytBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "我的资产", null);
        final MyDepositsHistoryAdapter adapter = new MyDepositsHistoryAdapter(getActivity(), list, 0);
        // Pull gestures are disabled, so the data is fetched only when the fragment's activity is
        // created.
        viewHolder.pl_listview.setMode(PullToRefreshBase.Mode.DISABLED);
        viewHolder.pl_listview.setAdapter(adapter);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/invest/my_list", RequestMethod.POST);
        // The token is read from the app-wide SharedInfo singleton at the moment the request is
        // built.
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                // On a non-200 code the list keeps whatever it held, which is empty on this single
                // load.
                if (jsonObject.optInt("code") != 200) {
                    AppTools.toast(jsonObject.optString("message"));
                    return;
                }
                // Clear-then-add replaces the rows in the same list object the adapter already
                // holds.
                list.clear();
                list.addAll(new Gson().fromJson(jsonObject.toString(), MyDepositsHistorytBean.class).getData().getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                AppTools.toast("网络异常");
            }
        }, true, true);
    }
}
