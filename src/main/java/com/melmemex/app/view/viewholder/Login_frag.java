/*
 * Holds the login form: three EditTexts for phone, code and invite, plus the two TextViews
 * login_code and login_tv_login.
 */
package com.melmemex.app.view.viewholder;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Views of login_frag.xml.
 */
public class Login_frag extends BasicViewHolder {
    public EditText login_et_phone;
    public EditText login_et_code;
    public TextView login_code;
    public EditText login_et_invite;
    public TextView login_tv_login;
}
