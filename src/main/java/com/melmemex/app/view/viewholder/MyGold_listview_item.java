package com.melmemex.app.view.viewholder;

import android.widget.TextView;

/**
 * Views of mygold_listview_item.xml, one rate coupon on offer.
 */
public class MyGold_listview_item extends BasicViewHolder {
    public TextView my_gold_item_apr;
    public TextView my_gold_item_interest;
    public TextView my_gold_item_rx_gold;
}
