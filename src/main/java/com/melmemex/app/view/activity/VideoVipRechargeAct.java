/*
 * Lists the video memberships on sale in one non-paged list and lets the user buy one. onCreate
 * binds the views with Butter Knife, sets up the list and calls callHttp(). callHttp() replaces
 * mList from the server and toggles the empty-state view. A tapped row calls buy(). A logged-out
 * user is sent to LoginActYiJian. Otherwise buy() builds a one-item VideoOrderInfo from the row
 * and opens PayAct with it. onDestroy releases the bindings.
 */
package com.melmemex.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melmemex.app.GlideApp;
import com.melmemex.app.R;
import com.melmemex.app.bean.FuliBean;
import com.melmemex.app.bean.VideoOrderInfo;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.MyApplication;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 视频会员充值: the video memberships on sale. Tapping one orders it for the logged-in phone number
 * and opens PayAct with it as "videoOrder".
 */
public class VideoVipRechargeAct extends AppCompatActivity {
    /**
     * These view fields are not private because ButterKnife.bind() assigns them from outside the
     * class. They are null before bind() runs and after unbind().
     */
    TextView titleName;
    LinearLayout icBack;
    TextView finishBtn;
    ImageView titleRightBtn;
    LinearLayout titleView;
    SuperRecyclerView rcyview;
    ImageView kongbaiyeImg;
    TextView nodataTxt;
    LinearLayout llNoData;
    /**
     * Returned by bind() and kept so onDestroy can clear the view fields.
     */
    Unbinder unbinder;
    /**
     * Shared by reference with VideoAdapter, so it is changed in place and never reassigned.
     */
    private final List<FuliBean.DataBean.VideoBean> mList = new ArrayList<>();
    private VideoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_vip_recharge);
        // Must run before any bound field is used; titleName just below would be null otherwise.
        unbinder = ButterKnife.bind(this);
        titleName.setText("视频会员充值");
        adapter = new VideoAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        // Both gestures are off because the list loads once, with no pages.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setAdapter(adapter);
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.fuel-app.example/v1/fuli/video_list", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                if (jsonObject.optInt("code") == 200) {
                    FuliBean bean = new Gson().fromJson(jsonObject.toString(), FuliBean.class);
                    // Clears first, so a repeated load replaces the rows instead of adding to
                    // them.
                    mList.clear();
                    mList.addAll(bean.getData().getVideo());
                    adapter.notifyDataSetChanged();
                    // The empty-state panel appears only after a successful load with no items. A
                    // failure or a non-200 code leaves it as it was.
                    llNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    AppTools.toast(jsonObject.optString("message"));
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                AppTools.toast("网络异常");
            }
        }, true, true);
    }

    private void buy(FuliBean.DataBean.VideoBean item) {
        // A logged-out user goes to the login screen, and no order is built.
        if (!MyApplication.getInstance().isLand) {
            ActivityUtils.push(this, LoginActYiJian.class);
            return;
        }
        VideoOrderInfo order = new VideoOrderInfo();
        // The buyer is the mobile number from the cached user info.
        order.setUsername(SharedInfo.getInstance().getUserInfoBean().getData().getMobile());
        order.setItem_id(item.getId());
        // The quantity is fixed at 1, which is why amount is set to the unit price below: a price
        // of 30 gives an amount of 30.
        order.setNum(1);
        order.setTitle(item.getTitle());
        order.setPrice(item.getPrice());
        order.setAmount(item.getPrice());
        order.setType(item.getType());
        order.setIntegral(item.getIntegral());
        order.setCoupon_id("");
        Intent intent = new Intent();
        // The order travels as an intent extra, so the key "videoOrder" must match the one the
        // payment screen reads.
        intent.putExtra("videoOrder", order);
        ActivityUtils.push(this, PayAct.class, intent);
    }

    /**
     * Closes this screen and returns to the previous one.
     */
    public void onViewClicked() {
        ActivityUtils.pop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        unbinder.unbind();
    }

    /** One row a membership with its price; a tap buys it. */
    private class VideoAdapter extends SuperBaseAdapter<FuliBean.DataBean.VideoBean> {
        VideoAdapter(Context context, List<FuliBean.DataBean.VideoBean> data) {
            super(context, data);
        }

        /**
         * Fills a row with the title, the price after a ￥ sign and the image. A tap calls the
         * outer buy() with the row's item, which is captured as final.
         */
        @Override
        protected void convert(BaseViewHolder holder, final FuliBean.DataBean.VideoBean item, int position) {
            ((TextView) holder.getView(R.id.video_name)).setText(item.getTitle());
            ((TextView) holder.getView(R.id.video_price)).setText("￥" + item.getPrice());
            // Glide is tied to this activity's lifecycle. A failed load shows nodata_img.
            GlideApp.with(VideoVipRechargeAct.this).load(item.getImages()).error(R.mipmap.nodata_img).into((ImageView) holder.getView(R.id.video_img));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buy(item);
                }
            });
        }

        @Override
        protected int getItemViewLayoutId(int position, FuliBean.DataBean.VideoBean item) {
            return R.layout.video_vip_item;
        }
    }
}
