/*
 * Fills a ListView with withdrawal records, one Record_listview_item row each. A row shows the
 * creation time to the second, the amount after a ￥ sign, and the status text. Rows whose status
 * is 3 show a refuse button, which reports the row position to the listener from
 * setOnItemRefuseListener; if no listener is set, the tap does nothing. ReflectUtils builds a
 * holder once per row view, and the view's tag keeps it for reuse.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melmemex.app.bean.RechargeRecordBean;
import com.melmemex.app.framework.reflection.ReflectUtils;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.viewholder.Record_listview_item;

import java.util.List;

public class RecordAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<RechargeRecordBean.DataBean.WithdrawalBean> mData;
    private Context context;
    private onItemRefuseListener onItemRefuseListener;
    public RecordAdapter(Context context, List<RechargeRecordBean.DataBean.WithdrawalBean> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = list;
    }

    @Override
    public int getCount() {
        // The list is read without a null check, so it must be non-null when the ListView asks for
        // the count.
        return mData.size();
    }

    @Override
    public RechargeRecordBean.DataBean.WithdrawalBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Record_listview_item viewHolder;
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(Record_listview_item.class, this.inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (Record_listview_item) convertView.getTag();
        }
        RechargeRecordBean.DataBean.WithdrawalBean bean = mData.get(position);
        String totime = AppTools.timestampTotime(bean.getCreate_time(), "yyyy-MM-dd HH:mm:ss");
        viewHolder.record_item_time.setText(totime);

        viewHolder.record_item_money.setText("￥"+bean.getMoney());
        viewHolder.record_item_type.setText(bean.getStatus_text());

        // Both branches set visibility, because a recycled view may have shown a status 3 record
        // before.
        if (bean.getStatus()==3){
            viewHolder.refuse_btn.setVisibility(View.VISIBLE);
        }else {
            viewHolder.refuse_btn.setVisibility(View.GONE);
        }

        // The listener is reattached on every bind, hidden button included, so the captured
        // position always matches the record now shown.
        viewHolder.refuse_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemRefuseListener!=null){
                    onItemRefuseListener.onRefuseClick(position);
                }
            }
        });


        return convertView;
    }

    public void setOnItemRefuseListener(RecordAdapter.onItemRefuseListener listener) {
        onItemRefuseListener = listener;
    }

    public interface onItemRefuseListener {
        void onRefuseClick(int index);
    }
}
