/*
 * Holds the views of one new-product row. Its nine fields match Home_list_item exactly, including
 * product_act_txt2 typed as a plain View.
 */
package com.melmemex.app.view.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Views of home_list_item_new.xml, one new-product row.
 */
public class Home_list_item_new extends BasicViewHolder {
    public TextView home_item_type;
    public TextView home_pro_type;
    public TextView home_item_apr;
    public TextView home_item_qixian;
    public TextView home_item_qitou;
    public TextView rest_ketou_money;
    public TextView product_act_txt1;
    public View product_act_txt2;
    public ProgressBar home_progress;
}
