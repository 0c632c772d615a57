/*
 * Feeds a ListView of bank cards from the recharge data, one Select_bank_item row per card. Each
 * row shows the card number, the per-transaction and daily limits, and a logo chosen by the card's
 * bank code. ReflectUtils.injectViewHolder builds each row view once, and the view's tag carries
 * its holder for reuse. The type passed to the constructor decides whether rows show the
 * select_bank_item_bind control. With type 1, tapping that control reports the row position to the
 * listener from setOnItemDeleteClickListener, so that listener has to be set before such a row is
 * tapped.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melmemex.app.R;
import com.melmemex.app.bean.RechargeBean;
import com.melmemex.app.framework.reflection.ReflectUtils;
import com.melmemex.app.view.viewholder.Select_bank_item;

import java.util.List;

public class RechargeAdapter extends BaseAdapter {
    private Context context;
    private List<RechargeBean.DataBean.BanksBean> list;
    private LayoutInflater m_inflater;
    private onItemDeleteListener mOnItemDeleteListener;
    /**
     * A value of 1 shows the bind control on every row; any other value hides it on every row.
     */
    private int type;
    public RechargeAdapter(Context context,List<RechargeBean.DataBean.BanksBean> list,int type) {
        this.context = context;
        this.list = list;
        m_inflater = LayoutInflater.from(context);
        this.type =type;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView shows nothing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean as Object, so callers cast it to BanksBean.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids stay stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Select_bank_item holder;
        // A holder is built only when the ListView has no recycled view to offer. Otherwise the
        // holder is read back from the tag, and its views are not looked up again.
        if (convertView == null) {
            holder = ReflectUtils.injectViewHolder(Select_bank_item.class, LayoutInflater.from(context), null);
            convertView = holder.getRootView();
            convertView.setTag(holder);
        } else {
            holder = (Select_bank_item) convertView.getTag();
        }
        final RechargeBean.DataBean.BanksBean bean = list.get(position);

        if (type==1){
            holder.select_bank_item_bind.setVisibility(View.VISIBLE);
            // 点击
            holder.select_bank_item_bind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemDeleteListener.onDeleteClick(position);
                }
            });
        }else {
            holder.select_bank_item_bind.setVisibility(View.GONE);
        }

        holder.select_bank_item_name.setText(bean.getBankCardNo());
        // The two limits are joined to fixed labels with no separator. For example, limits 5000
        // and 20000 give 每笔限额5000每日限额20000.
        holder.select_bank_item_xian.setText("每笔限额"+bean.getEveryLimit()+"每日限额"+bean.getDailyLimit());
        // bank code picks the bank logo
        if (bean.getBankCode().equals("313345400010")){
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.mintaiyinhang);
        }else if (bean.getBankCode().equals("102100099996")){
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.gongshangyinhang);
        }else if (bean.getBankCode().equals("103100000026")){
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.nongyeyinhang);
        }else if (bean.getBankCode().equals("104100000004")){
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.zhongguoyinhang);
        }else if (bean.getBankCode().equals("105100000017")){
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.jiansheyinhang);
        }else if (bean.getBankCode().equals("301290000007")){
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.jiaotongyinhang);
        }else if (bean.getBankCode().equals("302100011000")){
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.zhongxinyinhang);
        }else if (bean.getBankCode().equals("303100000006")){
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.guangdayinhang);
        }else if (bean.getBankCode().equals("305100000013")){
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.minshengyinhang);
        }else if (bean.getBankCode().equals("308584000013")){
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.zhaoshangyinhang);
        }else if (bean.getBankCode().equals("310290000013")){
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.pufayinhang);
        }else if (bean.getBankCode().equals("313331000014")){
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.hangzhouyinhang);
        }else {
            // Resource 0 clears the background. A recycled row then drops the previous card's logo
            // when the code matches none of the branches above.
            holder.select_bank_item_iv.setBackgroundResource(0);
        }

        return convertView;
    }
    public void setOnItemDeleteClickListener(onItemDeleteListener onItemDeleteListener) {
        this.mOnItemDeleteListener = onItemDeleteListener;
    }
    /**
     * Receives the position of the row whose bind control was tapped.
     */
    public interface onItemDeleteListener {
        void onDeleteClick(int i);
    }
}
