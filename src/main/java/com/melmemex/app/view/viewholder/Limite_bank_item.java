/*
 * Holds the two TextViews of one row of limite_bank_item.xml.
 */
package com.melmemex.app.view.viewholder;

import android.widget.TextView;

/**
 * Views of limite_bank_item.xml.
 */
public class Limite_bank_item extends BasicViewHolder {
    public TextView limite_xplain_name;
    public TextView limite_xplain_num;
}
