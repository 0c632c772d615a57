package com.melmemex.app.service;

import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric runs each test in a new application but keeps static fields, so the SharedInfo
 * singleton is dropped first: every test starts as a fresh install.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(SharedInfo.class, "instance", null);
        super.onCreate();
    }
}
