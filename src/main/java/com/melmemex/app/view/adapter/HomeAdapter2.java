/*
 * Fills each home-page product row with its title, sold count, price and a rounded cover image
 * loaded by Glide. Every row uses the home_list3 layout. Tapping a row opens ProductDetailAct with
 * the product id as the "id" extra. The context given to the constructor is used both for image
 * loading and as the Activity that starts the detail screen.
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
import com.melmemex.app.bean.HomeBean2;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.activity.ProductDetailAct;
import com.melmemex.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 *
 * 首页商品适配器
 */

public class HomeAdapter2 extends SuperBaseAdapter<HomeBean2.DataBean.ShopIndexBean> {
    Context context;
    public HomeAdapter2(Context context,List<HomeBean2.DataBean.ShopIndexBean> data) {
        super(context, data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder holder, HomeBean2.DataBean.ShopIndexBean item, int position) {
        TextView product_name = holder.getView(R.id.product_name);
        TextView product_price = holder.getView(R.id.product_price);
        TextView product_count= holder.getView(R.id.product_count);
        ImageView product_img = holder.getView(R.id.product_img);
        LinearLayout home_list_item_view = holder.getView(R.id.home_list_item_view);

        product_name.setText(item.getTitle());
        product_count.setText("已售"+item.getSold_num()+"件");
        // A dis_price that is not numeric makes parseDouble throw NumberFormatException, and this
        // row's binding stops there.
        String shoufu = AppTools.toWanNumber(Double.parseDouble(item.getDis_price()));
        product_price.setText("￥"+shoufu);
        RequestOptions requestOptions = new RequestOptions();
        // optionalTransform applies the rounding only where Glide can transform the loaded
        // resource type.
        requestOptions.optionalTransform(new GlideRoundTransform(context, 5));
        // This image replaces the cover when the load fails.
        requestOptions.error(R.mipmap.product_null_icon);
        Glide.with(context).load(item.getCover()).apply(requestOptions).into(product_img);

        // A new listener is set on every bind, replacing the one a recycled row carried, so each
        // tap uses the item bound last.
        home_list_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("id",item.getId());
                // The cast requires the constructor's context to be an Activity; any other context
                // throws ClassCastException on tap.
                ActivityUtils.push((Activity) context, ProductDetailAct.class,intent);
            }
        });


    }

    @Override
    protected int getItemViewLayoutId(int position, HomeBean2.DataBean.ShopIndexBean item) {
        return R.layout.home_list3;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }
}
