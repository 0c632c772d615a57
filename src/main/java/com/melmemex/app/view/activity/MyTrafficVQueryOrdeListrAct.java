/*
 * Loads every violation order for carId() in one request and shows them in a list without paging,
 * refresh or load-more. Each row can dial service, request a cancel, or go to payment through the
 * static pay(), which the detail screen also uses. One listener handles the list load (request id
 * 0) and a cancel (id 1), and a successful cancel triggers a fresh load. onResume reloads too, so
 * returning from payment shows new statuses. carId() and title() are protected so a subclass can
 * narrow and name the list.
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
import com.melmemex.app.bean.MyOrderBean;
import com.melmemex.app.bean.WeiZhangOrderInfo;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.SPUtil;
import com.melmemex.app.view.adapter.MyTrafficVQOrderAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 违章查询订单: every violation of the user's cars as an order to pay (fine, late fee and service
 * fee). An unpaid one can be cancelled or paid through PayAct ("weizhang_order").
 */
public class MyTrafficVQueryOrdeListrAct extends AppCompatActivity {
    /**
     * Handed to the adapter once and then replaced in place on each load; row positions index into
     * it.
     */
    private final List<MyOrderBean.DataBean> mList = new ArrayList<>();
    private MyTrafficVQOrderAdapter adapter;

    /** The car whose violations are listed; "" lists all. */
    protected String carId() {
        // Sent as car_id on every list request.
        return "";
    }

    protected String title() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ((TextView) findViewById(R.id.title_name)).setText(title());
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(MyTrafficVQueryOrdeListrAct.this);
            }
        });
        SuperRecyclerView rcyview = findViewById(R.id.recycler_view);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        // Paging and pull-to-refresh are off because callHttp() fetches the whole list at once.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        adapter = new MyTrafficVQOrderAdapter(this, mList);
        adapter.setItemCancelClickListener(new MyTrafficVQOrderAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancle(int position) {
                // Status 1 dials the number stored under "kefu_phone" instead of cancelling. Any
                // other status sends violation_cancel; this screen has no delete branch.
                if (mList.get(position).getStatus() == 1) {
                    AppTools.callTel(MyTrafficVQueryOrdeListrAct.this, (String) SPUtil.get(MyTrafficVQueryOrdeListrAct.this, "kefu_phone", ""));
                    return;
                }
                Request<JSONObject> request = request("violation_cancel");
                request.add("id", mList.get(position).getId());
                // Request id 1 tells the shared listener this was a cancel.
                CallServer.getRequestInstance().add(MyTrafficVQueryOrdeListrAct.this, 1, request, listener, true, true);
            }
        });
        adapter.setItemPayClickListener(new MyTrafficVQOrderAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(int position) {
                pay(MyTrafficVQueryOrdeListrAct.this, mList.get(position));
            }
        });
        rcyview.setAdapter(adapter);
    }

    /** Opens PayAct for a violation order. */
    static void pay(AppCompatActivity from, MyOrderBean.DataBean order) {
        // Package-private and static so MyTrafficVQOrderDetailAct can call it. The price passed is
        // the order's total, not the fine alone.
        WeiZhangOrderInfo info = new WeiZhangOrderInfo();
        info.setOrderno(order.getOrderno());
        info.setPrice(order.getTotal());
        // PayAct receives the order as one "weizhang_order" object, unlike the separate orderno
        // and price extras the other order lists send.
        ActivityUtils.push(from, PayAct.class, new Intent().putExtra("weizhang_order", info));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, including after PayAct closes.
        callHttp();
    }

    private Request<JSONObject> request(String path) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.carapp.example/v1/user/" + path, RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        return request;
    }

    private void callHttp() {
        Request<JSONObject> request = request("violation_list");
        request.add("car_id", carId());
        // Request id 0 marks a list load.
        CallServer.getRequestInstance().add(this, 0, request, listener, true, false);
    }

    private final HttpListener<JSONObject> listener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            // A non-200 code shows the server message and leaves the list as it was.
            if (jsonObject.optInt("code") != 200) {
                AppTools.toast(jsonObject.optString("message"));
            } else if (what == 1) {
                AppTools.toast(jsonObject.optString("message"));
                // After a cancel the whole list is fetched again rather than the row being changed
                // locally.
                callHttp();
            } else {
                // Each load replaces the list, since there are no pages to append.
                mList.clear();
                mList.addAll(new Gson().fromJson(jsonObject.toString(), MyOrderBean.class).getData());
                adapter.notifyDataSetChanged();
                findViewById(R.id.ll_no_data).setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
        }
    };
}
