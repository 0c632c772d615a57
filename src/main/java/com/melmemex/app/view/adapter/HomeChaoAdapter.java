/*
 * Shows recommended shop products in a horizontal strip with name, price and picture. Taps report
 * the row index to a listener set through setOnItemClickListener, and the caller maps that index
 * back to its own list. The list is the caller's own, so changes to it need a notify call.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmemex.app.GlideApp;
import com.melmemex.app.R;
import com.melmemex.app.bean.HomeBean2;

import java.util.List;

/**
 * 首页超值推荐: a horizontal strip of products; a tap reports the product's position.
 */
public class HomeChaoAdapter extends RecyclerView.Adapter<HomeChaoAdapter.MyViewHolder> {
    /**
     * The caller's list is used as given, and getItemCount() returns its size.
     */
    private final List<HomeBean2.DataBean.ShopChaoBean> data;
    private final Context context;
    /**
     * May be null. Taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public HomeChaoAdapter(List<HomeBean2.DataBean.ShopChaoBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.home_chao_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        HomeBean2.DataBean.ShopChaoBean item = data.get(position);
        holder.product_name.setText(item.getTitle());
        // Puts a ￥ sign before the server's price: "99" shows as "￥99".
        holder.product_price.setText("￥" + item.getPrice());
        // A failed load shows nodata_img.
        GlideApp.with(context).load(item.getImages()).error(R.mipmap.nodata_img).into(holder.product_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the index captured when the row was bound.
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
     * Caches the three views, so rebinding only changes their contents.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView product_img;
        TextView product_name;
        TextView product_price;

        MyViewHolder(View itemView) {
            super(itemView);
            product_img = itemView.findViewById(R.id.product_img);
            product_name = itemView.findViewById(R.id.product_name);
            product_price = itemView.findViewById(R.id.product_price);
        }
    }

    /**
     * i is the adapter position of the tapped product.
     */
    public interface OnItemClickListener {
        void onClick(int i);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
