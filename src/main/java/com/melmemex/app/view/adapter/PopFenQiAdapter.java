/*
 * Recycler adapter for installment plans in the car detail popup. Each row shows the plan's key
 * name and its price, passed through AppTools.toWanNumber with 元 appended. A tap reports the bound
 * position to the listener if one is set. The adapter keeps no selection state of its own; the
 * listener decides what choosing a plan does.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.bean.CarShopDetailBean;
import com.melmemex.app.utils.AppTools;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 分期方案 in the car detail popup: one row a plan with its price; a tap chooses it.
 */
public class PopFenQiAdapter extends SuperBaseAdapter<CarShopDetailBean.DataBean.SpecBean> {
    private OnItemClickListener onItemClickListener;

    public PopFenQiAdapter(Context context, List<CarShopDetailBean.DataBean.SpecBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarShopDetailBean.DataBean.SpecBean item, final int position) {
        TextView item_txt = holder.getView(R.id.item_txt);
        TextView item_sub_txt = holder.getView(R.id.item_sub_txt);
        item_txt.setText(item.getKey_name());
        // price arrives as a string. Double.parseDouble throws NumberFormatException on text that
        // is not a number and NullPointerException on null, either of which fails the bind.
        item_sub_txt.setText(AppTools.toWanNumber(Double.parseDouble(item.getPrice())) + "元");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, CarShopDetailBean.DataBean.SpecBean item) {
        return R.layout.pop_fenqi_item;
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
