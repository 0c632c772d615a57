/*
 * Binds news entries to news_list_item rows through SuperBaseAdapter. For each non-null item,
 * convert shows the title and the creation time formatted as year-month-day hour:minute. It loads
 * the picture with Glide, using a rounded-corner transform and an error image. It also makes the
 * row open WebViewMarkAct with a details URL built from the item id, plus the title.
 */
package com.melmemex.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melmemex.app.R;
import com.melmemex.app.bean.FindBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.activity.WebViewMarkAct;
import com.melmemex.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class NewsAdapter extends SuperBaseAdapter<FindBean.DataBean.NewsBean> {

    private OnItemDeleteListener onItemDeleteListener;

    /**
     * Used both as the Glide request owner and as the Activity for navigation, so it must be an
     * Activity.
     */
    Context context;

    public NewsAdapter(Context context, List<FindBean.DataBean.NewsBean> data) {
        super(context, data);
        this.context=context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final FindBean.DataBean.NewsBean item, int position) {
        TextView news_title = holder.getView(R.id.news_title);
        TextView news_intro_txt = holder.getView(R.id.news_intro_txt);
        ImageView news_img = holder.getView(R.id.news_img);
        LinearLayout item_view = holder.getView(R.id.item_view);

        if (item != null) {
            // create_time must be a numeric string; a null or non-numeric value makes
            // Long.parseLong throw before any view in the row is set.
            String totime = AppTools.timestampTotime(Long.parseLong(item.getCreate_time()), "yyyy-MM-dd HH:mm");
            news_title.setText(item.getTitle());
            news_intro_txt.setText(totime);

            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The URL is a fixed details endpoint with the item id appended as the id
                    // query value, and the title is passed under the extra key "title".
                    intent.putExtra("url","https://api.newsapp.example/v1/find/news_details?id="+item.getId());
                    intent.putExtra("title",item.getTitle());
                    ActivityUtils.push((Activity) context, WebViewMarkAct.class,intent);
                }
            });

            // error() shows nodata_img if loading fails, and optionalTransform applies
            // GlideRoundTransform with argument 2 only when Glide can transform the loaded
            // resource type.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.error(R.mipmap.nodata_img);
            requestOptions.optionalTransform(new GlideRoundTransform(context, 2));
            // Glide.with(context) ties the request to the context's lifecycle, and into(news_img)
            // cancels any earlier load still pending on this recycled view.
            Glide.with(context).load(item.getPic()).apply(requestOptions).into(news_img);
        }
    }

    @Override
    protected int getItemViewLayoutId(int position, FindBean.DataBean.NewsBean item) {
        return R.layout.news_list_item;
    }

    // 定义接口，需要自己实现
    public interface OnItemDeleteListener {
        void onDeleteClick(int position);
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }


}
