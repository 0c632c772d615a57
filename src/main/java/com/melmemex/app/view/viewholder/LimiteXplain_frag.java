/*
 * Holds the one plain ListView of limitexplain_frag.xml.
 */
package com.melmemex.app.view.viewholder;

import android.widget.ListView;

/**
 * Views of limitexplain_frag.xml.
 */
public class LimiteXplain_frag extends BasicViewHolder {
    public ListView limite_list;
}
