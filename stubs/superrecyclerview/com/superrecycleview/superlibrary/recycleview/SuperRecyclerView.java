// Stand-in for SuperRecyclerView (com.superrecycleview.superlibrary), which no registry serves. It
// shows its adapter between a refresh header (position 0) and a load-more footer (the last
// position). Pulling down at the top refreshes; scrolling down to the footer loads more. Both show a plain
// progress bar until completeRefresh / completeLoadMore, and take a whole row of a grid.
package com.superrecycleview.superlibrary.recycleview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SuperRecyclerView extends RecyclerView {
    private static final int HEADER = -2000;
    private static final int FOOTER = -2001;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY = -1;
    private LoadingListener listener;
    private final ProgressBar header;
    private final ProgressBar footer;

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new ProgressBar(context);
        footer = new ProgressBar(context);
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                LayoutManager lm = getLayoutManager();
                if (dy > 0 && loadMoreEnabled && !loadingMore && !refreshing && listener != null && lm instanceof LinearLayoutManager
                        && getAdapter() != null && getAdapter().getItemCount() > 2
                        && ((LinearLayoutManager) lm).findLastVisibleItemPosition() == getAdapter().getItemCount() - 1) {
                    loadingMore = true;
                    footer.setVisibility(VISIBLE);
                    listener.onLoadMore();
                }
            }
        });
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** The stand-in has one look for every style. */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void completeRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void completeLoadMore() {
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    /**
     * Whether the refresh header, row 0, lies at the top edge. (canScrollVertically(-1) can't tell:
     * the hidden header has no height, so the scroll offset counts from row 1.)
     */
    private boolean atTop() {
        View first = getChildAt(0);
        return first == null || (getChildAdapterPosition(first) == 0 && first.getTop() >= getPaddingTop());
    }

    /** Sees the finger go down also when a row takes the touch; the list takes over once it drags. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getRawY();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_UP:
                // A pull of 100 px down from the top starts a refresh.
                if (refreshEnabled && !refreshing && listener != null && downY >= 0 && e.getRawY() - downY > 100 && atTop()) {
                    refreshing = true;
                    header.setVisibility(VISIBLE);
                    listener.onRefresh();
                }
                downY = -1;
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void setAdapter(final Adapter adapter) {
        super.setAdapter(new Wrapper(adapter));
        spanEdges();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        spanEdges();
    }

    private void spanEdges() {
        LayoutManager layout = getLayoutManager();
        if (layout instanceof GridLayoutManager && !(((GridLayoutManager) layout).getSpanSizeLookup() instanceof EdgeSpans)) {
            ((GridLayoutManager) layout).setSpanSizeLookup(new EdgeSpans((GridLayoutManager) layout));
        }
    }

    /** In a grid the header and the footer span the row; the grid's own lookup answers for the rest. */
    private class EdgeSpans extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup own;

        EdgeSpans(GridLayoutManager grid) {
            this.grid = grid;
            own = grid.getSpanSizeLookup();
        }

        @Override
        public int getSpanSize(int position) {
            return position == 0 || position == getAdapter().getItemCount() - 1 ? grid.getSpanCount() : own.getSpanSize(position);
        }
    }

    /** Puts the refresh header before and the load-more footer after the inner adapter's rows. */
    private class Wrapper extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        Wrapper(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return HEADER;
            if (position == getItemCount() - 1) return FOOTER;
            return inner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == HEADER || viewType == FOOTER) {
                FrameLayout box = new FrameLayout(parent.getContext());
                box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                View bar = viewType == HEADER ? header : footer;
                // The footer keeps its height so that reaching the end of the list shows it.
                box.setMinimumHeight(viewType == FOOTER && loadMoreEnabled ? (int) (40 * parent.getResources().getDisplayMetrics().density) : 0);
                if (bar.getParent() != null) {
                    ((ViewGroup) bar.getParent()).removeView(bar);
                }
                box.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
                return new ViewHolder(box) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type != HEADER && type != FOOTER) {
                inner.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
