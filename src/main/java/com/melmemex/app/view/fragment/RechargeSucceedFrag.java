/*
 * Shows a confirmation header and one line with the recharged amount taken from the arguments.
 */
package com.melmemex.app.view.fragment;

import android.os.Bundle;

import com.melmemex.app.view.viewholder.RechargeSucceed_frag;

/**
 * 充值成功: the amount ("amount" extra) that was recharged.
 */
public class RechargeSucceedFrag extends BasicFragment<RechargeSucceed_frag> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "充值成功", null);
        // A missing "amount" makes the line read "成功充值null元", since string concatenation prints
        // null as text.
        viewHolder.succeed_txt.setText("成功充值" + getArguments().getString("amount") + "元");
    }
}
