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
 * 话费套餐: one cell a package (months and discount); the tapped cell is marked.
 */
public class PhoneRechargeAdapter extends SuperBaseAdapter<PhoneRechargeListBean.DataBean.PhoneTeamBean> {
    private int selected = -1;
    private OnItemClickListener onItemClickListener;

    public PhoneRechargeAdapter(Context context, List<PhoneRechargeListBean.DataBean.PhoneTeamBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final PhoneRechargeListBean.DataBean.PhoneTeamBean item, final int position) {
        TextView item_txt = holder.getView(R.id.item_txt);
        TextView item_sub_txt = holder.getView(R.id.item_sub_txt);
        item_txt.setText(item.getNum() + "个月");
        item_sub_txt.setText(item.getSale() + "折");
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
    protected int getItemViewLayoutId(int position, PhoneRechargeListBean.DataBean.PhoneTeamBean item) {
        return R.layout.price_grid_item;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
