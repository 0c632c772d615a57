/*
 * Shows oil-card packages as tiles with the number of months, price, saving, discount text and a
 * picture. A tap first checks the login flag on MyApplication. A logged-out user is sent to the
 * login screen. A logged-in user gets OilCardPackageAct, with the months, price, parsed discount
 * price and sale passed as extras.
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
import com.melmemex.app.bean.HomeBean2;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.service.MyApplication;
import com.melmemex.app.view.activity.LoginActYiJian;
import com.melmemex.app.view.activity.OilCardPackageAct;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 *
 * 首页油卡商品适配器
 */

public class HomeHeadOidAdapter extends SuperBaseAdapter<HomeBean2.DataBean.OilIndexBean> {
    Context context;
    public HomeHeadOidAdapter(Context context, List<HomeBean2.DataBean.OilIndexBean> data) {
        super(context, data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder holder, HomeBean2.DataBean.OilIndexBean item, int position) {
        TextView month = holder.getView(R.id.month);
        TextView product_price = holder.getView(R.id.price);
        TextView tv_save_money= holder.getView(R.id.tv_save_money);
        TextView zheshu = holder.getView(R.id.zheshu);
        LinearLayout tem_view = holder.getView(R.id.tem_view);
        ImageView iv1 = holder.getView(R.id.iv1);

        month.setText(item.getNum() + "个月");
        product_price.setText("￥" + item.getPrice());
        tv_save_money.setText(item.getSave_money());
        // The first three characters are kept, so a sale of "8.50" shows "8.5折". A sale shorter
        // than three characters throws StringIndexOutOfBoundsException.
        zheshu.setText(item.getSale().substring(0, 3) + "折");
        // The same image serves as the placeholder while loading and as the fallback when loading
        // fails.
        GlideApp.with(context)
                .load(item.getPic())
                .error(R.mipmap.nodata_img)
                .placeholder(R.mipmap.nodata_img)
                .into(iv1);

        tem_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login flag is read at tap time, not bind time, so logging in after the list
                // is drawn takes effect without rebinding.
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push((Activity) context, LoginActYiJian.class);
                } else {
                    // dis_price is parsed only on tap, so a non-numeric value throws here, not
                    // during binding.
                    double gt_money = Double.parseDouble(item.getDis_price());
                    Intent intent = new Intent();
                    intent.putExtra("month", item.getNum());
                    intent.putExtra("price", item.getPrice());
                    // gt_money is sent as a double, so the receiving screen must read it with a
                    // double getter.
                    intent.putExtra("gt_money", gt_money);
                    intent.putExtra("sale", item.getSale());
                    ActivityUtils.push((Activity) context, OilCardPackageAct.class, intent);
                }

            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, HomeBean2.DataBean.OilIndexBean item) {
        return R.layout.home_head_oid_item_1;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }
}
