/*
 * Shows a paged list of invite records fetched from the server, where a pull-down reloads the list
 * and a pull-up loads the next page. onCreate binds the views, queues the first request through
 * callHttp, and then sets up the adapter and pull listeners in initView. Every reply goes to
 * objectListener, which adds rows to myBeanList and refreshes mAdapter. The page counter p is
 * shared by the pull listeners, callHttp and objectListener: a pull moves it before the request,
 * and a failed reply moves it back. Tapping a row or finishBtn opens InviteRecordChildAct with an
 * "id" extra.
 */
package com.melmemex.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.melmemex.app.framework.activity.ActivityUtils;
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

public class InviteRecordAct extends AppCompatActivity {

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
     * Passed as the last argument of every request. It is true only for the request sent from
     * onCreate, because both pull handlers set it to false and nothing sets it back.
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
     * Backs mAdapter. Pages are appended in the order they arrive, and only page 1's reply clears
     * the list.
     */
    private List<InviteRecordBean.DataBean> myBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_record);
        bind = ButterKnife.bind(this);
        titleName.setText("一级好友");
        finishBtn.setText("二级好友");
        finishBtn.setVisibility(View.VISIBLE);
        titleView.setBackgroundResource(R.color.app_bg);
        // This only queues the request. Its reply reaches objectListener, whose success path uses
        // the mAdapter that initView creates.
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
                // p is raised before the request so that the request asks for the next page. From
                // page 2 this sends page 3, and if that fails objectListener lowers p back to 2.
                p++;
                callHttp();
            }
        });
        inviteRecordListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("=======", "positon:" + position);
                Intent intent = new Intent();
                // position is reduced by one before indexing myBeanList, so tapped position 1
                // opens the first stored row. The uid is made a String because
                // InviteRecordChildAct reads it with getStringExtra.
                intent.putExtra("id", myBeanList.get(position - 1).getUid() + "");
                ActivityUtils.push(InviteRecordAct.this, InviteRecordChildAct.class, intent);
            }
        });
    }

    private void callHttp() {
        // Each call builds a new POST with the session token, the user's uid, the current p and a
        // fixed page size of 16, so p at call time decides which page comes back.
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/user/invite", RequestMethod.POST);
        mRequest.add("token", SharedInfo.getInstance().gettToken());
        mRequest.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        mRequest.add("page", p);
        mRequest.add("page_size", 16);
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
            Log.e("一级明细", jsonObject.toString());

            Gson gson = new Gson();
            // optInt gives 0 when "code" is absent, so a reply without it takes the error branch.
            if (jsonObject.optInt("code") == 200) {
                inviteRecordListview.onRefreshComplete();
                bean = gson.fromJson(jsonObject.toString(), InviteRecordBean.class);
                // With 16 rows per page, three successful pages leave up to 48 rows in the list,
                // while any page 1 reply starts over from at most 16.
                if (p == 1) {
                    myBeanList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                myBeanList.addAll(bean.getData());
                // An empty page sets llNoData as the empty view instead of redrawing, and p is not
                // moved back. After an empty page 3, the next pull-up asks for page 4.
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

    /**
     * icBack and finishBtn both arrive here and are told apart by view id. finishBtn opens
     * InviteRecordChildAct with an empty "id", whereas a row tap passes that row's uid.
     */
    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.finish_btn:
                Intent intent = new Intent();
                intent.putExtra("id", "");
                ActivityUtils.push(InviteRecordAct.this, InviteRecordChildAct.class, intent);
                break;
        }
    }
}
