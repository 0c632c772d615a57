package com.melmemex.app.view.viewholder;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Views of yijian_frag.xml: the feedback form.
 */
public class YiJian_frag extends BasicViewHolder {
    public EditText yijian_content;
    public EditText yijian_contact;
    public TextView yijian_submit;
}
