package com.melmemex.app.service;

import butterknife.internal.DebouncingOnClickListener;

import com.yolanda.nohttp.NoHttp;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric runs each test in a new application but keeps static fields, so the SharedInfo
 * singleton is dropped first, and ButterKnife's click guard, which a previous test may have left
 * waiting for a main thread that is gone, is opened: every test starts as a fresh install. After a
 * test, NoHttp forgets its application, so a reply still on its way is dropped, even one handled
 * while the next test sets up.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(SharedInfo.class, "instance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        ReflectionHelpers.setStaticField(NoHttp.class, "context", null);
    }
}
