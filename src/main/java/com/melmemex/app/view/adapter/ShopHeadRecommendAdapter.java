/*
 * Binds recommended car entries into shop_head_recd_view cards showing the cover image, a price
 * formatted by AppTools.toWanNumber, the title and a monthly payment figure. A tap starts no
 * screen itself. Instead it forwards the row position to the listener set through
 * setOnItemClickListener, and does nothing if no listener is set. Glide loads the cover through
 * the stored context, with product_null_icon as the error image.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melmemex.app.R;
import com.melmemex.app.bean.ShopCarBean;
import com.melmemex.app.utils.AppTools;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class ShopHeadRecommendAdapter extends SuperBaseAdapter<ShopCarBean.DataBean.ShopYueBean> {

    private OnItemClickListener onItemClickListener;
    Context context;

    public ShopHeadRecommendAdapter(Context context, List<ShopCarBean.DataBean.ShopYueBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopCarBean.DataBean.ShopYueBean item, final int position) {
        ImageView  car_img= holder.getView(R.id.car_img);
        TextView car_first_pay= holder.getView(R.id.car_first_pay);
        TextView  carMonthly= holder.getView(R.id.car_monthly);
        TextView  car_name= holder.getView(R.id.car_name);
        // The whole card container, looked up by id tem_view, is the tap target.
        LinearLayout  item_view= holder.getView(R.id.tem_view);

        // dis_price and monthly must be numeric strings, since Double.parseDouble throws on null
        // or non-numeric text and the row then fails to bind.
        String shoufu= AppTools.toWanNumber(Double.parseDouble(item.getDis_price()));
        car_first_pay.setText("￥"+shoufu );
        car_name.setText(item.getTitle());
        carMonthly.setText("月供￥" + AppTools.toWanNumber(Double.parseDouble(item.getMonthly())));
        RequestOptions requestOptions =new RequestOptions();
        requestOptions.error(R.mipmap.product_null_icon);
        Glide.with(context).load(item.getCover())
                .apply(requestOptions)
                .into(car_img);


        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    // position is the adapter position captured when the row was bound, and the
                    // listener uses it to find the entry in its own list.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, ShopCarBean.DataBean.ShopYueBean product) {
        return R.layout.shop_head_recd_view;
    }

     public interface OnItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Can be set before or after rows are bound, because each click handler reads this field when
     * the tap happens, not at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener=listener;
    }
}
