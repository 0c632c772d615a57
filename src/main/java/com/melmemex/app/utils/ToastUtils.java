/*
 * Shows a short toast by handing the message to AppTools.toast.
 */
package com.melmemex.app.utils;

/**
 * Short toasts.
 */
public class ToastUtils {
    public static void showShort(String msg) {
        AppTools.toast(msg);
    }
}
