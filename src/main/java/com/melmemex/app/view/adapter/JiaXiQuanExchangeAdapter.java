/*
 * Grid adapter for exchanging rate coupons. Each cell shows the coupon's interest as "+N%加息券" and
 * its gold cost. The cell whose position equals selection is marked selected with the yellow
 * background, and every other cell gets the grey one. selection starts at -1, so no cell is marked
 * until setSelection is called.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.bean.MyGoldBean;

import java.util.List;

/**
 * 加息券兑换: one cell a rate coupon and its gold price; the chosen cell is marked.
 */
public class JiaXiQuanExchangeAdapter extends BaseAdapter {
    private final Context context;
    private final List<MyGoldBean.DataBean.ListBean> list;
    /**
     * -1 matches no position, meaning no coupon is chosen.
     */
    private int selection = -1;

    public JiaXiQuanExchangeAdapter(Context context, List<MyGoldBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * This only stores the index; the caller must call notifyDataSetChanged for the backgrounds to
     * redraw.
     */
    public void setSelection(int position) {
        selection = position;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.jiaxiquan_item, parent, false);
        }
        MyGoldBean.DataBean.ListBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.item_txt)).setText("+" + item.getInterest() + "%加息券");
        ((TextView) convertView.findViewById(R.id.item_sub_txt)).setText(item.getRx_gold() + "金币");
        convertView.setSelected(position == selection);
        // Both branches set a background because a recycled cell may still carry the highlighted
        // one.
        convertView.setBackgroundResource(position == selection ? R.drawable.rec_yellow_bg2 : R.drawable.rec_hui_bg);
        return convertView;
    }
}
