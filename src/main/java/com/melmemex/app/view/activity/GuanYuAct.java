package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.GuanYuFrag;

/**
 * 关于我们: hosts GuanYuFrag.
 */
public class GuanYuAct extends BasicFragmentActivity<GuanYuFrag> {
}
