/*
 * Holds one bank row: the select_bank_item_iv image and three TextViews, select_bank_item_name,
 * select_bank_item_xian and select_bank_item_bind.
 */
package com.melmemex.app.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of select_bank_item.xml, one bank.
 */
public class Select_bank_item extends BasicViewHolder {
    public ImageView select_bank_item_iv;
    public TextView select_bank_item_name;
    public TextView select_bank_item_xian;
    public TextView select_bank_item_bind;
}
