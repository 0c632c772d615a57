package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.WebViewHuiFuFrag;

/**
 * WEB文字信息页面容器
 */
public class WebViewHuiFuAct extends BasicFragmentActivity<WebViewHuiFuFrag>
{

}
