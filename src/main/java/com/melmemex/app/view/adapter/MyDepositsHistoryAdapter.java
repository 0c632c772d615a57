/*
 * Binds investment history records into a ListView, one recycled row per record. Each row shows
 * the date, project title, rate, invested total, interest and the full add time. A state badge is
 * visible only for records whose state text equals "已结束", and then it gets the jieshu background.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melmemex.app.R;
import com.melmemex.app.bean.MyDepositsHistorytBean;
import com.melmemex.app.framework.reflection.ReflectUtils;
import com.melmemex.app.view.viewholder.MyDepositsHistory_listview_item;

import java.util.List;

public class MyDepositsHistoryAdapter extends BaseAdapter {

    private Context context;

    private List<MyDepositsHistorytBean.DataBean.ListBean> mData;
    private LayoutInflater inflater;

    private int status;

    /**
     * data must be non-null, because getCount reads its size. The list is held as passed, not
     * copied.
     */
    public MyDepositsHistoryAdapter(Context context, List<MyDepositsHistorytBean.DataBean.ListBean> data, int status) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = data;
        this.status = status;
    }

    @Override
    public int getCount() {
        return mData.size();
    }


    @Override
    public MyDepositsHistorytBean.DataBean.ListBean getItem(int position) {
        return mData.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyDepositsHistory_listview_item viewHolder;
        if (convertView == null) {
            // New rows get a holder built via ReflectUtils and kept as the tag; recycled rows
            // fetch it back.
            viewHolder = ReflectUtils.injectViewHolder(MyDepositsHistory_listview_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyDepositsHistory_listview_item) convertView.getTag();
        }
        // add_time must be non-null and at least ten characters long. The date cell keeps only its
        // first ten characters via substring(0, 10), which throws otherwise.
        MyDepositsHistorytBean.DataBean.ListBean object = mData.get(position);

        //日期
        viewHolder.dh_item_time.setText(object.getAdd_time().substring(0, 10));


        //项目名称
        viewHolder.dh_item_name.setText(object.getTitle());
        //利率
        viewHolder.dh_item_rate.setText(object.getUser_interest() + "%");
        //金额
        viewHolder.dh_item_money.setText(object.getInv_total() + "元");
        //利息
        viewHolder.dh_item_interest.setText(object.getAccrual() + "元");
        // Unlike the date cell, this shows the whole add_time, untruncated.
        viewHolder.check_product_detail.setText(object.getAdd_time());

        //项目状态
        if (object.getState() != null) {
            // Only the exact text "已结束" shows the badge. Any other non-null state hides it, though
            // its text is still set. A null state hides it too. Every path sets the visibility, so
            // recycled rows never keep an old badge.
            if (object.getState().equals("已结束")) {
                viewHolder.touzi_type.setVisibility(View.VISIBLE);
                viewHolder.touzi_type.setBackground(context.getResources().getDrawable(R.mipmap.jieshu));
            } else {
                viewHolder.touzi_type.setVisibility(View.GONE);
            }
            viewHolder.touzi_type.setText(object.getState());
        } else {
            viewHolder.touzi_type.setVisibility(View.GONE);
        }

        return convertView;
    }
}
