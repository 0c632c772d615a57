/*
 * Binds a ranked lender list into a ListView. Each ListBean in the supplied list becomes one row
 * showing its due capital in 元, its mobile and its rank. getView reuses row views through a view
 * holder kept in the row's tag, so it must reset every visual property it changes on each call.
 * The first three rows are styled as a podium: a medal icon replaces the rank text and both the
 * amount and the mobile use the theme colour. Later rows show the numeric rank in grey tones.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melmemex.app.R;
import com.melmemex.app.bean.LendlistBean;
import com.melmemex.app.framework.reflection.ReflectUtils;
import com.melmemex.app.view.viewholder.Lend_list_item;

import java.util.List;

public class LendListAdapter extends BaseAdapter {

    private Context context;

    private List<LendlistBean.DataBean.ListBean> mData;
    private LayoutInflater inflater;

    private int status;

    /**
     * The list is held as passed, not copied, so the caller's later changes show after
     * notifyDataSetChanged. It must be non-null because getCount reads its size.
     */
    public LendListAdapter(Context context, List<LendlistBean.DataBean.ListBean> data) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }


    @Override
    public LendlistBean.DataBean.ListBean getItem(int position) {
        return mData.get(position);
    }


    /**
     * The row id is simply the position, so ids change when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Lend_list_item viewHolder;
        // A null convertView means no recycled row is available. The holder is then built via
        // ReflectUtils with no parent and tagged onto its root view, so later calls fetch it back
        // with getTag instead of building it again.
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(Lend_list_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Lend_list_item) convertView.getTag();
        }
        LendlistBean.DataBean.ListBean object = mData.get(position);
        viewHolder.invest_amount.setText(object.getDue_capital() + "元");
        // Appending "" turns the value into text, so a numeric value is shown rather than passed
        // to setText as a resource id. A null reference shows as "null".
        viewHolder.mobile.setText(object.getMobile() + "");
        viewHolder.rank_txt.setText(object.getRank() + "");

        // Styling follows the list position, not the rank value: positions 0, 1 and 2 get the
        // num1, num2 and num3 icons. Every branch sets both views' visibility and both text
        // colours. Without that, a recycled row would keep the previous row's styling, such as a
        // medal icon on row 7.
        if (position == 0) {
            viewHolder.rank_txt.setVisibility(View.GONE);
            viewHolder.front_icon.setImageResource(R.mipmap.num1_icon);
            viewHolder.front_icon.setVisibility(View.VISIBLE);
            viewHolder.invest_amount.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            viewHolder.mobile.setTextColor(context.getResources().getColor(R.color.zhuti_org));
        } else if (position == 1) {
            viewHolder.rank_txt.setVisibility(View.GONE);
            viewHolder.front_icon.setVisibility(View.VISIBLE);
            viewHolder.front_icon.setImageResource(R.mipmap.num2_icon);
            viewHolder.invest_amount.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            viewHolder.mobile.setTextColor(context.getResources().getColor(R.color.zhuti_org));
        } else if (position == 2) {
            viewHolder.rank_txt.setVisibility(View.GONE);
            viewHolder.front_icon.setVisibility(View.VISIBLE);
            viewHolder.front_icon.setImageResource(R.mipmap.num3_icon);
            viewHolder.invest_amount.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            viewHolder.mobile.setTextColor(context.getResources().getColor(R.color.zhuti_org));
        } else {
            // Rows from position 3 onward show the rank text instead of an icon. The amount is
            // darker (color_222222) than the mobile (color_666666).
            viewHolder.rank_txt.setVisibility(View.VISIBLE);
            viewHolder.front_icon.setVisibility(View.GONE);
            viewHolder.invest_amount.setTextColor(context.getResources().getColor(R.color.color_222222));
            viewHolder.mobile.setTextColor(context.getResources().getColor(R.color.color_666666));
        }


        return convertView;


    }
}
