package com.melmemex.app.view.customview;

/**
 * Told when a paged view shows another page.
 */
public interface OnViewChangeListener {
    void OnViewChange(int view);
}
