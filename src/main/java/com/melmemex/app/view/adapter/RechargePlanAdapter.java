/*
 * Lists the months of a recharge plan in rchge_plan_list_itemview rows. Each row shows the period
 * as 第N个月, a date, and the price after a ￥ sign. The date comes from the success time when it is
 * non-zero and from the creation time otherwise, formatted as yyyy-MM-dd by
 * AppTools.timestampTotime.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.bean.RechargePlanBean;
import com.melmemex.app.utils.AppTools;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class RechargePlanAdapter extends SuperBaseAdapter<RechargePlanBean.DataBean> {
    private RechargePlanAdapter.OnItemClickListener onItemClickListener;
    List<RechargePlanBean.DataBean> data = new ArrayList<RechargePlanBean.DataBean>();
    Context context;
    public RechargePlanAdapter(Context context, List<RechargePlanBean.DataBean> data) {
        super(context, data);
        this.context= context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargePlanBean.DataBean item, int position) {
        TextView num = holder.getView(R.id.num);
        TextView time = holder.getView(R.id.time);
        TextView price = holder.getView(R.id.price);

        // For example, periods 3 is shown as 第3个月.
        num.setText("第"+item.getPeriods()+"个月");
        // A success time of 0 falls back to the creation time, so every row gets a date. For
        // example, success 0 with a set creation time shows the creation day.
        if (item.getSuccess_time()==0){
            time.setText(AppTools.timestampTotime(item.getCreate_time(),"yyyy-MM-dd"));
        }else {
            time.setText(AppTools.timestampTotime(item.getSuccess_time(),"yyyy-MM-dd"));
        }

        price.setText("￥"+item.getPrice());
    }

    @Override
    protected int getItemViewLayoutId(int position, RechargePlanBean.DataBean item) {
        return R.layout.rchge_plan_list_itemview;
    }

    public void setOnItemClickListener(RechargePlanAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick( int position);
    }

}
