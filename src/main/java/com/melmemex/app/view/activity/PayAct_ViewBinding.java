/*
 * Connects a PayAct instance to its layout. The constructor looks up each view by resource id
 * under a root view and stores it in the activity's fields. For five of those views it also
 * installs a debouncing click listener that passes the clicked view to the activity's
 * onViewClicked. The clickable views are also kept in this object's own fields, so unbind can
 * still detach their listeners after the activity's fields are cleared. Both calls are marked for
 * the UI thread, and unbind succeeds only once.
 */
package com.melmemex.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmemex.app.R;

public class PayAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private PayAct target;

  /**
   * Kept apart from the activity's fields so each listener can still be removed after unbind has
   * nulled those fields.
   */
  private View icBackClick;
  private View jifenSelectClick;
  private View weixinSelectClick;
  private View alipaySelectClick;
  private View payBtnClick;

  @UiThread
  public PayAct_ViewBinding(PayAct target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAct_ViewBinding(final PayAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class. The
    // quoted description names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClick = view;
    // The debouncing listener drops any click that arrives before the previous one's re-enable
    // step has run on the main thread. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    // All five clickable views share one handler, and the activity tells them apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.jifen_select, "field 'jifenSelect' and method 'onViewClicked'");
    target.jifenSelect = Utils.castView(view, R.id.jifen_select, "field 'jifenSelect'", ImageView.class);
    jifenSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weixin_select, "field 'weixinSelect' and method 'onViewClicked'");
    target.weixinSelect = Utils.castView(view, R.id.weixin_select, "field 'weixinSelect'", ImageView.class);
    weixinSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_select, "field 'alipaySelect' and method 'onViewClicked'");
    target.alipaySelect = Utils.castView(view, R.id.alipay_select, "field 'alipaySelect'", ImageView.class);
    alipaySelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.restMoney = Utils.findRequiredViewAsType(source, R.id.rest_money, "field 'restMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    payBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.integral_view = Utils.findRequiredViewAsType(source, R.id.integral_view, "field 'integral_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAct target = this.target;
    // Refuses a second unbind, since this.target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.payMoney = null;
    target.jifenSelect = null;
    target.jifen = null;
    target.weixinSelect = null;
    target.alipaySelect = null;
    target.restMoney = null;
    target.payBtn = null;
    target.integral_view = null;

    // Clearing the listeners drops the anonymous classes, which hold the final target and so keep
    // the activity referenced.
    icBackClick.setOnClickListener(null);
    icBackClick = null;
    jifenSelectClick.setOnClickListener(null);
    jifenSelectClick = null;
    weixinSelectClick.setOnClickListener(null);
    weixinSelectClick = null;
    alipaySelectClick.setOnClickListener(null);
    alipaySelectClick = null;
    payBtnClick.setOnClickListener(null);
    payBtnClick = null;
  }
}
