/*
 * Shows a paged list of records under one parent uid, taken from the "id" extra that
 * InviteRecordAct passes, where a pull-down reloads and a pull-up loads the next page. onCreate
 * reads that extra, queues the first request and sets up the list. callHttp posts page p with the
 * parent uid, and objectListener adds each reply to myBeanList behind mAdapter. p moves with each
 * pull before the request and moves back when a request fails. Rows have no click handler here,
 * and finishBtn gets no text, visibility or listener from this class.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.melmemex.app.R;
import com.melmemex.app.bean.InviteRecordBean;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.library.PullToRefreshBase;
import com.melmemex.app.utils.library.PullToRefreshListView;
import com.melmemex.app.view.adapter.InviteFriendAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InviteRecordChildAct extends AppCompatActivity {


    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.invite_record_listview)
    PullToRefreshListView inviteRecordListview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.invite_friend_item_phone)
    TextView inviteFriendItemPhone;
    @BindView(R.id.invite_friend_item_name)
    TextView inviteFriendItemName;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;

    /**
     * Sent as the last argument of each request. It is true only for the first request, because
     * both pulls set it to false for good.
     */
    boolean isLoading = true;

    /**
     * Starts at 1. A pull-down sets it to 1, a pull-up adds one, and a failed reply for a page
     * above 1 takes one away.
     */
    private int p = 1; //当前第几页
    private Unbinder bind;
    private InviteRecordBean bean;
    private InviteFriendAdapter mAdapter;

    /**
     * Rows shown by mAdapter. Only a page 1 reply clears it, and other pages are added after what
     * is already there.
     */
    private List<InviteRecordBean.DataBean> myBeanList = new ArrayList<>();
    /**
     * When the intent has no "id" extra, getStringExtra returns null and replaces this default.
     */
    private String id = "";  //上级用户uid


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_record);
        bind = ButterKnife.bind(this);
        titleName.setText("二级好友");
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }
        callHttp();
        initView();
    }

    private void initView() {
        mAdapter = new InviteFriendAdapter(this, myBeanList);
        inviteRecordListview.setAdapter(mAdapter);
        inviteRecordListview.setMode(PullToRefreshBase.Mode.BOTH);
        inviteRecordListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Back to page 1, whose reply replaces the rows instead of adding to them.
                p = 1;
                isLoading = false;
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isLoading = false;
                // Raising p first makes the request ask for the next page. From page 1 it sends
                // page 2, and a failure brings p back to 1.
                p++;
                callHttp();
            }
        });
    }

    private void callHttp() {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/user/invite_grandpa", RequestMethod.POST);
        mRequest.add("token", SharedInfo.getInstance().gettToken());
        mRequest.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        mRequest.add("page", p);
        mRequest.add("page_size", 16);
        // Carries the id read in onCreate, so every page this screen requests is for the same
        // parent.
        mRequest.add("parent_uid", id);
        CallServer.getRequestInstance().add(this,0, mRequest, objectListener, true, isLoading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // unbind in onDestroy leaves the views null: a reply to a closed screen is dropped.
            if (inviteRecordListview == null) {
                return;
            }
            JSONObject jsonObject = response.get();
            Log.e("二级明细", jsonObject.toString());

            Gson gson = new Gson();
            if (jsonObject.optInt("code") == 200) {
                inviteRecordListview.onRefreshComplete();
                bean = gson.fromJson(jsonObject.toString(), InviteRecordBean.class);
                // With 16 rows per page, three successful pages leave up to 48 rows. A page 1
                // reply, from the first load or a pull-down, empties the list first.
                if (p == 1) {
                    myBeanList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                myBeanList.addAll(bean.getData());
                if (bean.getData().size() > 0) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    inviteRecordListview.setEmptyView(llNoData);
                }
            } else {
                AppTools.toast(jsonObject.optString("message"));
                // The pull ends, and the page that did not come is asked for again next time.
                inviteRecordListview.onRefreshComplete();
                if (p > 1) {
                    p--;
                }
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {
            if (inviteRecordListview == null) {
                return;
            }
            AppTools.toast("网络异常");
            inviteRecordListview.onRefreshComplete();
            if (p > 1) {
                p--;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }
}
