/*
 * Shows the user's coupons and, when opened with a "class_type" argument, acts as a picker that
 * returns the chosen coupon to the caller. The arguments shape both the request (class_type,
 * use_num, price) and the header and adapter type. In picking mode, rows whose coupon_status is
 * not 1 are refused with a toast. A usable pick sets RESULT_OK with the coupon's id and money and
 * finishes the activity.
 */
package com.melmemex.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.melmemex.app.bean.MyRewardBean;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.library.PullToRefreshBase;
import com.melmemex.app.view.adapter.MyCouponAdapter;
import com.melmemex.app.view.viewholder.Include_pull_listview;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠券: the user's coupons for this purchase (class_type, use_num and price arguments), the
 * usable ones marked. Picking a usable one returns its coupon_id and money. Without a purchase
 * (我的奖品) it lists every coupon.
 */
public class SelectCouponFrag extends BasicFragment<Include_pull_listview> {
    private final List<MyRewardBean.DataBean> list = new ArrayList<>();
    /**
     * Kept as a field so the callback in callHttp can refresh it after onActivityCreated has
     * created it.
     */
    private MyCouponAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Picking mode depends only on whether the key is present, not on its value, so a caller
        // passing class_type 0 still gets a picker.
        final boolean picking = getArguments().containsKey("class_type");
        setHeader(true, picking ? "选择优惠券" : "我的奖品", null);
        // type 1 adds the per-month line of package coupons
        adapter = new MyCouponAdapter(getActivity(), list, getArguments().getInt("use_num") > 0 ? 1 : 0);
        viewHolder.pl_listview.setMode(PullToRefreshBase.Mode.DISABLED);
        viewHolder.pl_listview.setAdapter(adapter);
        viewHolder.pl_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside picking mode, taps do nothing.
                if (!picking) {
                    return;
                }
                // row 0 is the list's loading row
                MyRewardBean.DataBean coupon = list.get(position - 1);
                // Only status 1 is accepted; a coupon with any other status stays on screen with a
                // toast.
                if (coupon.getCoupon_status() != 1) {
                    AppTools.toast("该优惠券不可用");
                    return;
                }
                Intent data = new Intent();
                data.putExtra("coupon_id", coupon.getId());
                data.putExtra("money", coupon.getMoney());
                // The result reaches the activity that started the host for a result once finish()
                // runs.
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        });
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.appservice.example/v1/user/coupon_list", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        // For absent keys getInt yields 0 and getString yields null, so without a purchase the
        // request carries class_type 0, use_num 0 and a null price.
        request.add("class_type", getArguments().getInt("class_type"));
        request.add("use_num", getArguments().getInt("use_num"));
        request.add("price", getArguments().getString("price"));
        CallServer.getRequestInstance().add(getActivity(), 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                // Success is tested directly here; a 200 reply replaces the list, and any other
                // code only shows the server's message.
                if (jsonObject.optInt("code") == 200) {
                    list.clear();
                    list.addAll(new Gson().fromJson(jsonObject.toString(), MyRewardBean.class).getData());
                    adapter.notifyDataSetChanged();
                } else {
                    AppTools.toast(jsonObject.optString("message"));
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                AppTools.toast("网络异常");
            }
        }, true, true);
    }
}
