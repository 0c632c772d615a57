package com.melmemex.app.view.viewholder;

import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Views of webview_frag.xml: a page and its loading bar.
 */
public class WebView_frag extends BasicViewHolder {
    public ProgressBar web_progress;
    public WebView web_view;
}
