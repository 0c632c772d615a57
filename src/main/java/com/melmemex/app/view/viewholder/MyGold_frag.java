/*
 * Holds mygold_frag.xml's views: the my_gold text, the jifen_gridview grid and exchange_btn.
 */
package com.melmemex.app.view.viewholder;

import android.widget.GridView;
import android.widget.TextView;

/**
 * Views of mygold_frag.xml.
 */
public class MyGold_frag extends BasicViewHolder {
    public TextView my_gold;
    public GridView jifen_gridview;
    public TextView exchange_btn;
}
