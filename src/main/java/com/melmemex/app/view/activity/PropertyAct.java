/*
 * Declares a BasicFragmentActivity typed with PropertyFrag that adds no members.
 */
package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.PropertyFrag;

public class PropertyAct extends BasicFragmentActivity<PropertyFrag>{
}
