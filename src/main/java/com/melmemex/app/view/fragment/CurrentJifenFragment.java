/*
 * Shows the user's current points and one page of points records in a ListView. onCreateView
 * inflates the layout, attaches an adapter over a shared list and starts a single request. The
 * success callback writes the balance and replaces the list contents in place so the adapter sees
 * them. Records load once per view creation, with no paging or refresh after that.
 */
package com.melmemex.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melmemex.app.R;
import com.melmemex.app.bean.MyPointsBean;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.adapter.MyPointsAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前积分 tab: the balance and every points record, income and spending.
 */
public class CurrentJifenFragment extends Fragment {
    /**
     * Shared with MyPointsAdapter by reference, so it is cleared and refilled rather than
     * replaced.
     */
    private final List<MyPointsBean.DataBean.RewardBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_current_jifen, container, false);
        final MyPointsAdapter adapter = new MyPointsAdapter(getActivity(), list);
        ((ListView) view.findViewById(R.id.listview)).setAdapter(adapter);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.fuelpoints.example/v1/user/reward", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        // Sends type 1, page 1 and page_size 100. This single page is all the tab ever requests,
        // and later pages are never fetched.
        request.add("type", 1);
        request.add("page", 1);
        request.add("page_size", 100);
        CallServer.getRequestInstance().add(getActivity(), 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                // Only code 200 counts as success. Otherwise the server's "message" is toasted and
                // the view keeps its earlier content.
                if (jsonObject.optInt("code") != 200) {
                    AppTools.toast(jsonObject.optString("message"));
                    return;
                }
                // Parses the whole reply with Gson. The balance then goes into
                // current_integral_txt through the captured root view, the one inflated for this
                // call.
                MyPointsBean bean = new Gson().fromJson(jsonObject.toString(), MyPointsBean.class);
                ((TextView) view.findViewById(R.id.current_integral_txt)).setText(String.valueOf(bean.getData().getIntegral()));
                list.clear();
                list.addAll(bean.getData().getReward());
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
