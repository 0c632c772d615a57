/*
 * Recycler adapter that shows each price-range string in the text view of its own row layout, in
 * list order. It adds no click or selection handling; that is left to whatever hosts the list.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.melmemex.app.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 商城价格区间: one text cell a price range.
 */
public class ShopPriceTxtAdapter extends SuperBaseAdapter<String> {
    public ShopPriceTxtAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        TextView item_txt = holder.getView(R.id.item_txt);
        item_txt.setText(item);
    }

    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.shop_price_txt_item;
    }
}
