/*
 * Hosts a RepaymentFrag via BasicFragmentActivity and adds no behaviour of its own.
 */
package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.RepaymentFrag;

public class RepaymentAct extends BasicFragmentActivity<RepaymentFrag> {
}
