package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.ForgetPwdFrag;

/**
 * 忘记交易密码: hosts ForgetPwdFrag.
 */
public class ForgetPwdAct extends BasicFragmentActivity<ForgetPwdFrag> {
}
