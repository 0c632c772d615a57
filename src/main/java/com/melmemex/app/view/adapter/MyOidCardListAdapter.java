/*
 * Recycler adapter for the user's fuel cards. convert fills in the name, card number and picture,
 * falling back to a default image, and wires up two click targets. Both the row and its delete
 * button only report the bound position to the listeners set through the two setters. Removing the
 * card and refreshing the list are left to whoever listens. Either listener may be left unset, and
 * then its tap does nothing.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmemex.app.GlideApp;
import com.melmemex.app.R;
import com.melmemex.app.bean.MyPersonalInfo;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 我的油卡: one row a fuel card; tapping the row or its delete button reports the position.
 */
public class MyOidCardListAdapter extends SuperBaseAdapter<MyPersonalInfo.DataBean.FuelcardBean> {
    private final Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemDelectListener delectListener;

    public MyOidCardListAdapter(Context context, List<MyPersonalInfo.DataBean.FuelcardBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyPersonalInfo.DataBean.FuelcardBean item, final int position) {
        ImageView card_img = holder.getView(R.id.card_img);
        TextView card_name = holder.getView(R.id.card_name);
        TextView card_num = holder.getView(R.id.card_num);
        TextView delete_btn = holder.getView(R.id.delete_btn);
        card_name.setText(item.getName());
        card_num.setText(item.getCardno());
        GlideApp.with(context).load(item.getPic()).error(R.mipmap.shiyou2).into(card_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // The delete button has its own click listener, so its tap goes to onItemDelectClick
        // rather than to the row's onItemClick.
        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delectListener != null) {
                    delectListener.onItemDelectClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, MyPersonalInfo.DataBean.FuelcardBean item) {
        return R.layout.my_oid_card_item;
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public interface OnItemDelectListener {
        void onItemDelectClick(int i);
    }

    /**
     * Replaces any earlier listener; passing null makes row taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setDelectListener(OnItemDelectListener listener) {
        this.delectListener = listener;
    }
}
