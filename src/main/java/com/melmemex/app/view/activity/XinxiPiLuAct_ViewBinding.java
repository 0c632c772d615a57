/*
 * Connects XinxiPiLuAct's fields to the views of its layout. The constructor looks up each id
 * under a source view, casts the view and assigns it to the target, and routes clicks on the back
 * and finish controls to onViewClicked. The two clickable views are held in fields so that unbind
 * can remove their listeners. unbind then nulls every field it assigned, and a second unbind
 * throws.
 */
package com.melmemex.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.melmemex.app.R;

public class XinxiPiLuAct_ViewBinding implements Unbinder {
  private XinxiPiLuAct target;

  private View view2131297007;

  private View view2131296896;

  @UiThread
  public XinxiPiLuAct_ViewBinding(XinxiPiLuAct target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XinxiPiLuAct_ViewBinding(final XinxiPiLuAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // findRequiredView throws when the id is absent and castView throws when the view is not the
    // declared type; each message names the field.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297007 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // then passes the click to onViewClicked, which tells the controls apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    // The WebView is required as well, so a layout without web_view fails here at bind time rather
    // than at the first page load.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XinxiPiLuAct target = this.target;
    // Guards against a second unbind, which would otherwise touch the fields of an activity that
    // was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.xtablayout = null;
    target.webView = null;

    // Removing the listeners drops their references to the target activity.
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
  }
}
