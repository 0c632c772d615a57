/*
 * Lists investment records for the project handed to the host activity. onCreateView builds a bare
 * ListView in code, attaches an adapter over a shared list, reads the project from the activity's
 * "assetDetailsBean" extra and posts its id. A code 200 reply replaces the list, and any other
 * code toasts the server's message.
 */
package com.melmemex.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.melmemex.app.bean.AssetDetailsBean;
import com.melmemex.app.bean.LendlistBean;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.adapter.LendListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资记录 tab of ProductDetailActivity: who invested in the project, ranked by amount.
 */
public class InvestmentFrag extends Fragment {
    /**
     * Handed to LendListAdapter by reference and refilled in place on each successful reply.
     */
    private final List<LendlistBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout file is used: the ListView itself is the fragment's view.
        ListView view = new ListView(getActivity());
        final LendListAdapter adapter = new LendListAdapter(getActivity(), list);
        view.setAdapter(adapter);
        // The host activity must put an AssetDetailsBean.DataBean under this key. Without it,
        // project is null and getId() throws before any request is made.
        AssetDetailsBean.DataBean project = (AssetDetailsBean.DataBean) getActivity().getIntent().getSerializableExtra("assetDetailsBean");
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/invest/lend_list", RequestMethod.POST);
        request.add("id", project.getId());
        CallServer.getRequestInstance().add(getActivity(), 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                if (jsonObject.optInt("code") != 200) {
                    AppTools.toast(jsonObject.optString("message"));
                    return;
                }
                list.clear();
                // Only the data list of the reply is kept. An error code returns before this line,
                // so the earlier rows remain.
                list.addAll(new Gson().fromJson(jsonObject.toString(), LendlistBean.class).getData().getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                AppTools.toast("网络异常");
            }
        }, true, false);
        return view;
    }
}
