package com.melmemex.app.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup built from a layout. setConView inflates the layout and hands it to the ContentView
 * callback, which fills it; then one of the show methods places it.
 */
public class PopWindowUtils extends PopupWindow {
    private final Activity activity;
    private ContentView contentView;

    public interface ContentView {
        void getContentView(View contentView, PopWindowUtils popWindow);
    }

    public PopWindowUtils(Activity activity) {
        super(activity);
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public PopWindowUtils setOnViewClickListener(ContentView contentView) {
        this.contentView = contentView;
        return this;
    }

    public PopWindowUtils setConView(int layoutId) {
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        setContentView(view);
        if (contentView != null) {
            contentView.getContentView(view, this);
        }
        return this;
    }

    public void setFocusables(boolean focusable) {
        setFocusable(focusable);
    }

    /** Under the anchor. */
    public void showDropDown(View anchor) {
        showAsDropDown(anchor);
    }

    /** At the bottom of the anchor's window. */
    public void showBottom(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /** In the middle of the anchor's window. */
    public void showInCenter(View anchor) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
