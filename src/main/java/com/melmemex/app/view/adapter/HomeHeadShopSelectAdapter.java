/*
 * Loads each image URL string into a rounded image with a fallback image for failed loads. A tap
 * on the image reports the row position to an optional listener. Every row uses the img_item_view
 * layout.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.melmemex.app.GlideApp;
import com.melmemex.app.R;
import com.melmemex.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class HomeHeadShopSelectAdapter extends SuperBaseAdapter<String> {
    Context context;
    public HomeHeadShopSelectAdapter(Context context, List<String> data) {
        super(context, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        ImageView news_img = holder.getView(R.id.news_img);
        GlideApp.with(context).load(item).transform(new GlideRoundTransform(context, 5)).error(R.mipmap.loadfaild_img).into(news_img);

        news_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener is set, so setting it late never crashes.
                if (onItemClickListener != null) {
                    // The position is captured at bind time and stays the same until the row is
                    // bound again.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.img_item_view;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }
}
