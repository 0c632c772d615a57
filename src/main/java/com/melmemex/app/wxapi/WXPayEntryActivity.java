/*
 * Receives WeChat SDK callbacks. Each response object is posted unchanged on the default EventBus,
 * and then the activity closes.
 */
package com.melmemex.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melmemex.app.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat returns here after a payment; the result goes on to PayAct over EventBus.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API is bound to the app id held in resources.
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent before handling keeps getIntent() current when an existing
        // instance is reused for a new result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Subscribers receive the raw BaseResp and must read the outcome from its fields. The
        // activity finishes at once because it sets no layout of its own.
        EventBus.getDefault().post(resp);
        finish();
    }
}
