package com.melmemex.app.view.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Views of forgetpwd_frag.xml: panel one checks the SMS code, panel two sets the new payment password.
 */
public class ForgetPwd_frag extends BasicViewHolder {
    public View foeget_paypwd_one;
    public TextView forget_paypwd_iphone;
    public EditText foeget_paypwd_code;
    public TextView forget_code_get;
    public TextView forget_paypwd_next;
    public View foeget_paypwd_two;
    public TextView forget_code_iphone;
    public EditText forget_paypwd_password;
    public TextView forget_paypwd_go;
}
