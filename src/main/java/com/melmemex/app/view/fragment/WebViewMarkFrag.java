/*
 * Shows a web page inside the app. Both the header title and the address come from getArguments(),
 * so the fragment needs "title" and "url" set before it is attached.
 */
package com.melmemex.app.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melmemex.app.view.viewholder.WebView_frag;

/**
 * In-app web page: loads the "url" argument under the "title" argument.
 */
public class WebViewMarkFrag extends BasicFragment<WebView_frag> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, getArguments().getString("title"), null);
        viewHolder.web_view.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps loading inside this WebView rather than handing
        // them to another app.
        viewHolder.web_view.setWebViewClient(new WebViewClient());
        viewHolder.web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                viewHolder.web_progress.setProgress(newProgress);
                // The bar stays visible while loading is under 100 and is gone once the page
                // reports 100.
                viewHolder.web_progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        viewHolder.web_view.loadUrl(getArguments().getString("url"));
    }
}
