/*
 * Shows the signed-in user's car list, loaded in pages with pull-to-refresh and load-more, and
 * lets each row be deleted or edited after a confirmation dialog. callHttp posts the current page
 * p, and the shared objectListener dispatches on the request code: 0 is a list load and 1 is a
 * delete. Page 1 replaces mList and later pages append to it, while a failed list load rolls p
 * back. The adapter renders mList itself, so changes show after notifyDataSetChanged. Without
 * stored user info the login screen is opened instead of requesting.
 */
package com.melmemex.app.view.activity;

import android.content.Intent;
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
import com.melmemex.app.bean.MyCarListBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.lock.AppDialog;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.adapter.MyCarListAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ViolationsInquiryActivity extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.add_car)
    TextView addCar;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    /**
     * 1-based page number sent with every list request; refresh and delete reset it to 1, and
     * load-more advances it before the request.
     */
    private int p = 1;
    /**
     * Starts true for the request made from onCreate; refresh and load-more set it false before
     * their requests. It is passed as the last argument of every CallServer request here, deletes
     * included.
     */
    boolean isLoading = true;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place
     * (clear/addAll), never reassigned.
     */
    List<MyCarListBean.DataBean> mList = new ArrayList<>();
    private MyCarListAdapter adapter;
    private String uid;
    private AppDialog hintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violations_inquiry);
        ButterKnife.bind(this);
        titleName.setText("违章查询");
        callHttp();
        // initRecycler builds the adapter that onSucceed notifies and sets the pull listeners that
        // drive later callHttp calls.
        initRecycler();
    }
    /***
     * 网络请求
     */

    private void callHttp() {
        // With no user info no request is sent and the list stays empty while the login screen is
        // pushed.
        if (SharedInfo.getInstance().getUserInfoBean()!=null){
            // uid is cached in a field because the delete request built in initDialog reuses it.
            uid = SharedInfo.getInstance().getUserInfoBean().getData().getUid();
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.carapp.example/v1/user/car_lists", RequestMethod.POST);
            request.add("uid", uid);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("page", p);
            request.add("page_size", 15);
            // Request code 0 marks a list load; onSucceed and onFailed branch on it.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        }else {
            ActivityUtils.push(this,LoginActYiJian.class);
        }


    }

    /**
     * One listener serves both the list load (0) and the delete (1), distinguished by the what
     * code.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {


        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("违章查询", jsonObject.toString());
          Gson gson=new Gson();
            switch (what) {
                case 0:
                    // Only code 200 counts as success; any other code shows the server message and
                    // takes the failure path below.
                    if (jsonObject.optInt("code") == 200) {
                        try {
                         // The whole response is mapped onto MyCarListBean; a parse error is
                         // caught below and leaves mList and the pull indicators as they were.
                         MyCarListBean bean= gson.fromJson(jsonObject.toString(),MyCarListBean.class);
                            // p is 1 after the first load, a refresh or a delete, so the list is
                            // rebuilt; for example, after deleting a car the fresh page 1 replaces
                            // all rows instead of being appended.
                            if (p == 1) {
                                mList.clear();
                                mList.addAll(bean.getData());
                                rcyview.completeRefresh();
                            } else {
                                // An empty later page adds nothing, but p keeps its advanced
                                // value, so the next load-more asks for the page after it.
                                if (bean.getData().size() > 0) {
                                    mList.addAll(bean.getData());
                                }
                                if (rcyview != null) {
                                    rcyview.completeLoadMore();
                                }
                            }
                            // One notify redraws everything because the adapter reads mList
                            // directly.
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        // The pull ends, and the page that did not come is asked for again next
                        // time.
                        rcyview.completeRefresh();
                        rcyview.completeLoadMore();
                        // For example, a load-more that moved p from 2 to 3 fails and p goes back
                        // to 2; p never drops below 1.
                        if (p > 1) {
                            p--;
                        }
                    }
                    break;
                case 1:
                    // A successful delete reloads from page 1, since removing a car shifts the
                    // items on every later page; the server message is shown whether or not the
                    // delete succeeded.
                    if (jsonObject.optInt("code") == 200){//删除
                        p = 1;
                        callHttp();
                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
            // Only a failed list load stops the pull indicators and rolls the page back; a failed
            // delete just shows the toast.
            if (what == 0) {
                rcyview.completeRefresh();
                rcyview.completeLoadMore();
                if (p > 1) {
                    p--;
                }
            }
        }
    };


    private void initRecycler() {
        // The adapter receives mList by reference, which is why the listener's in-place changes
        // show after a notify.
        adapter = new MyCarListAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // User-triggered pulls send false as the last request argument, unlike the first
                // load from onCreate.
                isLoading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // The page is advanced before the request so callHttp sends it; onSucceed or
                // onFailed rolls it back if the load fails.
                p++;
                callHttp();

            }
        });
        adapter.setItemEditListener(new MyCarListAdapter.OnItemEditListener() {
            @Override
            public void onEditClick(int position) {
                // Type 2 leads to the edit screen; position is kept and only read from mList when
                // the dialog is confirmed.
                initDialog(2, "是否要编辑当前车辆？", "确定", position);
            }
        }) ;
        adapter.setOnItemDeleteListener(new MyCarListAdapter.OnItemDeleteListener() {
            @Override
            public void onDeleteClick(int position) {
                initDialog(1, "确认删除当前车辆吗？", "确定", position);
            }
        });
        rcyview.setAdapter(adapter);

    }

    /**
     * Back closes the screen and add_car opens AddCarAct with no extras, as opposed to the edit
     * path, which passes carInfo.
     */
    @OnClick({R.id.ic_back, R.id.add_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.add_car:
                ActivityUtils.push(this,AddCarAct.class);
                break;
        }
    }

    /**
     * 弹出的dialog
     *
     * @param type    1，弹出删除车辆，2，跳转到修改车辆页面
     * @param hint    提示
     * @param ensuere 提示框的确认二字
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere, final int position) {
        //启动dialog
        hintDialog = new AppDialog(this, R.style.dialog_style);
        // A new dialog is built on every call and stored in hintDialog, which both button
        // listeners dismiss.
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                // position is read from mList only now, at confirm time, so it must still index
                // the same car the row showed.
                switch (type) {
                    case 1:
                        //删除
                        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.carapp.example/v1/user/delete_car", RequestMethod.POST);
                        request.add("uid", uid);
                        request.add("token", SharedInfo.getInstance().gettToken());
                        // The car's id from the list row identifies what to delete; uid and token
                        // come from the same sources as the list request.
                        request.add("id",mList.get(position).getId());
                        // Request code 1 routes the reply to the delete branch, which reloads page
                        // 1 on success.
                        CallServer.getRequestInstance().add(ViolationsInquiryActivity.this, 1, request, objectListener, true, isLoading);
                        break;
                    case 2:
                        //跳转到修改车辆页面
                        MyCarListBean.DataBean dataBean=mList.get(position);
                        Intent intent=new Intent();
                        // The row's DataBean travels under the key carInfo; putExtra accepts it
                        // only as a Serializable or Parcelable.
                        intent.putExtra("carInfo",dataBean);
                        ActivityUtils.push(ViolationsInquiryActivity.this,AddCarAct.class,intent);
                        break;

                }
            }
        }, ensuere);
        // Cancel only closes the dialog; neither a request nor navigation happens.
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();

            }
        }, getString(R.string.dialog_btn_cancel));


    }


}
