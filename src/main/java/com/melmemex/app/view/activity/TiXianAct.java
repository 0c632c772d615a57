/*
 * Declares an activity typed on TiXianFrag through BasicFragmentActivity; its body adds nothing.
 */
package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.TiXianFrag;

public class TiXianAct extends BasicFragmentActivity<TiXianFrag> {

}
