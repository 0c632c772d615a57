package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.LimiteXplainFrag;

/**
 * 限额说明: hosts LimiteXplainFrag.
 */
public class LimiteXplainAct extends BasicFragmentActivity<LimiteXplainFrag> {
}
