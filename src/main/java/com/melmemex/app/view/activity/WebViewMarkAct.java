package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.WebViewMarkFrag;

/**
 * WEB文字信息页面容器
 */
public class WebViewMarkAct extends BasicFragmentActivity<WebViewMarkFrag>
{

}
