/*
 * Shows bank limit rows in a ListView: each bank entry becomes one row with its name and its
 * per-transaction and per-day limits. Rows are recycled through a view holder kept in the row's
 * tag.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melmemex.app.bean.BankListBean;
import com.melmemex.app.framework.reflection.ReflectUtils;
import com.melmemex.app.view.viewholder.Limite_bank_item;

import java.util.List;

public class LimiteXplainAdapter extends BaseAdapter {

    private Context context;

    private List<BankListBean.DataBean.ListBean> list;
    private LayoutInflater m_inflater;

    public LimiteXplainAdapter(Context context, List<BankListBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
        m_inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows. That means getItem and
        // getView, which index the list directly, are not reached.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Limite_bank_item holder;
        if (convertView == null) {
            // The holder is created once per new row and stored as the tag. Recycled rows take the
            // else branch and reuse it.
            holder = ReflectUtils.injectViewHolder(Limite_bank_item.class, LayoutInflater.from(context), null);
            convertView = holder.getRootView();
            convertView.setTag(holder);
        } else {
            holder = (Limite_bank_item) convertView.getTag();
        }
        BankListBean.DataBean.ListBean bankListBean = list.get(position);
        holder.limite_xplain_name.setText(bankListBean.getBank_name());
        // Example: per_transaction 5000 and per_day 20000 give "5000/笔,   20000/日".
        holder.limite_xplain_num.setText(bankListBean.getPer_transaction() + "/笔,   " + bankListBean.getPer_day() + "/日");
        return convertView;
    }

}
