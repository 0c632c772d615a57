/*
 * Holds one repayment row: five TextViews and repay_item_ll_huan, which is typed as a plain View.
 */
package com.melmemex.app.view.viewholder;

import android.view.View;
import android.widget.TextView;

/**
 * Views of repay_list_item.xml, one repayment.
 */
public class Repay_list_item extends BasicViewHolder {
    public TextView repay_item_name;
    public TextView repay_item_time;
    public TextView repay_item_money;
    public TextView repay_item_daihuan;
    public TextView repay_item_huan;
    public View repay_item_ll_huan;
}
