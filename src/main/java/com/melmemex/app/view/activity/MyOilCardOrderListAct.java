/*
 * Pages the user's orders of one kind from the server into a pull-to-refresh list. Row taps open
 * the plan screen, dial service, send a cancel or delete request, or open payment. kind() picks
 * what is listed and is the only thing subclasses change. Page loads and order changes share one
 * HTTP listener and are told apart by request id: 0 for a page, 1 for a change, which answers by
 * reloading page 1. The page counter p is shared by refresh, load-more, onResume and the listener,
 * which reads it to choose between replacing and appending.
 */
package com.melmemex.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melmemex.app.R;
import com.melmemex.app.bean.MyOrderRechargeInfo;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.SPUtil;
import com.melmemex.app.view.adapter.MyVideoRechargeOrderAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 油卡订单: the user's fuel-card recharge orders ("orderType" 1) or card pick-up orders (3), newest
 * first. An unpaid order can be cancelled or paid, a paid one calls service, a closed one is
 * deleted; tapping a recharge order opens its monthly plan. The phone and video order lists are
 * this screen for their own kind.
 */
public class MyOilCardOrderListAct extends AppCompatActivity {
    /**
     * Handed to the adapter once and then refilled in place; row positions from the adapter index
     * straight into it.
     */
    private final List<MyOrderRechargeInfo.DataBean> mList = new ArrayList<>();
    private MyVideoRechargeOrderAdapter adapter;
    private SuperRecyclerView rcyview;
    /**
     * 1-based page number of the latest list request; the listener clears mList only when it is 1.
     */
    private int p = 1;

    /** The kind of order listed. */
    protected String kind() {
        // Any value other than 3, including a missing extra, gives "oil".
        return getIntent().getIntExtra("orderType", 1) == 3 ? "oilreceive" : "oil";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ((TextView) findViewById(R.id.title_name)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(MyOilCardOrderListAct.this);
            }
        });
        rcyview = findViewById(R.id.recycler_view);
        adapter = new MyVideoRechargeOrderAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 so the listener replaces the list rather than
                // appending to it.
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // p is raised before the request, so with page_size 15 the second call asks for
                // rows 16 to 30 and the listener appends them.
                p++;
                callHttp();
            }
        });
        adapter.setOnItemClickListener(new MyVideoRechargeOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only "oil" orders open a plan screen; pick-up orders and the phone and video
                // subclasses ignore row taps.
                if ("oil".equals(kind())) {
                    ActivityUtils.push(MyOilCardOrderListAct.this, RechargePlanActivity.class, new Intent().putExtra("orderno", mList.get(position).getOrderno()));
                }
            }
        });
        adapter.setItemCancelClickListener(new MyVideoRechargeOrderAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancle(int position) {
                MyOrderRechargeInfo.DataBean order = mList.get(position);
                // Status 1 dials the number saved under "kefu_phone", which is empty if none was
                // saved. Status 0 sends order_cancel and any other status sends order_delete; both
                // are answered by a reload.
                if (order.getStatus() == 1) {
                    AppTools.callTel(MyOilCardOrderListAct.this, (String) SPUtil.get(MyOilCardOrderListAct.this, "kefu_phone", ""));
                } else {
                    change(order.getStatus() == 0 ? "order_cancel" : "order_delete", order.getOrderno());
                }
            }
        });
        adapter.setItemPayClickListener(new MyVideoRechargeOrderAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(int position) {
                // PayAct gets the order number and price as two plain extras.
                Intent intent = new Intent();
                intent.putExtra("orderno", mList.get(position).getOrderno());
                intent.putExtra("price", mList.get(position).getPrice());
                ActivityUtils.push(MyOilCardOrderListAct.this, PayAct.class, intent);
            }
        });
        rcyview.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back, so statuses changed in PayAct show
        // without a manual refresh.
        p = 1;
        callHttp();
    }

    /**
     * Every call is a POST to the user API path with the stored login token; callers add their own
     * fields.
     */
    private Request<JSONObject> request(String path) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/user/" + path, RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        return request;
    }

    private void callHttp() {
        Request<JSONObject> request = request("order_list");
        request.add("kind", kind());
        request.add("page", p);
        request.add("page_size", 15);
        // Request id 0 marks a page load for the shared listener.
        CallServer.getRequestInstance().add(this, 0, request, listener, true, false);
    }

    private void change(String path, String orderno) {
        Request<JSONObject> request = request(path);
        request.add("orderno", orderno);
        // Request id 1 marks an order change, so the listener reloads instead of merging.
        CallServer.getRequestInstance().add(this, 1, request, listener, true, true);
    }

    private final HttpListener<JSONObject> listener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            // A non-200 code only shows the server's message and leaves the list as it was.
            if (jsonObject.optInt("code") != 200) {
                AppTools.toast(jsonObject.optString("message"));
            } else if (what == 1) {
                AppTools.toast(jsonObject.optString("message"));
                p = 1;
                callHttp();
            } else {
                // Page 1 replaces the list; later pages append to it.
                if (p == 1) {
                    mList.clear();
                }
                mList.addAll(new Gson().fromJson(jsonObject.toString(), MyOrderRechargeInfo.class).getData());
                adapter.notifyDataSetChanged();
                // The empty-state view shows only when nothing is left after this page is merged.
                findViewById(R.id.ll_no_data).setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }
            // Both spinners are stopped after every successful response, whatever the code or
            // request id.
            rcyview.completeRefresh();
            rcyview.completeLoadMore();
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
        }
    };
}
