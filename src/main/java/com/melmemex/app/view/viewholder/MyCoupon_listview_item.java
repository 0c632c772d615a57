/*
 * Holds one coupon row: seven TextViews and two plain Views, item_view and cannot_use_view.
 */
package com.melmemex.app.view.viewholder;

import android.view.View;
import android.widget.TextView;

/**
 * Views of mycoupon_listview_item.xml, one coupon.
 */
public class MyCoupon_listview_item extends BasicViewHolder {
    public View item_view;
    public TextView red_pacage_price;
    public TextView red_pacage_type;
    public TextView red_pacage_limit_txt1;
    public TextView red_pacage_limit_txt2;
    public TextView red_pacage_time;
    public TextView month_money_txt;
    public TextView reson_txt;
    /**
     * cannot_use_view is typed only as View, so only generic View calls reach it.
     */
    public View cannot_use_view;
}
