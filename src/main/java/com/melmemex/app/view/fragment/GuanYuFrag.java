/*
 * Sets the base fragment's header to the title 关于我们, passing true and null, and does nothing else.
 */
package com.melmemex.app.view.fragment;

import android.os.Bundle;

import com.melmemex.app.view.viewholder.GuanYu_frag;

public class GuanYuFrag extends BasicFragment<GuanYu_frag> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "关于我们", null);
    }
}
