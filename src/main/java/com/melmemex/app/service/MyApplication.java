package com.melmemex.app.service;

import android.app.Application;

import com.yolanda.nohttp.NoHttp;

/**
 * The application object. isLand is the login flag the screens check; it starts from the user that
 * SharedInfo kept, so a login survives a restart.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    public boolean isLand;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NoHttp.initialize(this);
        isLand = SharedInfo.getInstance().getUserInfoBean() != null;
    }
}
