package com.melmemex.app.view.fragment;

/**
 * Test page: a web page as WebViewMarkFrag shows it.
 */
public class TestWebViewMarkFrag extends WebViewMarkFrag {
}
