package com.melmemex.app.view.viewholder;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Views of chongzhi_frag.xml: the amount to recharge.
 */
public class ChongZhi_frag extends BasicViewHolder {
    public EditText chongzhi_amount;
    public TextView chongzhi_choose;
    public TextView chongzhi_btn;
}
