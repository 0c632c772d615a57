/*
 * Wraps screen navigation: push starts a screen class from the given activity, and pop closes that
 * activity.
 */
package com.melmemex.app.framework.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens and closes screens.
 */
public class ActivityUtils {
    public static void push(Activity activity, Class<? extends Activity> target) {
        // Passes a fresh Intent, so the target starts with no extras.
        push(activity, target, new Intent());
    }

    /** Opens target with the intent's extras. */
    public static void push(Activity activity, Class<? extends Activity> target, Intent intent) {
        // setClass replaces any component already set on the intent, while extras and flags the
        // caller added are kept.
        intent.setClass(activity, target);
        activity.startActivity(intent);
    }

    public static void pop(Activity activity) {
        activity.finish();
    }
}
