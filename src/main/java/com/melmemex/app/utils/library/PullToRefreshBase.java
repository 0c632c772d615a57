/*
 * Wraps a scrolling view in a vertical layout and watches each gesture from down to up. A release
 * more than PULL pixels below the start, while the view is at its top, calls onPullDownToRefresh.
 * A release more than PULL above the start, while the view is at its bottom, calls
 * onPullUpToRefresh. Each trigger needs the mode to allow it. The refreshing flag blocks further
 * triggers until onRefreshComplete, which also hides the subclass's loading row.
 */
package com.melmemex.app.utils.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A view T that refreshes when pulled down at its top and asks for more when pulled up at its
 * bottom, as its Mode allows, until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * The distance in pixels the finger must travel between down and up to count as a pull.
     */
    private static final int PULL = 100;
    protected final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    /**
     * -1 marks that no down was seen, so an up without a down counts as zero travel.
     */
    private float downY = -1;

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // This runs inside the base constructor, before a subclass's own field initializers, so
        // implementations must set up their fields here.
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Shows or hides the loading row. */
    protected abstract void showLoading(boolean show);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        showLoading(false);
    }

    /** Sees the whole gesture, also once the list has asked its parents not to intercept it. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dy = downY < 0 ? 0 : event.getY() - downY;
                downY = -1;
                if (refreshing || listener == null) {
                    break;
                }
                // Example: down at y 200 and up at y 350 give dy 150, which is over 100.
                // canScrollVertically(-1) returning false means the view is already at its top.
                if (dy > PULL && (mode == Mode.PULL_FROM_START || mode == Mode.BOTH) && !refreshableView.canScrollVertically(-1)) {
                    refreshing = true;
                    showLoading(true);
                    listener.onPullDownToRefresh(this);
                } else if (dy < -PULL && (mode == Mode.PULL_FROM_END || mode == Mode.BOTH) && !refreshableView.canScrollVertically(1)) {
                    refreshing = true;
                    showLoading(true);
                    listener.onPullUpToRefresh(this);
                }
                break;
        }
        // The event is always passed on, so the list still scrolls and takes clicks during a pull.
        return super.dispatchTouchEvent(event);
    }
}
