/*
 * Loads the user's capital records with the stored token and shows them in a list backed by
 * MyZiJinHistoryAdapter. The adapter is built over the list field before the request is sent, so
 * the reply only has to replace the list's contents and notify the adapter. A non-200 code toasts
 * the server message and leaves the list as it is. A 200 reply is parsed whole with Gson into
 * CapitalRecordBean, and the empty-state view is toggled by whether any records came back.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melmemex.app.R;
import com.melmemex.app.bean.CapitalRecordBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.adapter.MyZiJinHistoryAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 收入明细: what the user earned from friends' recharges and what was withdrawn.
 */
public class IncomeDetailActivity extends AppCompatActivity {
    /**
     * Shared with the adapter. It is only cleared and refilled, never reassigned, so the adapter
     * keeps seeing the current records.
     */
    private final List<CapitalRecordBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        ((TextView) findViewById(R.id.title_name)).setText("收入明细");
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(IncomeDetailActivity.this);
            }
        });
        // Final so the anonymous listener below can notify it when the reply arrives.
        final MyZiJinHistoryAdapter adapter = new MyZiJinHistoryAdapter(this, list);
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.carapp.example/v1/user/capital_list", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {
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
                // The reply is turned back into a string and parsed by Gson, so the bean's fields
                // must match the reply's data.list layout.
                CapitalRecordBean bean = new Gson().fromJson(jsonObject.toString(), CapitalRecordBean.class);
                list.clear();
                list.addAll(bean.getData().getList());
                adapter.notifyDataSetChanged();
                // Shows the no-data view when zero records came back and hides it otherwise.
                findViewById(R.id.ll_no_data).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // A transport failure only toasts; the list and the empty view stay as they were.
                AppTools.toast("网络异常");
            }
        }, true, true);
    }
}
