package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.LoginFrag;

/**
 * 注册: the same phone and SMS-code form as login, which registers a new number.
 */
public class RegistAct extends BasicFragmentActivity<LoginFrag> {
}
