package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.LoginFrag;

/**
 * 一键登录: phone number and SMS code; a new number is registered on its first login.
 */
public class LoginActYiJian extends BasicFragmentActivity<LoginFrag> {
}
