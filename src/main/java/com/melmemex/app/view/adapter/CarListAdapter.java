/*
 * Binds each car row: title, formatted down payment, monthly payment and a rounded cover image. A
 * tap opens ProductCarDetailAct with the car's id. The stored context serves as the Glide host and
 * as the Activity used for navigation, so it must be an Activity.
 */
package com.melmemex.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melmemex.app.R;
import com.melmemex.app.bean.CarListBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.activity.ProductCarDetailAct;
import com.melmemex.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 车型列表: one row a car with its down payment and monthly payment; a tap opens the car's detail.
 */
public class CarListAdapter extends SuperBaseAdapter<CarListBean.DataBean.ProBean> {
    /**
     * Cast to Activity on tap, so passing a non-Activity context fails with a ClassCastException
     * at click time.
     */
    private final Context context;

    public CarListAdapter(Context context, List<CarListBean.DataBean.ProBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CarListBean.DataBean.ProBean item, int position) {
        ImageView product_img = holder.getView(R.id.product_img);
        TextView product_name = holder.getView(R.id.product_name);
        TextView product_price = holder.getView(R.id.product_price);
        TextView product_monthly = holder.getView(R.id.product_monthly);
        product_name.setText(item.getTitle());
        // dis_price must be a numeric string. A null or non-numeric value throws while the row
        // binds, before the toWanNumber formatting runs.
        product_price.setText("首付￥" + AppTools.toWanNumber(Double.parseDouble(item.getDis_price())));
        // The monthly payment is shown exactly as the server sent it, after the label and ￥ sign.
        product_monthly.setText("月供￥" + item.getMonthly());
        RequestOptions requestOptions = new RequestOptions();
        // Rounds the corners with radius 5. An optional transform is skipped for image types it
        // cannot handle instead of failing.
        requestOptions.optionalTransform(new GlideRoundTransform(context, 5));
        // A failed or null cover shows product_null_icon.
        requestOptions.error(R.mipmap.product_null_icon);
        Glide.with(context).load(item.getCover()).apply(requestOptions).into(product_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The detail screen gets only the id, under the key "id".
                intent.putExtra("id", item.getId());
                ActivityUtils.push((Activity) context, ProductCarDetailAct.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, CarListBean.DataBean.ProBean item) {
        return R.layout.car_list_item;
    }
}
