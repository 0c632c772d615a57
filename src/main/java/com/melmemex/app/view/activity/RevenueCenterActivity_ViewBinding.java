/*
 * Connects RevenueCenterActivity's annotated fields to views under a root view and wires up click
 * handling. The constructor looks up each required view by id, casts it to the field's type and
 * stores it on the target. The four clickable views also get a DebouncingOnClickListener that
 * forwards the tapped view to target.onViewClicked, and they are kept in private fields. unbind
 * later clears the target's fields and detaches those listeners, and it may run only once per
 * instance.
 */
package com.melmemex.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmemex.app.R;

public class RevenueCenterActivity_ViewBinding implements Unbinder {
  private RevenueCenterActivity target;

  /**
   * These four fields keep the clickable views, so unbind can still remove their listeners after
   * it has nulled the target's own fields.
   */
  private View view2131297007;

  private View view2131296896;

  private View view2131297919;

  private View view2131298061;

  /**
   * The window's decor view is the search root, so the activity must have set its content view
   * first or the lookups fail.
   */
  @UiThread
  public RevenueCenterActivity_ViewBinding(RevenueCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevenueCenterActivity_ViewBinding(final RevenueCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source has no view with this id; the string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297007 = view;
    // The tapped view is passed on so onViewClicked can dispatch on its id; the debouncing base
    // drops taps that follow one another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.shouruMoneyTxt = Utils.findRequiredViewAsType(source, R.id.shouru_money_txt, "field 'shouruMoneyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shouru_detail_btn, "field 'shouruDetailBtn' and method 'onViewClicked'");
    target.shouruDetailBtn = Utils.castView(view, R.id.shouru_detail_btn, "field 'shouruDetailBtn'", TextView.class);
    view2131297919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tixianMoneyTxt = Utils.findRequiredViewAsType(source, R.id.tixian_money_txt, "field 'tixianMoneyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian_detail_btn, "field 'tixianDetailBtn' and method 'onViewClicked'");
    target.tixianDetailBtn = Utils.castView(view, R.id.tixian_detail_btn, "field 'tixianDetailBtn'", TextView.class);
    view2131298061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhituiNum = Utils.findRequiredViewAsType(source, R.id.zhitui_num, "field 'zhituiNum'", TextView.class);
    target.jiantuiNum = Utils.findRequiredViewAsType(source, R.id.jiantui_num, "field 'jiantuiNum'", TextView.class);
    target.jihuoNum = Utils.findRequiredViewAsType(source, R.id.jihuo_num, "field 'jihuoNum'", TextView.class);
    target.chongzhiNum = Utils.findRequiredViewAsType(source, R.id.chongzhi_num, "field 'chongzhiNum'", TextView.class);
    target.ruleTxt = Utils.findRequiredViewAsType(source, R.id.rule_txt, "field 'ruleTxt'", TextView.class);
    target.recharge_money1 = Utils.findRequiredViewAsType(source, R.id.recharge_money1, "field 'recharge_money1'", TextView.class);
    target.recharge_money2 = Utils.findRequiredViewAsType(source, R.id.recharge_money2, "field 'recharge_money2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevenueCenterActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.shouruMoneyTxt = null;
    target.shouruDetailBtn = null;
    target.tixianMoneyTxt = null;
    target.tixianDetailBtn = null;
    target.zhituiNum = null;
    target.jiantuiNum = null;
    target.jihuoNum = null;
    target.chongzhiNum = null;
    target.ruleTxt = null;
    target.recharge_money1 = null;
    target.recharge_money2 = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views no
    // longer keep the activity reachable.
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131297919.setOnClickListener(null);
    view2131297919 = null;
    view2131298061.setOnClickListener(null);
    view2131298061 = null;
  }
}
