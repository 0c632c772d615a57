/*
 * Binds each welfare activity's title and picture. A tap opens WebViewMarkAct with the activity's
 * url and title. The stored context must be an Activity because it is cast for navigation.
 */
package com.melmemex.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmemex.app.GlideApp;
import com.melmemex.app.R;
import com.melmemex.app.bean.FuliBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.view.activity.WebViewMarkAct;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 福利活动列表: a tap opens the activity's page.
 */
public class FuliAdapter extends SuperBaseAdapter<FuliBean.DataBean.ActivityBean> {
    /**
     * Used as the Glide host and cast to Activity in the click listener.
     */
    private final Context context;

    public FuliAdapter(Context context, List<FuliBean.DataBean.ActivityBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final FuliBean.DataBean.ActivityBean item, int position) {
        ImageView act_img = holder.getView(R.id.act_img);
        TextView act_title = holder.getView(R.id.act_title);
        act_title.setText(item.getTitle());
        // A failed or null image shows nodata_img.
        GlideApp.with(context).load(item.getImages()).error(R.mipmap.nodata_img).into(act_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Passes both "url" and "title", so the web screen can load the page and label it.
                intent.putExtra("url", item.getUrl());
                intent.putExtra("title", item.getTitle());
                ActivityUtils.push((Activity) context, WebViewMarkAct.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, FuliBean.DataBean.ActivityBean item) {
        return R.layout.fuli_item;
    }
}
