/*
 * Fragment whose whole view is a WebView, created in onCreateView and pointed at a fixed page.
 */
package com.melmemex.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 安全保障 tab of ProductDetailActivity: the platform's security page.
 */
public class AnQuanBaoZhangFrag extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView web = new WebView(getActivity());
        // A plain WebViewClient keeps links opened from the page inside this WebView instead of
        // handing them to another app.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl("https://api.disclosure.example/v1/index/html5/id/1");
        return web;
    }
}
