package com.melmemex.app.view.viewholder;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Views of purchase_frag.xml: the project and the amount to invest.
 */
public class Purchase_frag extends BasicViewHolder {
    public TextView purchase_title;
    public EditText purchase_amount;
    public TextView purchase_btn;
}
