/*
 * Lists the bank cards bound to the account and lets one be unbound. Both requests share one
 * listener, which tells them apart by the what code: 0 loads the card list and 1 unbinds a card. A
 * successful unbind reloads the list. Each load refills the adapter's list in place, so the view
 * redraws without a new adapter.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melmemex.app.R;
import com.melmemex.app.bean.RechargeBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.adapter.RechargeAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡: the cards bound at the depository, with their limits; a card can be unbound.
 */
public class BankAct extends AppCompatActivity {
    /**
     * The adapter holds this same list instance, so the list is cleared and refilled rather than
     * replaced.
     */
    private final List<RechargeBean.DataBean.BanksBean> list = new ArrayList<>();
    private RechargeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        ((TextView) findViewById(R.id.title_name)).setText("我的银行卡");
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(BankAct.this);
            }
        });
        adapter = new RechargeAdapter(this, list, 1);
        adapter.setOnItemDeleteClickListener(new RechargeAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int i) {
                Request<JSONObject> request = request("https://api.payhost.example/v1/bank/unbind");
                // i is the row index the adapter reports, so it picks the card from this list.
                request.add("bankCardNo", list.get(i).getBankCardNo());
                CallServer.getRequestInstance().add(BankAct.this, 1, request, listener, true, true);
            }
        });
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        // Loads the cards straight away. The listener field is already set here, because field
        // initializers run before onCreate.
        CallServer.getRequestInstance().add(this, 0, request("https://api.payhost.example/v1/bank/cards"), listener, true, true);
    }

    private Request<JSONObject> request(String url) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        return request;
    }

    private final HttpListener<JSONObject> listener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            // This service reports success with code 1 and puts its message under "str".
            if (jsonObject.optInt("code") != 1) {
                AppTools.toast(jsonObject.optString("str"));
            } else if (what == 1) {
                AppTools.toast(jsonObject.optString("str"));
                // Reusing this listener with what 0 turns the reload into an ordinary list update.
                CallServer.getRequestInstance().add(BankAct.this, 0, request("https://api.payhost.example/v1/bank/cards"), this, true, true);
            } else {
                list.clear();
                list.addAll(new Gson().fromJson(jsonObject.toString(), RechargeBean.class).getData().getBanks());
                adapter.notifyDataSetChanged();
                // The empty-state view shows only when the server returned no cards.
                findViewById(R.id.ll_no_data).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
        }
    };
}
