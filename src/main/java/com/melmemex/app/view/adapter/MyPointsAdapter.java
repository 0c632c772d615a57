/*
 * ListView adapter for the points history. getView reuses or inflates a row, then writes each
 * reward record's title, creation time and integral value into it exactly as given, with no
 * formatting of its own. Ids are the positions, so they change when the list does.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.bean.MyPointsBean;

import java.util.List;

/**
 * 积分明细: one row a points record with what it was for, when, and the points added or spent.
 */
public class MyPointsAdapter extends BaseAdapter {
    private final Context context;
    private final List<MyPointsBean.DataBean.RewardBean> list;

    public MyPointsAdapter(Context context, List<MyPointsBean.DataBean.RewardBean> list) {
        this.context = context;
        this.list = list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.points_item, parent, false);
        }
        MyPointsBean.DataBean.RewardBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.points_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.points_time)).setText(item.getCreate_time());
        ((TextView) convertView.findViewById(R.id.points_num)).setText(item.getIntegral());
        return convertView;
    }
}
