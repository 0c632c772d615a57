/*
 * Base class for the price grids: subclasses supply only the two strings per item, and convert
 * puts them into the shared cell layout. The adapter owns one selected index, which starts at -1
 * so no cell is marked. A tap stores the cell's position, rebinds every cell so the old one loses
 * its mark, and then tells the listener.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melmemex.app.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * A grid of choices (amounts, face values, packages): one cell each with a title and a subtitle;
 * the tapped cell is marked and reported.
 */
public abstract class PriceCellAdapter<T> extends SuperBaseAdapter<T> {
    private int selected = -1;
    private OnItemClickListener onItemClickListener;

    public PriceCellAdapter(Context context, List<T> data) {
        super(context, data);
    }

    protected abstract String title(T item);

    protected abstract String subtitle(T item);

    @Override
    protected void convert(BaseViewHolder holder, final T item, final int position) {
        TextView item_txt = holder.getView(R.id.item_txt);
        TextView item_sub_txt = holder.getView(R.id.item_sub_txt);
        item_txt.setText(title(item));
        item_sub_txt.setText(subtitle(item));
        // The selected state is set on every bind, not only when true, so a recycled cell does not
        // keep an old mark.
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = position;
                // Rebinding all cells is what clears the previous choice. Tapping 2 and then 5
                // sets selected to 5, and cell 2 then binds with 2 == 5 false.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, T item) {
        return R.layout.price_grid_item;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
