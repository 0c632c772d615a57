/*
 * A RecyclerView adapter for oil-card packages. Each row inflates home_head_oid_item into a
 * ButterKnife-bound holder. Binding writes the months, price, discount price and sale, and picks a
 * hot or recommended tag icon from the bean's tag text. A null list is shown as empty, and a click
 * listener can be stored through the setter.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmemex.app.R;
import com.melmemex.app.bean.HomeBean2;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 首页油卡商品适配器
 */

public class HomeOidAdapter extends RecyclerView.Adapter<HomeOidAdapter.MyViewHolder> {
    int type;
    int planType;
    private List<HomeBean2.DataBean.OilIndexBean> mList = new ArrayList<>();
    private PlanDetailTallyAdapter tallyAdapter;
    private Context context;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;

    public HomeOidAdapter(Context context, List<HomeBean2.DataBean.OilIndexBean> mList) {
        this.mList = mList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // while leaving the attaching to RecyclerView.
        return new MyViewHolder(inflater.inflate(R.layout.home_head_oid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The row is looked up by position on every bind, so the list must not be shortened
        // without notifying the adapter.
        HomeBean2.DataBean.OilIndexBean listBean = mList.get(position);
        holder.month.setText(listBean.getNum() + "个月");
        holder.product_price.setText("￥" + listBean.getPrice());
        holder.discount.setText("折扣价：" + listBean.getDis_price());
        holder.zheshu.setText(listBean.getSale() + "折");
        // Only the exact text "热门" gets the hot icon; any other tag, including an empty one, gets
        // the recommended icon, and a null tag throws NullPointerException.
        if (listBean.getTag().equals("热门")) {
            holder.tag_icon.setImageResource(R.mipmap.tag_hot);
        } else {
            holder.tag_icon.setImageResource(R.mipmap.tag_tuijian);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows, so onBindViewHolder is never reached for it.
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int i);
    }

    /**
     * The bound fields are package-private because the generated binding class assigns them
     * directly.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.month)
        TextView month;
        @BindView(R.id.product_price)
        TextView product_price;
        @BindView(R.id.discount)
        TextView discount;
        @BindView(R.id.zheshu)
        TextView zheshu;
        @BindView(R.id.tag_icon)
        ImageView tag_icon;
        @BindView(R.id.tem_view)
        RelativeLayout tem_view;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the generated binding for this class and fills the annotated
            // fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
