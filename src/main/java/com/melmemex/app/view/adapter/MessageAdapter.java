/*
 * Renders news messages in a SuperBaseAdapter list. Each row shows an image loaded through Glide,
 * a title, a description and a formatted creation time. Tapping a row opens WebViewMarkAct on a
 * news-details page addressed by that item's id, with the item's title.
 */
package com.melmemex.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmemex.app.GlideApp;
import com.melmemex.app.R;
import com.melmemex.app.bean.MessageBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.activity.WebViewMarkAct;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class MessageAdapter extends SuperBaseAdapter<MessageBean.DataBean> {

    private OnItemDeleteListener onItemDeleteListener;
    Context context;

    /**
     * The context must be an Activity, because the row click casts it to Activity before pushing
     * the next screen. It is also used for Glide loading.
     */
    public MessageAdapter(Context context, List<MessageBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageBean.DataBean item, int position) {

        TextView news_title = holder.getView(R.id.news_title);
        TextView news_time = holder.getView(R.id.news_time);
        ImageView news_img = holder.getView(R.id.news_img);
        TextView news_content = holder.getView(R.id.news_content);

        LinearLayout item_view = holder.getView(R.id.item_view);

        // A null item skips all binding, and no click handler is attached to that row.
        if (item != null) {

            // If the picture cannot be loaded, Glide shows the loadfaild_img resource instead.
            GlideApp.with(context).load(item.getPic()).error(R.mipmap.loadfaild_img).into(news_img);
            // create_time must be a numeric timestamp string, or Long.parseLong throws
            // NumberFormatException. AppTools then formats it with the "yyyy-MM-dd HH:mm" pattern.
            String totime = AppTools.timestampTotime(Long.parseLong(item.getCreate_time()), "yyyy-MM-dd HH:mm");

            news_title.setText(item.getTitle());
            news_content.setText(item.getDesc());
            news_time.setText(totime);

            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The "url" extra is the details address with the item's id appended. Together
                    // with the "title" extra, it is read by WebViewMarkAct.
                    intent.putExtra("url", "https://api.app.example/v1/find/news_details?id=" + item.getId());
                    intent.putExtra("title", item.getTitle());
                    ActivityUtils.push((Activity) context, WebViewMarkAct.class, intent);
                }
            });

        }

    }


    @Override
    protected int getItemViewLayoutId(int position, MessageBean.DataBean item) {
        // Every row uses the same layout, whatever the position or item.
        return R.layout.xydt_item_view;
    }


    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    /**
     * Callback that receives an int row index.
     */
    public interface OnItemDeleteListener {
        void onDeleteClick(int i);
    }
}
