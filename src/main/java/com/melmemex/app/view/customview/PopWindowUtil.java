/*
 * Narrows PopWindowUtils so callers get this subclass back. setConView and setOnViewClickListener
 * return this, typed as PopWindowUtil, for chaining. The content callback is wrapped so it
 * receives this instance instead of the base type.
 */
package com.melmemex.app.view.customview;

import android.app.Activity;
import android.view.View;

import com.melmemex.app.utils.PopWindowUtils;

/**
 * PopWindowUtils whose content callback receives this type.
 */
public class PopWindowUtil extends PopWindowUtils {
    public interface ContentView {
        void getContentView(View contentView, PopWindowUtil popWindow);
    }

    public PopWindowUtil(Activity activity) {
        super(activity);
    }

    public PopWindowUtil setOnViewClickListener(final ContentView contentView) {
        super.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View view, PopWindowUtils popWindow) {
                contentView.getContentView(view, PopWindowUtil.this);
            }
        });
        return this;
    }

    @Override
    public PopWindowUtil setConView(int layoutId) {
        super.setConView(layoutId);
        return this;
    }

    /**
     * These two methods are thin names over the base class's showBottom and setWidth, forwarding
     * the arguments as given.
     */
    public void showInBottom(View anchor) {
        showBottom(anchor);
    }

    public void setWidthSize(int width) {
        setWidth(width);
    }
}
