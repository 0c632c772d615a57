/*
 * Holds the four TextViews of one withdrawal row. refuse_btn is typed as a TextView.
 */
package com.melmemex.app.view.viewholder;

import android.widget.TextView;

/**
 * Views of record_listview_item.xml, one withdrawal.
 */
public class Record_listview_item extends BasicViewHolder {
    public TextView record_item_type;
    public TextView record_item_time;
    public TextView record_item_money;
    public TextView refuse_btn;
}
