package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.bean.PhoneRechargeListBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 话费直充面额: one cell a face value with its price; the tapped cell is marked.
 */
public class PhoneRecharge2Adapter extends SuperBaseAdapter<PhoneRechargeListBean.DataBean.RechargeBean> {
    private int selected = -1;
    private OnItemClickListener onItemClickListener;

    public PhoneRecharge2Adapter(Context context, List<PhoneRechargeListBean.DataBean.RechargeBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final PhoneRechargeListBean.DataBean.RechargeBean item, final int position) {
        TextView item_txt = holder.getView(R.id.item_txt);
        TextView item_sub_txt = holder.getView(R.id.item_sub_txt);
        item_txt.setText(item.getPrice() + "元");
        item_sub_txt.setText("售价" + item.getDis_price() + "元");
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = position;
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, PhoneRechargeListBean.DataBean.RechargeBean item) {
        return R.layout.price_grid_item;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
