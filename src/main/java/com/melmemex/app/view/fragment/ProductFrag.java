package com.melmemex.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmemex.app.R;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 更多商品 in ProductMoreAct.
 */
public class ProductFrag extends SupportFragment {
    public static ProductFrag newInstance() {
        return new ProductFrag();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.blank_frag, container, false);
    }
}
