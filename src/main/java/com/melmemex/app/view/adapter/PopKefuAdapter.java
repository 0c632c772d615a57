/*
 * Recycler adapter that lists service phone numbers as plain text rows. A tap passes the row's
 * string unchanged to AppTools.callTel with the adapter's context, which therefore must be an
 * Activity.
 */
package com.melmemex.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.utils.AppTools;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 客服列表 in the car detail popup: one row a service phone number; a tap dials it.
 */
public class PopKefuAdapter extends SuperBaseAdapter<String> {
    private final Context context;

    public PopKefuAdapter(Context context, List<String> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final String item, int position) {
        TextView item_txt = holder.getView(R.id.item_txt);
        item_txt.setText(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is handed over exactly as shown in the row, so any spaces or dashes
                // in the data reach callTel as well.
                AppTools.callTel((Activity) context, item);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.pop_kefu_item;
    }
}
