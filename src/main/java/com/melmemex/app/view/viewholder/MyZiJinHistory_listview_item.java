/*
 * Holds one income row: the state_img ImageView and four TextViews for title, time, amount and
 * state.
 */
package com.melmemex.app.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of myzijinhistory_listview_item.xml, one income row.
 */
public class MyZiJinHistory_listview_item extends BasicViewHolder {
    public ImageView state_img;
    public TextView account_zijin_title;
    public TextView account_zijin_time;
    public TextView account_zijin_amount_txt;
    public TextView account_zijin_state;
}
