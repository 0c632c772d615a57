package com.melmemex.app.utils;

import android.app.Activity;

/**
 * The object pages see as window.webReturn in XinxiPiLuAct's web view, for the screen and its
 * current tab type.
 */
public class WebReturn {
    private final Activity activity;
    private final String type;

    public WebReturn(Activity activity, String type) {
        this.activity = activity;
        this.type = type;
    }
}
