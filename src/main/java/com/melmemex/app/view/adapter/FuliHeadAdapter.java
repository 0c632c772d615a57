/*
 * Shows a list of image URL strings as tiles and hands taps to an optional listener set through
 * setOnItemClickListener. The adapter keeps the caller's list, so the caller must notify it after
 * changing that list.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melmemex.app.GlideApp;
import com.melmemex.app.R;

import java.util.List;

/**
 * 福利专区: a grid of promo pictures; a tap reports the picture's position.
 */
public class FuliHeadAdapter extends RecyclerView.Adapter<FuliHeadAdapter.MyViewHolder> {
    /**
     * The caller's list is used as given, so its size directly sets getItemCount().
     */
    private final List<String> data;
    private final Context context;
    /**
     * May stay null. Taps are then ignored, not reported.
     */
    private OnItemClickListener onItemClickListener;

    public FuliHeadAdapter(List<String> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.fuli_head_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A failed load shows nodata_img.
        GlideApp.with(context).load(data.get(position)).error(R.mipmap.nodata_img).into(holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position as it was when the row was bound.
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the image view once per holder, so rebinding only reloads the picture.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }

    /**
     * Callers receive only the index and read the item from their own list.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
