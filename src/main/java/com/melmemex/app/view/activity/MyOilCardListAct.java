/*
 * Lists the signed-in user's fuel cards, lets the user add, open, pick or delete one, and reloads
 * the list each time the screen resumes. onResume sends the user-info request and builds a fresh
 * adapter over the shared oidLst. One HttpListener handles both the load (what 0) and the delete
 * (what 1), and a successful delete triggers a fresh load. oidType, read from the launching
 * intent, decides whether tapping a card returns it to the caller as a result or opens its detail
 * screen.
 */
package com.melmemex.app.view.activity;

import android.content.Intent;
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
import com.melmemex.app.bean.MyPersonalInfo;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.lock.AppDialog;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.adapter.MyOidCardListAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyOilCardListAct extends AppCompatActivity {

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

    /**
     * Owned by this activity and handed to each adapter; the load response clears and refills it
     * in place so the adapter sees the new cards.
     */
    List<MyPersonalInfo.DataBean.FuelcardBean> oidLst = new ArrayList<>();
    private MyOidCardListAdapter adapter;
    /**
     * Stays empty when SharedInfo has no user info; the request is then sent with an empty uid.
     */
    private String uid="";
    /**
     * Passed as the last argument of the load request. It starts true, and pull-to-refresh sets it
     * to false, after which every later list load, including ones from onResume, passes false.
     */
    boolean isLoading=true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_oil_card_list);
        ButterKnife.bind(this);
        titleName.setText("我的油卡");
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setImageResource(R.mipmap.tjiaotubiao);
        // A missing extra yields 0, the plain list mode.
        if (getIntent() != null) {
            oidType=getIntent().getIntExtra("oid", 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on each return, for example from AddOilCardAct or
        // OilCardDetailAct, so changes made there show up.
        callhttp();
        // Each resume creates a new adapter over the same oidLst and reattaches all listeners to
        // it.
        initRecycler();
    }

    private void callhttp() {
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            uid = SharedInfo.getInstance().getUserInfoBean().getData().getUid();
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/user/user_info", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", uid);

        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    @OnClick({R.id.ic_back, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.title_right_btn:
                ActivityUtils.push(this, AddOilCardAct.class);
                break;
        }
    }

    private void initRecycler() {
        adapter=new MyOidCardListAdapter(this, oidLst);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        // Only pull-to-refresh is enabled; load-more is off and its callback is empty, so the
        // whole list comes from one request.
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoading=false;
                callhttp();
            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter.setOnItemClickListener(new MyOidCardListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // In pick mode the card's name, number, picture, id and type go back through
                // setResult and the screen closes; the id is sent as a string, so a card with id 7
                // returns "7".
                if (oidType==1) {
                    Intent intent=new Intent();
                    intent.putExtra("name", oidLst.get(i).getName());
                    intent.putExtra("num", oidLst.get(i).getCardno());
                    intent.putExtra("imgUrl", oidLst.get(i).getPic());
                    intent.putExtra("oilId", "" + oidLst.get(i).getId());
                    intent.putExtra("oilType", oidLst.get(i).getType());
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    Intent intent=new Intent();
                    // Passes the whole card bean as one extra; putExtra accepts it only as a
                    // Serializable or Parcelable.
                    intent.putExtra("oidlist", oidLst.get(i));
                    ActivityUtils.push(MyOilCardListAct.this, OilCardDetailAct.class, intent);
                }
            }
        });
        adapter.setDelectListener(new MyOidCardListAdapter.OnItemDelectListener() {
            @Override
            public void onItemDelectClick(int i) {
                // Nothing is deleted until the dialog's confirm button is pressed.
                initDialog(i, "确认删除当前油卡吗？", "确定");
            }
        });
            rcyview.setAdapter(adapter);
    }


    /**
     * 提示框
     */
    private AppDialog hintDialog;

    /**
     * i is the adapter position, and oidLst.get(i) is read only when confirm is pressed, so the id
     * comes from the list as it is at that moment.
     */
    private void initDialog(final int i, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(MyOilCardListAct.this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/user/del_fuelcard", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                request.add("uid", uid);
                request.add("id", oidLst.get(i).getId());
                // Request code 1 routes the reply to the delete branch of objectListener.
                CallServer.getRequestInstance().add(MyOilCardListAct.this, 1, request, objectListener, true, true);
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }


    /**
     * Only the value 1 selects pick mode; any other value opens the detail screen on tap.
     */
    int oidType=0;//油卡类型,启动本页面的方式(0=默认的个人列表方式,1=其他页面选中卡片方式)

    /**
     * Serves both requests, with what choosing the branch: 0 for the card list, 1 for a delete.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        MyPersonalInfo info;
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("我的油卡", jsonObject.toString());
            Gson gson=new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        // Gson maps the whole response onto MyPersonalInfo. If data is null, the
                        // previous cards stay, but the adapter is still notified and the spinner
                        // stopped.
                        info = gson.fromJson(jsonObject.toString(), MyPersonalInfo.class);
                        if (info.getData()!=null) {
                            oidLst.clear();
                            oidLst.addAll(info.getData().getFuelcard());
                        }
                        adapter.notifyDataSetChanged();
                        // Ends the pull-to-refresh spinner, as the other code and a failure do.
                        rcyview.completeRefresh();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        rcyview.completeRefresh();
                    }
                    break;
                case 1:
                    // After a successful delete, the list is reloaded from the server instead of
                    // removing the row locally; the server's message is toasted whether or not the
                    // delete succeeded.
                    if (jsonObject.optInt("code") == 200) {
                        callhttp();
                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failure of either request toasts the exception's message and stops the refresh
            // spinner.
            AppTools.toast(exception.getMessage());
            rcyview.completeRefresh();
        }
    };
}
