/*
 * Shows a help page: a three-column grid of question categories above a vertical list of common
 * questions. onCreate sends two POST requests, one for the categories and one for the questions,
 * and then sets up the two recycler views. Both responses go to the shared objectListener, which
 * tells them apart by the what value, 0 or 1, and replaces the matching list before notifying its
 * adapter. The question request is sent only when SharedInfo holds user info. Both adapters wrap
 * the list fields directly, so the listener changes the data the adapters display.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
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
import com.melmemex.app.bean.QuestionAnwserBean;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.adapter.ImageTxtAdapter;
import com.melmemex.app.view.adapter.QuestionAnwserAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QuestionAnwserAct extends AppCompatActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.head_recycler)
    SuperRecyclerView head_recycler;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;

    String class_id = "";
    String is_common = "";
    /**
     * Backs adapter; its contents are replaced on each successful what 1 reply.
     */
    List<QuestionAnwserBean.DataBean> mList = new ArrayList<>();
    /**
     * Backs headAdapter; its contents are replaced on each successful what 0 reply.
     */
    List<QuestionAnwserBean.DataBean> headList = new ArrayList<>();

    QuestionAnwserAdapter adapter;
    ImageTxtAdapter headAdapter;

    @OnClick({R.id.ic_back})
    public void onViewClicked(View view) {
        // Only the back view is wired to this handler, so the switch has one case.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_anwser);
        ButterKnife.bind(this);
        titleName.setText("问题解答");
        // The requests go out before the adapters are created below. The listener uses headAdapter
        // and adapter, so responses must not be delivered until onCreate has returned.
        callHeadHttp();
        callHttp();
        initHeadRecycler();
        initRecycler();

    }

    private void callHeadHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/user/problem_class", RequestMethod.POST);
        // what 0 sends the reply to the category branch of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private void callHttp() {
        // Without stored user info no request is sent, and the question list stays empty.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/user/problem", RequestMethod.POST);
            request.add("is_common", 1);
            // what 1 sends the reply to the question branch of objectListener; the request carries
            // is_common as 1.
            CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);

        } else {
            AppTools.toast("登陆超时，请重新登陆");
        }
    }

    private void initRecycler() {
        adapter = new QuestionAnwserAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(false);//是否可以下拉刷新
        rcyview.setLoadMoreEnabled(false);//是否可以上拉加载
        rcyview.setRefreshProgressStyle(22);//设置下拉刷新Progress
        rcyview.setLoadingMoreProgressStyle(2);//设置上拉加载Progress
        rcyview.setAdapter(adapter);
    }

    private void initHeadRecycler() {
        headAdapter = new ImageTxtAdapter(this, headList);
        // Three columns, so seven categories, for example, fill two full rows and one cell of a
        // third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        head_recycler.setLayoutManager(gridLayoutManager);
        head_recycler.setRefreshEnabled(false);//是否可以下拉刷新
        head_recycler.setLoadMoreEnabled(false);//是否可以上拉加载

        head_recycler.setAdapter(headAdapter);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("常见问题", jsonObject.toString());
            Gson gson = new Gson();
            // Both requests share this listener, so the what value passed with each request
            // decides which list the reply fills.
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        QuestionAnwserBean bean = gson.fromJson(jsonObject.toString(), QuestionAnwserBean.class);
                        // Clearing before adding replaces the categories instead of appending, so
                        // a repeated reply does not duplicate cells.
                        headList.clear();
                        headList.addAll(bean.getData());
                        head_recycler.completeRefresh();
                        headAdapter.notifyDataSetChanged();
                    } else {
                        // Any code other than 200, including a missing code read as 0, shows the
                        // server's message and leaves the grid unchanged.
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        // A reply that fails to parse leaves the list as it was, with a message.
                        try {
                            QuestionAnwserBean bean = gson.fromJson(jsonObject.toString(), QuestionAnwserBean.class);
                            mList.clear();
                            mList.addAll(bean.getData());
                            rcyview.completeRefresh();
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            AppTools.toast("数据异常");
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failure of either request only shows a message; the lists keep whatever they held.
            AppTools.toast(exception.getMessage());
        }
    };

}
