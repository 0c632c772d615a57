/*
 * Binds each welfare-centre entry's title and subtitle into a row, and styles the row's button by
 * the entry's state. A state of 0 shows "去完成" in the theme colour on a yellow background. Any
 * other state shows "已完成" in white on the grid background. Button taps go through the base
 * adapter's child-click mechanism, and a separate button listener can be stored through the
 * setter.
 */
package com.melmemex.app.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmemex.app.R;
import com.melmemex.app.bean.FuLiZhongXinBean;
import com.melmemex.app.bean.HomeBean;

import java.util.List;

public class FuliZhongxinAdapter extends BaseQuickAdapter<FuLiZhongXinBean.DataBean.ListBean, BaseViewHolder> {
    private List<HomeBean.DataBean.CarouselBean> data;
    private Context context;
    OnItemBtnClickListener onItemClickListener;

    public FuliZhongxinAdapter(@Nullable List<FuLiZhongXinBean.DataBean.ListBean> data) {
        super(R.layout.fulizhongxin_item_view, data);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, FuLiZhongXinBean.DataBean.ListBean item) {
        helper.setText(R.id.flzx_item_title, item.getTitle());
        helper.setText(R.id.flzx_item_content, item.getSub_title());
        // Registering the button id makes the base adapter report taps on it to its
        // item-child-click listener, not to the row's item-click listener.
        helper.addOnClickListener(R.id.flzx_item_btn);

        // Any non-zero state, not only 1, gets the completed styling.
        if(item.getState()==0){
            // getColor turns the colour resource into a colour int, because setTextColor expects a
            // colour value rather than a resource id.
            helper.setText(R.id.flzx_item_btn, "去完成").setTextColor(R.id.flzx_item_btn,mContext.getResources().getColor(R.color.zhuti_org));
            helper.setText(R.id.flzx_item_btn, "去完成").setBackgroundRes(R.id.flzx_item_btn,R.drawable.rec_yellow_bg);
        }else {
            helper.setText(R.id.flzx_item_btn, "已完成").setTextColor(R.id.flzx_item_btn, Color.WHITE);
            helper.setText(R.id.flzx_item_btn, "已完成").setBackgroundRes(R.id.flzx_item_btn,R.drawable.rec_grid_bg);
        }


    }

    /**
     * 点击接口
     */
    public interface OnItemBtnClickListener {
        void onClick(int position);
    }

    /**
     * 设置点击事件
     *
     * @param clickListener
     */
    public void setOnItemExChangeClickListener(OnItemBtnClickListener clickListener) {
        // The listener is kept in a field; setting a new one replaces the previous one.
        onItemClickListener = clickListener;
    }
}
