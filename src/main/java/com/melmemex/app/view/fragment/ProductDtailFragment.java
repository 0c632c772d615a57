package com.melmemex.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmemex.app.R;

/**
 * 产品详情 tab of ProductDetailActivity (ProductDetaiImgAdapter).
 */
public class ProductDtailFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.blank_frag, container, false);
    }
}
