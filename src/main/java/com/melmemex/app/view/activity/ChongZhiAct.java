/*
 * Declares an activity whose behavior comes from BasicFragmentActivity, typed with ChongZhiFrag.
 */
package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.ChongZhiFrag;

public class ChongZhiAct extends BasicFragmentActivity<ChongZhiFrag> {
}
