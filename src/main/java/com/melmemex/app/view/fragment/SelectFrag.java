package com.melmemex.app.view.fragment;

import android.os.Bundle;

import com.melmemex.app.view.viewholder.Blank_frag;

/**
 * 筛选.
 */
public class SelectFrag extends BasicFragment<Blank_frag> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "筛选", null);
    }
}
