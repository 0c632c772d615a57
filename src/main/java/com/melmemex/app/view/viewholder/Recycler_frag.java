package com.melmemex.app.view.viewholder;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * Views of recycler_frag.xml: one list.
 */
public class Recycler_frag extends BasicViewHolder {
    public SuperRecyclerView recycler_view;
}
