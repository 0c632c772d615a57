/*
 * Binds gold-coin records into a ListView with recycled rows. Each row shows the record's interest
 * as a rate, the same interest as a "+…%加息券" label, and the coins received followed by the jinbi
 * string resource.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melmemex.app.R;
import com.melmemex.app.bean.MyGoldBean;
import com.melmemex.app.framework.reflection.ReflectUtils;
import com.melmemex.app.view.viewholder.MyGold_listview_item;

import java.util.List;

public class MyGoldAdapter extends BaseAdapter {

    private Context context;

    private List<MyGoldBean.DataBean.ListBean> mData;
    private LayoutInflater inflater;

    /**
     * data must be non-null, because getCount reads its size. The list is held as passed, not
     * copied.
     */
    public MyGoldAdapter(Context context, List<MyGoldBean.DataBean.ListBean> data) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }


    @Override
    public MyGoldBean.DataBean.ListBean getItem(int position) {
        return mData.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyGold_listview_item viewHolder;
        if (convertView == null) {
            // The holder is built once per new row and stored as the tag, so recycled rows skip
            // creating it again.
            viewHolder = ReflectUtils.injectViewHolder(MyGold_listview_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyGold_listview_item) convertView.getTag();
        }
        // Example: interest 1.5 and rx_gold 20 show "1.5%", "+1.5%加息券" and "20" followed by the
        // jinbi text.
        MyGoldBean.DataBean.ListBean object = mData.get(position);

        //利率
        viewHolder.my_gold_item_interest.setText(object.getInterest() + "%");

        //显示的加息券
        viewHolder.my_gold_item_apr.setText("+" + object.getInterest() + "%加息券");

        //获得的金币
        viewHolder.my_gold_item_rx_gold.setText(object.getRx_gold() + context.getString(R.string.jinbi));

        return convertView;
    }

}
