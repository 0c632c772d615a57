/*
 * Binds car category entries into shop_cartype_list_item rows, each with a name and a picture
 * loaded by Glide. When a picture fails to load, product_null_icon is shown instead. A tap on the
 * row launches CarListAct with the category's id and name as the "id" and "name" extras. The
 * stored context is used both for Glide and, cast to Activity, as the screen that pushes the list
 * page.
 */
package com.melmemex.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melmemex.app.R;
import com.melmemex.app.bean.ShopCarBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.view.activity.CarListAct;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class ShopCarTypeAdapter extends SuperBaseAdapter<ShopCarBean.DataBean.ProClassBean> {

    private OnItemClickListener onItemClickListener;
    /**
     * Must be an Activity, since the click handler casts it before pushing CarListAct.
     */
    Context context;

    public ShopCarTypeAdapter(Context context, List<ShopCarBean.DataBean.ProClassBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopCarBean.DataBean.ProClassBean item, int position) {
        final TextView car_name= holder.getView(R.id.car_name);
        ImageView car_img= holder.getView(R.id.car_img);
        LinearLayout item_view= holder.getView(R.id.item_view);

        // Only an error placeholder is set here, and no rounding transform, so pictures keep their
        // own corners.
        RequestOptions requestOptions =new RequestOptions();
        requestOptions.error(R.mipmap.product_null_icon);
        Glide.with(context).load(item.getPics())
                .apply(requestOptions)
                .into(car_img);
        car_name.setText(item.getName());

        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // The list screen receives both the category id and its display name from a single
                // tap.
                intent.putExtra("id",item.getId());
                intent.putExtra("name",item.getName());
                ActivityUtils.push((Activity) context, CarListAct.class,intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, ShopCarBean.DataBean.ProClassBean product) {
        return R.layout.shop_cartype_list_item;
    }

     public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener=listener;
    }
}
