package com.melmemex.app.view.fragment;

import android.os.Bundle;

import com.melmemex.app.view.viewholder.Blank_frag;

/**
 * 我的资产.
 */
public class PropertyFrag extends BasicFragment<Blank_frag> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "我的资产", null);
    }
}
