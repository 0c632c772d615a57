/*
 * Binds category entries into shop_toppro_list_item tiles, each with a name and an icon loaded
 * through GlideApp. loadfaild_img is shown when an icon fails to load. A tile tap opens CarListAct
 * with the category's id and name as extras, which is the same destination and extras as the
 * category-type rows built from the same bean. The stored context is cast to Activity to push that
 * screen.
 */
package com.melmemex.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmemex.app.GlideApp;
import com.melmemex.app.R;
import com.melmemex.app.bean.ShopCarBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.view.activity.CarListAct;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class ShopTopProAdapter extends SuperBaseAdapter<ShopCarBean.DataBean.ProClassBean> {

    private OnItemClickListener onItemClickListener;
    /**
     * Must be an Activity, because the click handler casts it before pushing CarListAct.
     */
    Context context;

    public ShopTopProAdapter(Context context, List<ShopCarBean.DataBean.ProClassBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopCarBean.DataBean.ProClassBean item, int position) {
        final TextView product_name= holder.getView(R.id.product_name);
        ImageView icon= holder.getView(R.id.icon);
        LinearLayout item_view= holder.getView(R.id.item_view);

        // No rounding transform is applied, so icons keep their own shape, and loadfaild_img
        // covers load errors.
        GlideApp.with(context)
                .load(item.getPics())
                .error(R.mipmap.loadfaild_img)
                .into(icon);
        product_name.setText(item.getName());

        // The whole tile container is the tap target, not just the icon or text.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("id",item.getId());
                // Passing the name with the id gives the list screen both values from a single
                // tap.
                intent.putExtra("name",item.getName());
                ActivityUtils.push((Activity) context, CarListAct.class,intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, ShopCarBean.DataBean.ProClassBean product) {
        return R.layout.shop_toppro_list_item;
    }

     public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener=listener;
    }
}
