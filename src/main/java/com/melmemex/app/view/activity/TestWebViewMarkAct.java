/*
 * Declares an activity typed on TestWebViewMarkFrag through BasicFragmentActivity; its body adds
 * nothing.
 */
package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.TestWebViewMarkFrag;

public class TestWebViewMarkAct extends BasicFragmentActivity<TestWebViewMarkFrag> {
}
