/*
 * Shows a single-choice list of oil-card packages in oidcard_package_itemview rows. isClicks holds
 * the position of the highlighted row: convert gives that row the theme colour and the
 * rec_yellow_bg2 background, and greys all the others. convert also sets the sale amount and month
 * count, and shows a corner badge chosen by the item's tag. A row click asks for a redraw and
 * reports the position to the listener. The click itself never changes isClicks, so the selection
 * only moves when setIsClicks is called.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.bean.OidcardPackageBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class OidCardPackageAdapter extends SuperBaseAdapter<OidcardPackageBean.DataBean.OilMealBean> {
    public String sale;
    /**
     * Starts as an empty list, but the constructor replaces it with a reference to the caller's
     * list.
     */
    List<OidcardPackageBean.DataBean.OilMealBean> data = new ArrayList<>();
    Context context;

    /**
     * Position of the highlighted row; a value that matches no row, such as -1, leaves every row
     * grey.
     */
    public int isClicks;

    public int getIsClicks() {
        return isClicks;
    }

    public void setIsClicks(int isClicks) {
        this.isClicks = isClicks;
    }

    // 处理整个item的点击
    private OnItemClickListener onItemClickListener;


    /**
     * isClick sets which position is highlighted at first.
     */
    public OidCardPackageAdapter(Context context, List<OidcardPackageBean.DataBean.OilMealBean> data, int isClick) {
        super(context, data);
        this.context = context;
        this.data = data;
        this.isClicks = isClick;
    }

    @Override
    protected void convert(BaseViewHolder holder, final OidcardPackageBean.DataBean.OilMealBean item, final int position) {
        TextView money = holder.getView(R.id.money);
        TextView pay = holder.getView(R.id.pay);
        TextView yuan = holder.getView(R.id.yuan);
        TextView yuan1 = holder.getView(R.id.yuan1);
        ImageView state_icon = holder.getView(R.id.state_icon);
        RelativeLayout item_view = holder.getView(R.id.item_view);

        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataSetChanged only requests a rebind, so a setIsClicks call made inside
                // onItemClick still shows in that redraw.
                OidCardPackageAdapter.this.notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // The highlight is matched against the position at bind time, so after items are inserted
        // or removed it follows the position, not the item.
        if (isClicks == position) {
            money.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            pay.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            yuan.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            yuan1.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            item_view.setBackground(context.getResources().getDrawable(R.drawable.rec_yellow_bg2));
        } else {
            money.setTextColor(context.getResources().getColor(R.color.color_999999));
            pay.setTextColor(context.getResources().getColor(R.color.color_999999));
            yuan.setTextColor(context.getResources().getColor(R.color.color_999999));
            yuan1.setTextColor(context.getResources().getColor(R.color.color_999999));
            item_view.setBackground(context.getResources().getDrawable(R.drawable.rec_hui_bg));
        }

        money.setText("" + item.getDis_sale());
        pay.setText(item.getNum() + "个月");
        // The tag is compared by calling equals on it, so a null tag throws NullPointerException;
        // each of the four known tags maps to one of jiabiao1 to jiabiao4.
        if (item.getTag().equals("秒杀")) {
            state_icon.setVisibility(View.VISIBLE);
            state_icon.setImageResource(R.mipmap.jiabiao1);
        } else if (item.getTag().equals("热销")) {
            state_icon.setVisibility(View.VISIBLE);
            state_icon.setImageResource(R.mipmap.jiabiao2);
        } else if (item.getTag().equals("限购")) {
            state_icon.setVisibility(View.VISIBLE);
            state_icon.setImageResource(R.mipmap.jiabiao3);
        } else if (item.getTag().equals("限时")) {
            state_icon.setVisibility(View.VISIBLE);
            state_icon.setImageResource(R.mipmap.jiabiao4);
        } else {
            // Hiding the badge matters because rows are recycled; without it, a row with an
            // unknown tag would keep the last item's badge.
            state_icon.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getItemViewLayoutId(int position, OidcardPackageBean.DataBean.OilMealBean item) {
        return R.layout.oidcard_package_itemview;
    }

    // 定义接口，需要自己实现
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    // 接口回调
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
