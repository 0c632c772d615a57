/*
 * Declares an activity whose behavior comes from BasicFragmentActivity, typed with
 * ChoosePriceFrag.
 */
package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.ChoosePriceFrag;

public class ChoosePriceAct extends BasicFragmentActivity<ChoosePriceFrag>{
}
