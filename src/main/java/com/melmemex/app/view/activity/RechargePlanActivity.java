/*
 * Shows the recharge schedule for one order. onCreate reads "orderno" from the intent and posts it
 * with the stored token and user id; the listener fills mList, which the adapter built in
 * initRecycler draws from. Pull-to-refresh repeats the same request after setting isLoading to
 * false, and isLoading is passed as the last flag to the request queue. An empty result hides the
 * list and shows the no-data view. The success, error-code and failure paths each call
 * completeRefresh so the pull indicator stops.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melmemex.app.R;
import com.melmemex.app.bean.RechargePlanBean;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.adapter.RechargePlanAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RechargePlanActivity extends AppCompatActivity {


    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private RechargePlanAdapter adapter;
    /**
     * Order number from the launching intent, sent unchanged with every request, including
     * refreshes.
     */
    private String orderno = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_plan);
        ButterKnife.bind(this);

        titleName.setText("充值到加油卡时间");
        orderno = getIntent().getStringExtra("orderno");
        callHttp();
        initRecycler();
    }

    /**
     * Shared by the adapter and the listener; the listener clears and refills this instance in
     * place.
     */
    List<RechargePlanBean.DataBean> mList = new ArrayList<>();


    private void callHttp() {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.appservice.example/v1/user/plan", RequestMethod.POST);
            // Token and uid are read from SharedInfo on each call, so a refresh sends the current
            // values.
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            request.add("orderno", orderno);

            // 加入队列
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    private void initRecycler() {
        adapter = new RechargePlanAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置（创建时）默认的线性LinearLayoutManager
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        // Pull-to-refresh is on and load-more is off, so the whole schedule arrives in a single
        // response.
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);

        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {


            @Override
            public void onRefresh() {
                // After the first pull this stays false for the rest of the activity's life, so
                // only the request from onCreate passes true.
                isLoading = false;
                callHttp();
            }

            @Override
            public void onLoadMore() {

            }

        });
        rcyview.setAdapter(adapter);
    }

    /**
     * Read by callHttp as the queue's last argument; it is true for the first request.
     */
    boolean isLoading = true;

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("充值到账时间",jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 200 updates the list; other codes show the server message and end
                    // the pull.
                    if (jsonObject.optInt("code") == 200) {
                        RechargePlanBean bean = gson.fromJson(jsonObject.toString(), RechargePlanBean.class);
                        mList.clear();
                        // Replaces rather than appends, so repeated refreshes do not duplicate
                        // rows.
                        mList.addAll(bean.getData());
                        rcyview.completeRefresh();
                        // For example, a response with an empty data array leaves mList at size 0,
                        // so the list is hidden and the no-data view shows the order-specific
                        // message. A later refresh that returns rows switches the views back.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            nodataTxt.setText("该订单暂无充值计划哦");
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        // Notified in both branches, so the adapter's count matches mList even
                        // while the list is hidden.
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        rcyview.completeRefresh();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // On a network failure the old rows and the current visibility stay as they were; only
            // the toast shows and the pull indicator stops.
            AppTools.toast(exception.getMessage());
            rcyview.completeRefresh();
        }
    };

    /**
     * Takes no view parameter because the back view is the only view bound to this method.
     */
    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
