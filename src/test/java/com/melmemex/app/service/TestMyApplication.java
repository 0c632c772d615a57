package com.melmemex.app.service;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric runs each test in a new application but keeps static fields, so the SharedInfo
 * singleton is dropped first, and ButterKnife's click guard, which a previous test may have left
 * waiting for a main thread that is gone, is opened: every test starts as a fresh install.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(SharedInfo.class, "instance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        super.onCreate();
    }
}
