/*
 * Lists the user's bound bank cards and returns the tapped card's number to the caller. The cards
 * come from the bank cards endpoint with the user's token. Tapping a row sets RESULT_OK with
 * bankCardNo and finishes the host activity.
 */
package com.melmemex.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.melmemex.app.bean.RechargeBean;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.library.PullToRefreshBase;
import com.melmemex.app.view.adapter.RechargeAdapter;
import com.melmemex.app.view.viewholder.Include_pull_listview;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行卡: the user's bound cards; picking one returns its bankCardNo.
 */
public class SelectFrag extends BasicFragment<Include_pull_listview> {
    private final List<RechargeBean.DataBean.BanksBean> list = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "选择银行卡", null);
        final RechargeAdapter adapter = new RechargeAdapter(getActivity(), list, 0);
        viewHolder.pl_listview.setMode(PullToRefreshBase.Mode.DISABLED);
        viewHolder.pl_listview.setAdapter(adapter);
        viewHolder.pl_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // row 0 is the loading row
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("bankCardNo", list.get(position - 1).getBankCardNo()));
                // Finishing right after setResult delivers the card number to the activity that
                // started this one for a result.
                getActivity().finish();
            }
        });
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.payhost.example/v1/bank/cards", RequestMethod.POST);
        // The token is read from SharedInfo when the request is built.
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                // This endpoint signals success with code 1 and puts its error text under "str";
                // any other code, including 200, is treated as a failure.
                if (jsonObject.optInt("code") != 1) {
                    AppTools.toast(jsonObject.optString("str"));
                    return;
                }
                // Clear-then-add replaces the cards in the list object the adapter already holds.
                list.clear();
                list.addAll(new Gson().fromJson(jsonObject.toString(), RechargeBean.class).getData().getBanks());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                AppTools.toast("网络异常");
            }
        }, true, true);
    }
}
