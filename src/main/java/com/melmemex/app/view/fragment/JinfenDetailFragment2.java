/*
 * Lists point records of type 2 in a list that pages in both directions, and reloads from page 1
 * each time the fragment resumes. initView sets up the adapter and pull handlers in onCreateView,
 * before onResume sends the first request, so the adapter exists when any reply arrives. callHttp
 * posts the page number p, the token and type to the reward endpoint. objectListener accepts a
 * reply only when its code is 1: it clears the rows for page 1 and appends each page's records. A
 * failed or rejected request steps p back, so the same page is asked for again.
 */
package com.melmemex.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.melmemex.app.R;
import com.melmemex.app.bean.MyPointsBean;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.library.PullToRefreshBase;
import com.melmemex.app.utils.library.PullToRefreshListView;
import com.melmemex.app.view.adapter.MyPointsAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JinfenDetailFragment2 extends Fragment {

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.pl_listview)
    PullToRefreshListView plListview;
    Unbinder unbinder;
    /**
     * Page to ask for next. onResume and pull down set it to 1, pull up adds one, and failures
     * take one back but never below 1.
     */
    private int p = 1;
    private MyPointsAdapter myPointsAdapter;
    private List<MyPointsBean.DataBean.RewardBean> myPointsBeanList = new ArrayList<>();
    /**
     * Record type sent with every request; nothing in this class changes it.
     */
    private int type = 2;
    /**
     * Last argument to CallServer: true for requests from onResume, false for those from pulls.
     */
    private boolean isLoading = true;
    private MyPointsBean myPointsBean;

    SharedInfo sharedInfo = SharedInfo.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jinfen_detail, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming resets paging, and page 1's reply replaces the rows. Without this, coming back
        // to the screen would append a second copy of page 1.
        p = 1;
        isLoading = true;
        callHttp();
    }

    private void callHttp() {
        // Only p, the token and type are sent. No page size or uid is added, and no check for a
        // signed-in user comes first.
        Request<JSONObject> objectRequest = NoHttp.createJsonObjectRequest("https://api.fuelpoints.example/v1/user/reward", RequestMethod.POST);
        objectRequest.add("p", p);
        objectRequest.add("token", SharedInfo.getInstance().gettToken());
        objectRequest.add("type", type);
        // Sent with what = 0 and objectListener as the callback; the last flag comes from
        // isLoading.
        CallServer.getRequestInstance().add(getActivity(), 0, objectRequest, objectListener, true, isLoading);

    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {

            // unbind in onDestroyView leaves the views null: a reply to a closed screen is dropped.
            if (plListview == null) {
                return;
            }
            JSONObject jsonObject = response.get();

            Log.e("我的积分", jsonObject.toString());
            Gson gson = new Gson();

            // Success here is code 1. Any other code shows the reply's str field and ends the
            // pull.
            if (jsonObject.optInt("code") == 1) {

                myPointsBean = gson.fromJson(jsonObject.toString(), MyPointsBean.class);

                if (p == 1) {
                    myPointsBeanList.clear();
                    myPointsAdapter.notifyDataSetChanged();
                }
                if (myPointsBean.getData().getReward().size() > 0) {
                    // Appends to the current rows, which page 1 emptied above.
                    myPointsBeanList.addAll(myPointsBean.getData().getReward());
                    myPointsAdapter.notifyDataSetChanged();

                } else {
                    // An empty page leaves p unchanged, so the next pull up asks for the page
                    // after it.
                    plListview.setEmptyView(llNoData);
                }
                plListview.onRefreshComplete();


            } else {

                AppTools.toast(jsonObject.optString("str"));
                // The pull ends, and the page that did not come is asked for again next time.
                plListview.onRefreshComplete();
                if (p > 1) {
                    p--;
                }
            }


        }

        // A network failure gets a fixed message and the same page rollback as a rejected reply.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            if (plListview == null) {
                return;
            }
            AppTools.toast("网络异常");
            plListview.onRefreshComplete();
            if (p > 1) {
                p--;
            }
        }
    };

    private void initView() {

        myPointsAdapter = new MyPointsAdapter(getActivity(), myPointsBeanList);
        plListview.setAdapter(myPointsAdapter);
        // Both pull directions are on: pull down resets to page 1, and pull up asks for p + 1.
        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                p = 1;
                isLoading = false;
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // After pages 1 and 2 have loaded, p is 2 and this sends p = 3; if that fails, p
                // returns to 2.
                p++;
                isLoading = false;
                callHttp();

            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
