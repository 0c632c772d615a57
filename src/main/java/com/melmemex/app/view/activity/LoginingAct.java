package com.melmemex.app.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.melmemex.app.framework.activity.ActivityUtils;

/**
 * The launcher. The first start shows the intro (StartAct1 stores "isFirst" when it ends); every
 * later start shows the splash ad.
 */
public class LoginingAct extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean started = getSharedPreferences("Login", Context.MODE_PRIVATE).getBoolean("isFirst", false);
        ActivityUtils.push(this, started ? StartAdvAct.class : StartAct1.class);
        finish();
    }
}
