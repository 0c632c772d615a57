/*
 * Binds selected product entries into home_list3 rows with the title, an original price drawn
 * struck through, a discounted price and a cover with rounded corners loaded through the generated
 * GlideApp API. Prices are shown exactly as the bean returns them, with only a currency sign
 * prefixed, so no AppTools formatting or number parsing takes place. Tapping a row opens
 * ProductDetailAct with the product id as the "id" extra. The stored context is cast to Activity
 * to launch it.
 */
package com.melmemex.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmemex.app.GlideApp;
import com.melmemex.app.R;
import com.melmemex.app.bean.ShopSelectBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.view.activity.ProductDetailAct;
import com.melmemex.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class ShopSelectAdapter extends SuperBaseAdapter<ShopSelectBean.DataBean> {

    private OnItemClickListener onItemClickListener;
    /**
     * Must be an Activity, as the click handler casts it to push the detail screen.
     */
    Context context;

    public ShopSelectAdapter(Context context, List<ShopSelectBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopSelectBean.DataBean item, final int position) {
        final TextView product_name= holder.getView(R.id.product_name);
        final TextView product_price= holder.getView(R.id.product_price);
        final TextView product_count= holder.getView(R.id.product_count);
        ImageView product_img= holder.getView(R.id.product_img);
        LinearLayout home_list_item_view= holder.getView(R.id.home_list_item_view);

        product_name.setText(item.getTitle());
        product_count.setText("￥"+item.getPrice());
        // setFlags replaces the paint's flags instead of adding to them, so ANTI_ALIAS_FLAG is
        // included to keep the struck text smooth. The call runs on every bind, so recycled rows
        // keep the strike.
        product_count.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间横线
        product_price.setText("￥"+item.getDis_price());
        // Clears any background the layout gives this view, so only the struck price text shows.
        product_count.setBackground(null);
        // Corners are rounded with radius 10, and product_null_icon replaces a cover that fails to
        // load.
        GlideApp.with(context).load(item.getCover())
                .transform(new GlideRoundTransform(context,10))
                .error(R.mipmap.product_null_icon)
                .into(product_img);


        home_list_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // ProductDetailAct reads the product from this "id" extra.
                intent.putExtra("id",item.getId());
                ActivityUtils.push((Activity) context, ProductDetailAct.class,intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, ShopSelectBean.DataBean product) {
        return R.layout.home_list3;
    }

     public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener=listener;
    }
}
