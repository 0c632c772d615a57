/*
 * Lists the user's repayment instalments, and a row's button opens PayAct for that instalment's
 * order. The list is fetched once with the user's token from repayment_list. A 200 reply replaces
 * the shared list that both the adapter and the row callback read, so the index passed to the
 * callback picks the matching entry.
 */
package com.melmemex.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.melmemex.app.bean.RepaymentBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.library.PullToRefreshBase;
import com.melmemex.app.view.activity.PayAct;
import com.melmemex.app.view.adapter.RepaymentAdapter;
import com.melmemex.app.view.viewholder.Include_pull_listview;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 还款: the monthly instalments of the user's car purchases; a due one is paid on PayAct
 * ("orderno", "price").
 */
public class RepaymentFrag extends BasicFragment<Include_pull_listview> {
    private final List<RepaymentBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "还款", null);
        final RepaymentAdapter adapter = new RepaymentAdapter(getActivity(), list);
        // This row callback is used to start a payment for the row at index i.
        adapter.setOnItemDeleteClickListener(new RepaymentAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int i) {
                Intent intent = new Intent();
                // i indexes the same list the adapter draws from, so it names the row the user
                // tapped.
                intent.putExtra("orderno", list.get(i).getOrderno());
                intent.putExtra("price", AppTools.scienceTurnNum(list.get(i).getValue()));
                ActivityUtils.push(getActivity(), PayAct.class, intent);
            }
        });
        // Pulling is disabled, so the list is loaded only when the activity is created.
        viewHolder.pl_listview.setMode(PullToRefreshBase.Mode.DISABLED);
        viewHolder.pl_listview.setAdapter(adapter);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/user/repayment_list", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                // Any non-200 code shows the server's message and leaves the list untouched.
                if (jsonObject.optInt("code") != 200) {
                    AppTools.toast(jsonObject.optString("message"));
                    return;
                }
                // Clear-then-add replaces the rows inside the list object already held by the
                // adapter and the callback.
                list.clear();
                list.addAll(new Gson().fromJson(jsonObject.toString(), RepaymentBean.class).getData().getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                AppTools.toast("网络异常");
            }
        }, true, true);
    }
}
