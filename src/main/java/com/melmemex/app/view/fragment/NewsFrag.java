package com.melmemex.app.view.fragment;

import android.os.Bundle;

import com.melmemex.app.view.viewholder.Blank_frag;

/**
 * 新闻资讯 list (NewsAdapter, FindBean).
 */
public class NewsFrag extends BasicFragment<Blank_frag> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "新闻资讯", null);
    }
}
