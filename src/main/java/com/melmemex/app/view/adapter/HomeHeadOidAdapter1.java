/*
 * Shows image tiles, each with its name and picture. A tap sends a logged-out user to the login
 * screen. For a logged-in user, the tap forwards the bound position to the listener set through
 * setOnItemClickListener. Because that listener is called with no null check, it must be set
 * before a logged-in user taps a tile.
 */
package com.melmemex.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmemex.app.GlideApp;
import com.melmemex.app.R;
import com.melmemex.app.bean.HomeBean2;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.service.MyApplication;
import com.melmemex.app.view.activity.LoginActYiJian;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 *
 * 首页油卡商品适配器2
 */

public class HomeHeadOidAdapter1 extends SuperBaseAdapter<HomeBean2.DataBean.TupiaoBean> {
    Context context;
    public HomeHeadOidAdapter1(Context context, List<HomeBean2.DataBean.TupiaoBean> data) {
        super(context, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBean2.DataBean.TupiaoBean item, int position) {
        TextView youkazhichong = holder.getView(R.id.youkazhichong);
        LinearLayout tem_view = holder.getView(R.id.tem_view);
        ImageView iv1 = holder.getView(R.id.iv1);

        youkazhichong.setText(item.getName());
        // No placeholder or error image is set, unlike the other oil-card adapter.
        GlideApp.with(context).load(item.getPic()).into(iv1);

        tem_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login flag is checked at tap time, so a logged-in state reached after
                // binding is honoured.
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push((Activity) context, LoginActYiJian.class);
                } else {
                    // The position is the one captured when this row was last bound.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, HomeBean2.DataBean.TupiaoBean item) {
        return R.layout.home_head_oid_item_2;
    }


    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }
}
