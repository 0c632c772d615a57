package com.melmemex.app.view.fragment;

/**
 * The depository provider's pages (open account, bind card, sign, password): a web page as
 * WebViewMarkFrag shows it.
 */
public class WebViewHuiFuFrag extends WebViewMarkFrag {
}
