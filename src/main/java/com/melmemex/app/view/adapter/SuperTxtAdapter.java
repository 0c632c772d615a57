/*
 * Shows a list of plain strings, one super_txt_item row each, and reports taps to an optional
 * listener by row position. The click handler sits on the holder's whole item view, so a tap
 * anywhere on the row counts, not just on the text.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melmemex.app.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class SuperTxtAdapter extends SuperBaseAdapter<String> {

    private OnItemClickListener onItemClickListener;
    Context context;

    public SuperTxtAdapter(Context context, List<String> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        TextView text= holder.getView(R.id.text);
        text.setText(item);
        // The listener is attached again on every bind, so each recycled row reports the position
        // it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the adapter run without a listener, and taps are then
                // ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, String product) {
        return R.layout.super_txt_item;
    }

     public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener=listener;
    }
}
