/*
 * Fills a ListView with repayment installments, one Repay_list_item row each, showing the title, a
 * date, the amount in 元, and a status control chosen by payStatus. Status 1 shows a 立即还款 button
 * that reports the row position to the listener from setOnItemDeleteClickListener. Status 2 shows
 * 已还款 with the actual payment date, and status 3 shows 还款申请中. ReflectUtils builds each holder
 * once, and the row view's tag keeps it for reuse.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melmemex.app.R;
import com.melmemex.app.bean.RepaymentBean;
import com.melmemex.app.framework.reflection.ReflectUtils;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.viewholder.Repay_list_item;

import java.util.List;

public class RepaymentAdapter extends BaseAdapter {
    private Context context;

    private List<RepaymentBean.DataBean.ListBean> list;
    private LayoutInflater m_inflater;
    private onItemDeleteListener mOnItemDeleteListener;

    public RepaymentAdapter(Context context,List<RepaymentBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
        m_inflater = LayoutInflater.from(context);
    }
    /**
     * Starts at -1; callers read and change it through getI and setI.
     */
    int i = -1;

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Repay_list_item viewHolder;
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(Repay_list_item.class, LayoutInflater.from(context), null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Repay_list_item) convertView.getTag();
        }
        final RepaymentBean.DataBean.ListBean bean = list.get(position);

        viewHolder.repay_item_name.setText(bean.getTitle());

        // Both dates are formatted before the status is checked, and only one of them is shown.
        String repay_time= AppTools.timestampTotime(bean.getRepayment_time(),"yyyy-MM-dd");
        String real_time= AppTools.timestampTotime(bean.getReal_time(),"yyyy-MM-dd");

        // A paid row (status 2) shows the real payment date; any other status shows the due date.
        // For example, an installment due on one day and paid on a later day shows the later day
        // once its status is 2.
        if (bean.getPayStatus()==2){
            viewHolder.repay_item_time.setText(""+real_time);
        }else {
            viewHolder.repay_item_time.setText(""+repay_time);
        }

        viewHolder.repay_item_money.setText(""+ AppTools.scienceTurnNum(bean.getValue())+"元");
        // Each handled status sets both the label and the button area, because a recycled view may
        // still show another status's layout.
        if (bean.getPayStatus() == 1){
            viewHolder.repay_item_daihuan.setVisibility(View.GONE);
            viewHolder.repay_item_ll_huan.setVisibility(View.VISIBLE);
            viewHolder.repay_item_huan.setText("立即还款");
            viewHolder.repay_item_huan.setBackgroundResource(R.drawable.sign_blue);
            viewHolder.repay_item_huan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so the listener must be set before a status 1
                    // row is tapped.
                    mOnItemDeleteListener.onDeleteClick(position);
                }
            });
        }else if (bean.getPayStatus()==2){
            viewHolder.repay_item_daihuan.setVisibility(View.VISIBLE);
            viewHolder.repay_item_ll_huan.setVisibility(View.GONE);
            viewHolder.repay_item_daihuan.setText("已还款");
        }else if (bean.getPayStatus() == 3){
            viewHolder.repay_item_daihuan.setVisibility(View.VISIBLE);
            viewHolder.repay_item_ll_huan.setVisibility(View.GONE);
            viewHolder.repay_item_daihuan.setText("还款申请中");
        }

        return convertView;
    }
    public void setOnItemDeleteClickListener(onItemDeleteListener onItemDeleteListener) {
        this.mOnItemDeleteListener = onItemDeleteListener;
    }
    public interface onItemDeleteListener {
        void onDeleteClick(int i);
    }
}
