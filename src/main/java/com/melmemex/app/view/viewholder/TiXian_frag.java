/*
 * Holds the balance text and the two TextViews that TiXianFrag makes clickable.
 */
package com.melmemex.app.view.viewholder;

import android.widget.TextView;

/**
 * Views of tixian_frag.xml.
 */
public class TiXian_frag extends BasicViewHolder {
    public TextView tixian_balance;
    public TextView tixian_go;
    public TextView tixian_record;
}
