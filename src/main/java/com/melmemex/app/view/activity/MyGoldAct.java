package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.MyGoldFrag;

/**
 * 兑换加息券: hosts MyGoldFrag.
 */
public class MyGoldAct extends BasicFragmentActivity<MyGoldFrag> {
}
