/*
 * Holds succeed_txt, the only view of rechargesucceed_frag.xml.
 */
package com.melmemex.app.view.viewholder;

import android.widget.TextView;

/**
 * Views of rechargesucceed_frag.xml.
 */
public class RechargeSucceed_frag extends BasicViewHolder {
    public TextView succeed_txt;
}
