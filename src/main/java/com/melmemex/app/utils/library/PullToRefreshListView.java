package com.melmemex.app.utils.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A pull-to-refresh ListView. Its first row is the loading row, so data rows start at position 1.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    private ProgressBar loading;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = new ListView(context);
        loading = new ProgressBar(context);
        loading.setVisibility(View.GONE);
        // A ListView lays a GONE header out at its measured height, so the bar sits in a row that
        // takes no height while the bar is hidden.
        FrameLayout row = new FrameLayout(context);
        row.addView(loading, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        list.addHeaderView(row, null, false);
        return list;
    }

    @Override
    protected void showLoading(boolean show) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshableView.setOnItemClickListener(listener);
    }

    public void setEmptyView(View emptyView) {
        refreshableView.setEmptyView(emptyView);
    }
}
