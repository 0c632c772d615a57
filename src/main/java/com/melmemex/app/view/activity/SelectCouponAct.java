/*
 * Hosts a SelectCouponFrag via BasicFragmentActivity and adds no behaviour of its own.
 */
package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.SelectCouponFrag;

public class SelectCouponAct extends BasicFragmentActivity<SelectCouponFrag> {
}
