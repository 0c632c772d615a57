/*
 * Hosts a SelectFrag via BasicFragmentActivity and adds no behaviour of its own.
 */
package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.SelectFrag;

public class SelectAct extends BasicFragmentActivity<SelectFrag> {
}
