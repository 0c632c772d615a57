/*
 * Shows platform disclosure pages in a WebView below a scrollable row of nine tabs. onCreate sets
 * the header from the title extra or a default. initTablayout then adds the tabs, loads the first
 * page directly and installs a listener that maps each tab position to a page address. Every load
 * goes through initWebview, which enables JavaScript, registers the webReturn bridge, sets zoom
 * and layout, and installs the back-key, navigation and alert handlers. The url field holds the
 * current tab's page, and MyWebViewClient reads it to decide where a clicked link opens.
 */
package com.melmemex.app.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.framework.log.Log;
import com.melmemex.app.utils.StringUtil;
import com.melmemex.app.utils.WebReturn;

public class XinxiPiLuAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.web_view)
    WebView webView;


    private Unbinder bind;
    private String title ;
    /**
     * Address of the selected tab's page; it is reassigned on every tab change, and
     * MyWebViewClient compares link hosts against it.
     */
    String url = "";
    /**
     * Passed to each WebReturn bridge; nothing in this class gives it another value.
     */
    String type = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinxi_pi_lu);
        bind = ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        // When StringUtil.isEmpty accepts the title extra, a fixed default heading is shown
        // instead.
        if (StringUtil.isEmpty(title)) {
            titleName.setText("信息披露");
        } else {
            titleName.setText(title);
        }

        initTablayout();
    }

    private void initTablayout() {
        xtablayout.addTab(xtablayout.newTab().setText("平台简介"));
        xtablayout.addTab(xtablayout.newTab().setText("组织信息"));
        xtablayout.addTab(xtablayout.newTab().setText("工商信息"));
        xtablayout.addTab(xtablayout.newTab().setText("安全保障"));
        xtablayout.addTab(xtablayout.newTab().setText("银行存管"));
        xtablayout.addTab(xtablayout.newTab().setText("运营情况"));
        xtablayout.addTab(xtablayout.newTab().setText("风控系统"));
        xtablayout.addTab(xtablayout.newTab().setText("重大事项"));
        xtablayout.addTab(xtablayout.newTab().setText("联系我们"));
        // Fill gravity together with scrollable mode keeps all nine labels in one row that scrolls
        // sideways.
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);

        // Tab 0 is selected before the listener is attached, so no callback fires for it; that is
        // why the first page is loaded explicitly just below.
        xtablayout.getTabAt(0).select();
        url = "https://api.disclosure.example/v1/index/html5/id/8";
        initWebview(url);
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {

                // Positions 0 to 8 follow the order in which the tabs were added. Each branch sets
                // url first, so link handling compares against the new page, then reloads the
                // WebView. Any other position leaves url and the page unchanged.
                int position = tab.getPosition();
                if (position == 0) {
                    url = "https://api.disclosure.example/v1/index/html5/id/8";
                    initWebview(url);
                } else if (position == 1) {
                    url = "https://api.disclosure.example/v1/index/html5/id/13";
                    initWebview(url);
                } else if (position == 2) {
                    url = "https://api.disclosure.example/v1/index/html5/id/12";
                    initWebview(url);
                } else if (position == 3) {
                    url = "https://api.disclosure.example/v1/index/html5/id/1";
                    initWebview(url);
                } else if (position == 4) {
                    url = "https://api.disclosure.example/v1/index/html5/id/11";
                    initWebview(url);
                } else if (position == 5) {
                    url = "https://api.disclosure.example/v1/index/html5/id/3";
                    initWebview(url);
                } else if (position == 6) {
                    url = "https://api.disclosure.example/v1/index/html5/id/15";
                    initWebview(url);
                } else if (position == 7) {
                    url = "https://api.disclosure.example/v1/index/html5/id/16";
                    initWebview(url);
                } else if (position == 8) {
                    url = "https://api.disclosure.example/v1/index/html5/id/14";
                    initWebview(url);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so the page is neither reloaded nor reset
            // to its start.
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * Keeps navigation within the tabs' host inside the WebView and logs when loading starts and
     * finishes; the other callbacks defer to the defaults.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only the disclosure pages' own host opens here, beside the webReturn bridge; a link
            // to any other site opens outside the app.
            if (!Uri.parse(XinxiPiLuAct.this.url).getHost().equals(Uri.parse(url).getHost())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // Same-host links load here and the method returns true, so the WebView keeps them in
            // its history for the back-key listener.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Logs with an empty tag; this and onPageFinished only trace load progress and change
            // no state.
            Log.e("", "开始加载..............");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("", "加载完成..............");

        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Returning null lets the WebView fetch every resource itself.
            return null;
        }
    }

    /**
     * Runs on every tab change, so the bridge, the settings and all three listeners are installed
     * again each time, replacing the previous client and key listener.
     */
    private void initWebview(String url) {
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes a new WebReturn to page scripts as window.webReturn, built with this activity
        // and the type field.
        webView.addJavascriptInterface(new WebReturn(XinxiPiLuAct.this, type), "webReturn");
        WebSettings setting = webView.getSettings();
        setting.setSupportZoom(true);// 可以缩放
        setting.setBuiltInZoomControls(false);// 不显示放大缩小 controler

        // A wide viewport with overview mode zooms the page out to fit the screen width, and the
        // single-column layout reflows text to that width.
        setting.setUseWideViewPort(true);// 可任意比例缩放
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setLoadWithOverviewMode(true);
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                boolean handle;
                // Back steps through the WebView's history while there is any; otherwise returning
                // false passes the key on, so the activity's default back handling runs.
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    // 表示按返回键
                    webView.goBack(); // 后退
                    handle = true;
                } else {
                    handle = false;
                }
                return handle;

            }
        });

        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(XinxiPiLuAct.this);
                builder.setTitle(getString(R.string.hint_dialog));
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                // Non-cancelable, so the pending JsResult is answered through OK and is not left
                // open by a dismissal.
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }
        });
    }


    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            // The finish control is bound, but clicking it does nothing on this screen.
            case R.id.finish_btn:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
