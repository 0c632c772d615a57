/*
 * Binds shop product entries into shop_list_item rows showing the title, a discounted price, a
 * monthly payment figure and a rounded cover image. Both amounts arrive as strings, are parsed to
 * doubles and are passed through AppTools.toWanNumber before a currency sign is prefixed. Tapping
 * a row opens ProductDetailAct with the product id as the "id" extra. The stored context serves as
 * Glide's host and, cast to Activity, as the screen that launches the detail page.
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
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.activity.ProductDetailAct;
import com.melmemex.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class ShopAdapter extends SuperBaseAdapter<ShopCarBean.DataBean.ShopIndexBean> {

    private OnItemClickListener onItemClickListener;
    /**
     * Must be an Activity instance, because the click handler casts it to Activity and the cast
     * throws ClassCastException for any other Context.
     */
    Context context;

    public ShopAdapter(Context context, List<ShopCarBean.DataBean.ShopIndexBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopCarBean.DataBean.ShopIndexBean item, final int position) {
        final TextView product_name= holder.getView(R.id.product_name);
        final TextView product_price= holder.getView(R.id.product_price);
        final TextView productCount= holder.getView(R.id.product_count);
        ImageView product_img= holder.getView(R.id.product_img);
        LinearLayout home_list_item_view= holder.getView(R.id.home_list_item_view);

        product_name.setText(item.getTitle());
        // getMonthly() must hold a numeric string, because Double.parseDouble throws
        // NumberFormatException on other text and NullPointerException on null, which aborts
        // binding this row.
        productCount.setText("月供￥" + AppTools.toWanNumber(Double.parseDouble(item.getMonthly())));
        String shoufu=AppTools.toWanNumber(Double.parseDouble(item.getDis_price()));
        product_price.setText("￥"+shoufu);
        // A fresh options object is built on every bind, with corner radius 5 applied as an
        // optional transform and product_null_icon shown when the cover fails to load.
        final RequestOptions requestOptions =new RequestOptions();
        requestOptions.optionalTransform(new GlideRoundTransform(context, 5));
        requestOptions.error(R.mipmap.product_null_icon);
        Glide.with(context).load(item.getCover())
                .apply(requestOptions)
                .into(product_img);


        //点击条目的打开一个页面
        home_list_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // The detail screen finds the product by this "id" key, so the key must match what
                // ProductDetailAct reads.
                intent.putExtra("id",item.getId());
                ActivityUtils.push((Activity) context, ProductDetailAct.class,intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, ShopCarBean.DataBean.ShopIndexBean product) {
        return R.layout.shop_list_item;
    }

     public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener=listener;
    }
}
