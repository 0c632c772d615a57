package com.melmemex.app.utils;

/**
 * String checks.
 */
public class StringUtil {
    /** True for null, "" and blanks. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
