/*
 * Binds each recharge plan entry into a pop_rchge_plan_itemview row that shows its number, time
 * and price, and passes row taps, by position, to a listener registered with
 * setOnItemClickListener. The SuperBaseAdapter base class drives binding: it asks
 * getItemViewLayoutId for the row layout, then calls convert for each item to fill it.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.bean.PhoneRechargeListBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class PopRechargePlanAdapter extends SuperBaseAdapter<PhoneRechargeListBean.DataBean.PlanBean> {
    private PopRechargePlanAdapter.OnItemClickListener onItemClickListener;
    List<PhoneRechargeListBean.DataBean.PlanBean> data = new ArrayList<PhoneRechargeListBean.DataBean.PlanBean>();
    Context context;
    public PopRechargePlanAdapter(Context context, List<PhoneRechargeListBean.DataBean.PlanBean> data) {
        super(context, data);
        this.context= context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, PhoneRechargeListBean.DataBean.PlanBean item, final int position) {
        TextView num = holder.getView(R.id.num);
        TextView time = holder.getView(R.id.time);
        TextView price = holder.getView(R.id.price);

        // Prefixing an empty string passes the value as text, so TextView never reads a numeric
        // value as a string resource id.
        num.setText(""+item.getNo());
        time.setText(item.getTime());
        price.setText(""+item.getPrice());
        // A tapped row goes to the listener the popup set, if any.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is the one captured when this row was last bound, so the
                    // listener should look the plan up by index in the adapter's current list.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, PhoneRechargeListBean.DataBean.PlanBean item) {
        return R.layout.pop_rchge_plan_itemview;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Receives the index of the tapped row, as bound in convert.
     */
    public interface OnItemClickListener {
        void onItemClick( int position);
    }

}
