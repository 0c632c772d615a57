/*
 * Stores and reads app settings in one private shared preferences file. The typed put or get is
 * chosen from the runtime type of the value or the default. A read must pass a default of the same
 * type that was written, because SharedPreferences throws ClassCastException when a key is read as
 * another type.
 */
package com.melmemex.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings in shared preferences; the type of the default value picks the stored type.
 */
public class SPUtil {
    /**
     * Both methods open this one file, so every caller shares a single key space.
     */
    private static final String FILE_NAME = "share_data";

    public static void putAndApply(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as Double, is stored as its String.valueOf text, and a null
            // value becomes the text "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background and returns at once.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        Object value;
        if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            value = sp.getString(key, (String) defaultValue);
        }
        // The unchecked cast holds when T matches the branch taken; for example, an Integer
        // default returns an Integer.
        return (T) value;
    }
}
