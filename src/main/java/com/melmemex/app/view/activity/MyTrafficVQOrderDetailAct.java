/*
 * Fetches one violation order by the "id" extra and fills the detail screen with its car, time,
 * place, behaviour and charges. The response arrives asynchronously, so order stays null until
 * then. The pay button hands that order to MyTrafficVQueryOrdeListrAct.pay and is left visible
 * only for status 0.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melmemex.app.R;
import com.melmemex.app.bean.MyOrderBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 订单详情: one violation order ("id" extra) with its charges; an unpaid one can be paid.
 */
public class MyTrafficVQOrderDetailAct extends AppCompatActivity {
    /**
     * Set from the first element of the server's data list; null before the response.
     */
    private MyOrderBean.DataBean order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_order_detail);
        ((TextView) findViewById(R.id.title_name)).setText("订单详情");
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(MyTrafficVQOrderDetailAct.this);
            }
        });
        // Reuses the list screen's payment path, so both screens build the PayAct extra the same
        // way.
        findViewById(R.id.pay_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyTrafficVQueryOrdeListrAct.pay(MyTrafficVQOrderDetailAct.this, order);
            }
        });
        // Uses the list endpoint narrowed by id; only the first returned element is shown.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.carapp.example/v1/user/violation_list", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("id", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                MyOrderBean bean = new Gson().fromJson(jsonObject.toString(), MyOrderBean.class);
                // A non-200 code or an empty data list shows the server message and leaves the
                // screen and order untouched.
                if (jsonObject.optInt("code") != 200 || bean.getData().isEmpty()) {
                    AppTools.toast(jsonObject.optString("message"));
                    return;
                }
                order = bean.getData().get(0);
                show(R.id.car_no, order.getCar_no());
                // start_time must be a numeric string; it is parsed as a long timestamp and shown
                // to the minute.
                show(R.id.wz_time, AppTools.timestampTotime(Long.parseLong(order.getStart_time()), "yyyy-MM-dd HH:mm"));
                show(R.id.wz_place, order.getAddress());
                show(R.id.wz_act, order.getBehavior());
                // Points, fine, late fee, service fee and total each get a fixed label, with money
                // prefixed by the yuan sign.
                show(R.id.wz_koufen, "扣分：" + order.getBranch());
                show(R.id.wz_fakuan, "罚款：￥" + order.getPrice());
                show(R.id.wz_zhinajin, "滞纳金：￥" + order.getZhinajin());
                show(R.id.wz_fuwufei, "服务费：￥" + order.getService_fee());
                show(R.id.wz_total_price, "合计：￥" + order.getTotal());
                show(R.id.product_state, order.getStatus_text());
                // Only status 0 keeps the pay button visible; every other status hides it.
                findViewById(R.id.pay_btn).setVisibility(order.getStatus() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                AppTools.toast("网络异常");
            }
        }, true, true);
    }

    /**
     * Every id passed must belong to a TextView in this layout, or the cast fails.
     */
    private void show(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
