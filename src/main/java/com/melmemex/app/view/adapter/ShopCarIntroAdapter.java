/*
 * Recycler adapter that puts each string of the list into the single text view of the intro-line
 * layout, one row per string, with no click handling. Rows appear in list order, and an empty list
 * shows no rows.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.melmemex.app.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 商城车型介绍: one text cell a line of the shop's car introduction.
 */
public class ShopCarIntroAdapter extends SuperBaseAdapter<String> {
    public ShopCarIntroAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        TextView item_txt = holder.getView(R.id.item_txt);
        item_txt.setText(item);
    }

    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.shop_intro_txt_item;
    }
}
