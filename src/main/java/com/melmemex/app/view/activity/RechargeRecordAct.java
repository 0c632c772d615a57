package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.RechargeRecordFrag;

/**
 * 充值记录页面
 */
public class RechargeRecordAct extends BasicFragmentActivity<RechargeRecordFrag> {
}
