/*
 * Shows the signed-in user's point records in a list that pages in both directions, above the
 * current point total and its money discount. callHttp posts the page number p, a page size of 15,
 * the uid, type and token to the reward endpoint. objectListener turns a code 200 reply into rows
 * in myPointsBeanList, which the adapter built by initView reads directly. Pulling down resets p
 * to 1 and pulling up advances it, and a failed or rejected request steps p back so that page is
 * asked for again.
 */
package com.melmemex.app.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.melmemex.app.R;
import com.melmemex.app.bean.MyPointsBean;
import com.melmemex.app.framework.activity.ActivityUtils;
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

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

public class JinfenDetailFragment extends SupportFragment {


    Unbinder unbinder;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.pl_listview)
    PullToRefreshListView plListview;
    @BindView(R.id.current_integral_txt)
    TextView current_integral_txt;
    /**
     * Page to ask for next, starting at 1. Pulls change it before callHttp reads it: at p = 2 a
     * pull up sends page 3, and if that request fails p drops back to 2.
     */
    private int p = 1;
    private MyPointsAdapter myPointsAdapter;
    /**
     * Rows shown by the list. The adapter is built on this same list, so clearing or adding to it
     * and then calling notifyDataSetChanged is how the screen updates.
     */
    private List<MyPointsBean.DataBean.RewardBean> myPointsBeanList = new ArrayList<>();
    private int id;
    private String title;
    private int type;
    private MyPointsBean myPointsBean;
    /**
     * Last argument to CallServer: true only for the first request from onCreateView, since both
     * pull handlers set it false before calling callHttp.
     */
    private boolean isLoading = true;

    SharedInfo sharedInfo = SharedInfo.getInstance();

    public static JinfenDetailFragment newInstance() {

        Bundle args = new Bundle();

        JinfenDetailFragment fragment = new JinfenDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_jinfen_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        titleName.setText("积分详情");

        // The request is queued before initView runs. The response handler uses myPointsAdapter,
        // so initView must have created it before any response is handled.
        callHttp();
        initView();
        return view;
    }

    private void callHttp() {
        // The uid below is read from the stored user info, so without it no request is built and
        // the user only sees a toast.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {

            Request<JSONObject> objectRequest = NoHttp.createJsonObjectRequest("https://api.fuelpoints.example/v1/user/reward", RequestMethod.POST);
            objectRequest.add("page", p);
            objectRequest.add("page_size", 15);
            objectRequest.add("uid", sharedInfo.getUserInfoBean().getData().getUid());
            objectRequest.add("type", type);
            objectRequest.add("token", SharedInfo.getInstance().gettToken());
            // Sent with what = 0 and objectListener as the callback; the last flag comes from
            // isLoading.
            CallServer.getRequestInstance().add(getActivity(), 0, objectRequest, objectListener, true, isLoading);
        } else {
            AppTools.toast("您尚未登录,请重新登录");
        }
    }

    /**
     * Handles the reply to every request sent by callHttp. It reads p when the reply arrives, not
     * when the request was sent.
     */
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

            Log.e("积分记录记录", jsonObject.toString());
            Gson gson = new Gson();

            // Only code 200 counts as success; any other code shows the reply's str field as a
            // toast.
            if (jsonObject.optInt("code") == 200) {
                myPointsBean = gson.fromJson(jsonObject.toString(), MyPointsBean.class);
                // The discount is the total at 100 points per yuan: 250 points show as a discount
                // of 2.5.
                double jifen = myPointsBean.getData().getIntegral();

                current_integral_txt.setText(myPointsBean.getData().getIntegral() + "  (折扣" + jifen / 100 + "元)");

                // Records are appended to what is already listed, so page 1 starts from an
                // empty list.
                if (p == 1) {
                    myPointsBeanList.clear();
                    myPointsAdapter.notifyDataSetChanged();
                }
                // An empty page adds nothing and leaves p where it is, so after a pull up returns
                // no rows, the next pull up asks for the page after it.
                if (myPointsBean.getData().getReward().size() > 0) {
                    myPointsBeanList.addAll(myPointsBean.getData().getReward());
                    myPointsAdapter.notifyDataSetChanged();

                } else {
                    plListview.setEmptyView(llNoData);
                }
                // Ends the pull started by the user; this runs on success here and on both failure
                // paths below.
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

        // A network failure gets a fixed message and the same pull ending and page rollback as a
        // rejected reply.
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

    /**
     * Puts the adapter, both pull handlers and the back button onto the bound views, so it has to
     * run after ButterKnife.bind.
     */
    private void initView() {

        myPointsAdapter = new MyPointsAdapter(getActivity(), myPointsBeanList);
        plListview.setAdapter(myPointsAdapter);
        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Go back to the first page, whose reply replaces the list instead of being added
                // to it.
                p = 1;
                isLoading = false;
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Asks for the next page, whose rows are appended; a failure undoes this
                // increment.
                p++;
                isLoading = false;
                callHttp();

            }
        });


        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(getActivity());
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
