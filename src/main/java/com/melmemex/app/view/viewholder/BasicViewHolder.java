package com.melmemex.app.view.viewholder;

import android.view.View;

/**
 * Base of the view holders that ReflectUtils.injectViewHolder fills.
 */
public class BasicViewHolder {
    public View rootView;

    public View getRootView() {
        return rootView;
    }
}
