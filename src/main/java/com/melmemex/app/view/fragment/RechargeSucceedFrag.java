package com.melmemex.app.view.fragment;

import android.os.Bundle;

import com.melmemex.app.view.viewholder.Blank_frag;

/**
 * 充值成功.
 */
public class RechargeSucceedFrag extends BasicFragment<Blank_frag> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "充值成功", null);
    }
}
