package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.PurchaseFrag;

/**
 * 购买
 */
public class PurchaseAct extends BasicFragmentActivity<PurchaseFrag>{
}
