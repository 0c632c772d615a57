package com.melmemex.app.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of lend_list_item.xml, one investor ranking row.
 */
public class Lend_list_item extends BasicViewHolder {
    public ImageView front_icon;
    public TextView rank_txt;
    public TextView mobile;
    public TextView invest_amount;
}
