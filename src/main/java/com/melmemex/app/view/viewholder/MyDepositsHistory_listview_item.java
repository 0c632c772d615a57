/*
 * Holds the seven TextViews of one investment row, including check_product_detail.
 */
package com.melmemex.app.view.viewholder;

import android.widget.TextView;

/**
 * Views of mydepositshistory_listview_item.xml, one investment.
 */
public class MyDepositsHistory_listview_item extends BasicViewHolder {
    public TextView dh_item_name;
    public TextView touzi_type;
    public TextView dh_item_money;
    public TextView dh_item_rate;
    public TextView dh_item_interest;
    public TextView dh_item_time;
    public TextView check_product_detail;
}
