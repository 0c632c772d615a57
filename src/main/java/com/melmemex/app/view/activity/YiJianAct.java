/*
 * Shows YiJianFrag through BasicFragmentActivity and adds no members of its own.
 */
package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.YiJianFrag;

public class YiJianAct extends BasicFragmentActivity<YiJianFrag> {
}
