/*
 * Shows video memberships as named tiles with pictures. Any tap opens VideoVipRechargeAct without
 * passing the item, because that screen loads its own list. The context is cast to Activity for
 * navigation, so it must be one.
 */
package com.melmemex.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmemex.app.GlideApp;
import com.melmemex.app.R;
import com.melmemex.app.bean.FuliBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.view.activity.VideoVipRechargeAct;

import java.util.List;

/**
 * Video memberships on the welfare tab; a tap opens the video-VIP recharge screen.
 */
public class FuliVideoAdapter extends RecyclerView.Adapter<FuliVideoAdapter.MyViewHolder> {
    /**
     * The caller's list is used as given, and its size is the item count.
     */
    private final List<FuliBean.DataBean.VideoBean> data;
    /**
     * Used for inflating, for Glide and, cast to Activity, for navigation.
     */
    private final Context context;

    public FuliVideoAdapter(List<FuliBean.DataBean.VideoBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.fuli_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FuliBean.DataBean.VideoBean item = data.get(position);
        holder.video_name.setText(item.getTitle());
        // A failed load shows nodata_img.
        GlideApp.with(context).load(item.getImages()).error(R.mipmap.nodata_img).into(holder.video_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tile opens the same screen, since no item data is sent.
                ActivityUtils.push((Activity) context, VideoVipRechargeAct.class);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView video_img;
        TextView video_name;

        /**
         * Looks up both views once per holder.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            video_img = itemView.findViewById(R.id.video_img);
            video_name = itemView.findViewById(R.id.video_name);
        }
    }
}
