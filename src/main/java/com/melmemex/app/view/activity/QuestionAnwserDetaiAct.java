/*
 * Shows the question-and-answer entries for one category. onCreate reads the category id and title
 * from the launching intent, posts the id to the server through the shared request queue, and then
 * builds the list over mList. The response listener replaces mList's contents with the parsed data
 * and tells the adapter to redraw, so the adapter and the listener must share this one list
 * instance. The request is sent only when SharedInfo holds user info; otherwise the list stays
 * empty.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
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
import com.melmemex.app.view.adapter.QuestionAnwserAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QuestionAnwserDetaiAct extends AppCompatActivity {


    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    /**
     * Category id from the "class_id" extra. It is 0 when the extra is absent and is posted
     * unchanged.
     */
    private int class_id;

    QuestionAnwserAdapter adapter;
    /**
     * Backing list handed to the adapter in initRecycler. The listener clears and refills this
     * same instance, so reassigning it would leave the adapter drawing a stale list.
     */
    List<QuestionAnwserBean.DataBean> mList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_anwser_detail);
        ButterKnife.bind(this);
        if (getIntent() !=null){

            class_id = getIntent().getIntExtra("class_id",0);
            String title = getIntent().getStringExtra("title");
            titleName.setText(title);
        }
        // Queues the request before the list is set up. The listener later fills mList and
        // notifies the adapter created in initRecycler.
        callHttp();
        initRecycler();
    }

    private void callHttp() {

        // Without stored user info no request is made, so the list stays empty and no message is
        // shown.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.appservice.example/v1/user/problem", RequestMethod.POST);


            // Only class_id is posted. The request is queued with what = 0, which is the value
            // onSucceed's switch matches.
            request.add("class_id",class_id);

            // 加入队列
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        }
    }

    private void initRecycler() {
        adapter = new QuestionAnwserAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both off, so this screen loads its data once each time
        // it is created.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);

        rcyview.setAdapter(adapter);
    }


    /**
     * Callback for the queued request; onStart does nothing.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("常见问题",jsonObject.toString());
            Gson gson =new Gson();
            switch (what) {
                case 0:
                    // Any code other than 200 shows the server's message and leaves the current
                    // list unchanged.
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            // Any exception thrown while parsing the response or copying its data
                            // is caught and reported as a generic toast.
                            QuestionAnwserBean bean = gson.fromJson(jsonObject.toString(), QuestionAnwserBean.class);
                            // Clearing before addAll replaces the contents instead of appending,
                            // so a repeated response does not duplicate entries.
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
            // Network failures show the exception's message, and the list keeps whatever it
            // already held.
            AppTools.toast(exception.getMessage());
        }
    };

    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        // Only the back view is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }
}
