/*
 * Feeds a ListView with capital record entries (CapitalRecordBean.DataBean.ListBean) using the
 * BaseAdapter convertView pattern. getView creates a MyZiJinHistory_listview_item holder through
 * ReflectUtils only when no recycled view is passed in, keeps it as the view's tag, and reuses it
 * after that. It then sets the time, a title, state text and an icon chosen by record type, and
 * the amount followed by 元.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melmemex.app.R;
import com.melmemex.app.bean.CapitalRecordBean;
import com.melmemex.app.framework.reflection.ReflectUtils;
import com.melmemex.app.view.viewholder.MyZiJinHistory_listview_item;

import java.util.List;

public class MyZiJinHistoryAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list is held by reference, so changes to it show after notifyDataSetChanged,
     * and a null list makes getCount throw.
     */
    private List<CapitalRecordBean.DataBean.ListBean> mData;// 数据源
    private int status;

    public MyZiJinHistoryAdapter(Context context, List<CapitalRecordBean.DataBean.ListBean> sites) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = sites;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CapitalRecordBean.DataBean.ListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay valid only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyZiJinHistory_listview_item viewHolder;
        // The holder is built once for each new row and stored in the tag, so recycled rows skip
        // the reflective inflation.
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(MyZiJinHistory_listview_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyZiJinHistory_listview_item) convertView.getTag();
        }
        CapitalRecordBean.DataBean.ListBean bean = mData.get(position);
        viewHolder.account_zijin_time.setText(bean.getAddTime());
        //类型：0购买产品,1充值,其他提现
        int type = bean.getType();
        // Every type other than 0 or 1, negative values included, falls into the last branch.
        if (type == 0) {
            viewHolder.account_zijin_title.setText("购买产品");
            viewHolder.account_zijin_state.setText("购买成功");
            viewHolder.state_img.setImageResource(R.mipmap.goumai_icon);
        }else if(type== 1){
            viewHolder.account_zijin_title.setText("充值");
            viewHolder.account_zijin_state.setText("充值成功");
            viewHolder.state_img.setImageResource(R.mipmap.chongzhi_icon);
        }else {
            viewHolder.account_zijin_title.setText("提现");
            viewHolder.account_zijin_state.setText("提现成功");
            viewHolder.state_img.setImageResource(R.mipmap.tixian_icon);
        }
        // A negative value keeps the minus sign from its own string form; a value of -50 is shown
        // as -50 followed by 元.
        if(bean.getValue()<0){
            viewHolder.account_zijin_amount_txt.setText(bean.getValue() + "元");
        }else {
            viewHolder.account_zijin_amount_txt.setText("" +bean.getValue() + "元");
        }
        return convertView;
    }
}
