/*
 * Holds the single pull-to-refresh list of include_pull_listview.xml.
 */
package com.melmemex.app.view.viewholder;

import com.melmemex.app.utils.library.PullToRefreshListView;

/**
 * Views of include_pull_listview.xml.
 */
public class Include_pull_listview extends BasicViewHolder {
    public PullToRefreshListView pl_listview;
}
