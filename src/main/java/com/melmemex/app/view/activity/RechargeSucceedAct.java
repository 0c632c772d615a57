package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.RechargeSucceedFrag;

/**
 * 充值成功页面
 */
public class RechargeSucceedAct extends BasicFragmentActivity<RechargeSucceedFrag> {

}
