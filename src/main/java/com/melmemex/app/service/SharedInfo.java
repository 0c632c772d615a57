package com.melmemex.app.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melmemex.app.bean.RUserInfoBean;

/**
 * Keeps the logged-in user (the login reply) and its token in shared preferences.
 */
public class SharedInfo {
    private static SharedInfo instance;
    private final SharedPreferences sp;
    private RUserInfoBean userInfoBean;

    private SharedInfo() {
        sp = MyApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
        userInfoBean = new Gson().fromJson(sp.getString("user", null), RUserInfoBean.class);
    }

    public static synchronized SharedInfo getInstance() {
        if (instance == null) {
            instance = new SharedInfo();
        }
        return instance;
    }

    /** Null when nobody is logged in. */
    public RUserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    /** Keeps the user (null logs out) and sets the login flag to match. */
    public void setUserInfoBean(RUserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        sp.edit().putString("user", userInfoBean == null ? null : new Gson().toJson(userInfoBean)).commit();
        MyApplication.getInstance().isLand = userInfoBean != null;
    }

    public String gettToken() {
        return userInfoBean == null ? "" : userInfoBean.getData().getToken();
    }
}
