/*
 * ListView adapter for invite records. getView reuses a recycled row when one is given, or else
 * inflates the row layout. It then writes the record's mobile, name and creation time into the
 * row's three text fields. The list is stored as passed in, so changes to it show only after
 * notifyDataSetChanged.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.bean.InviteRecordBean;

import java.util.List;

/**
 * 邀请记录: one row an invited friend with phone, name and join time.
 */
public class InviteFriendAdapter extends BaseAdapter {
    private final Context context;
    private final List<InviteRecordBean.DataBean> list;

    public InviteFriendAdapter(Context context, List<InviteRecordBean.DataBean> list) {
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
        // The position doubles as the id, so ids do not stay with a record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it; the ListView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.invite_friend_item, parent, false);
        }
        InviteRecordBean.DataBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.invite_friend_item_phone)).setText(item.getMobile());
        ((TextView) convertView.findViewById(R.id.invite_friend_item_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.invite_friend_item_time)).setText(item.getCreate_time());
        return convertView;
    }
}
