/*
 * List adapter for news articles. Each row shows the title and the formatted creation time. A tap
 * starts the web-view screen with the article's detail URL, built from its id, and a title chosen
 * by status. status is fixed at construction, so one adapter serves one feed: 1 gives the
 * media-report title and any other value gives the industry-news title. The context must be an
 * Activity for the cast in the click handler.
 */
package com.melmemex.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.bean.MessageBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.activity.WebViewMarkAct;

import java.util.List;

/**
 * 媒体报道 / 行业资讯: one row an article; a tap opens its page.
 */
public class MyNewAdapter extends BaseAdapter {
    private final Context context;
    private final List<MessageBean.DataBean> list;
    private final int status;

    public MyNewAdapter(Context context, List<MessageBean.DataBean> list, int status) {
        this.context = context;
        this.list = list;
        this.status = status;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.message_item, parent, false);
        }
        final MessageBean.DataBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.news_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.news_time)).setText(AppTools.timestampTotime(Long.parseLong(item.getCreate_time()), "yyyy-MM-dd HH:mm"));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The item is captured as final, so each row's listener opens the article that was
                // bound to it at that time.
                intent.putExtra("url", "https://api.newsapp.example/v1/find/news_details?id=" + item.getId());
                intent.putExtra("title", status == 1 ? "媒体报道" : "行业资讯");
                ActivityUtils.push((Activity) context, WebViewMarkAct.class, intent);
            }
        });
        return convertView;
    }
}
