package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.SelectCouponFrag;

/**
 * 我的奖品: every coupon the user holds, usable ones first. Without purchase arguments
 * SelectCouponFrag lists them all.
 */
public class MyRewardAct extends BasicFragmentActivity<SelectCouponFrag> {
}
