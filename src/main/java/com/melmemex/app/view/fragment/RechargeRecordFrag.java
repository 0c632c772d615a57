package com.melmemex.app.view.fragment;

import android.os.Bundle;

import com.melmemex.app.view.viewholder.Blank_frag;

/**
 * 提现记录 (RecordAdapter, RechargeRecordBean).
 */
public class RechargeRecordFrag extends BasicFragment<Blank_frag> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "提现记录", null);
    }
}
