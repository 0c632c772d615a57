/*
 * Finds OrderFilterAct's action-bar back area, title text and confirm button in its view tree and
 * stores them in the activity. Taps on the back area and the confirm button go to the activity's
 * one onViewClicked(View). unbind() nulls those fields and detaches both listeners, and may be
 * called only once.
 */
package com.melmemex.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmemex.app.R;

/**
 * Binds 3 views of OrderFilterAct and routes 2 of them to their click handlers. unbind() undoes both.
 */
public class OrderFilterAct_ViewBinding implements Unbinder {
  private OrderFilterAct target;

  /**
   * Kept so unbind() can remove the listener after target.actionbarLlLeft has been nulled.
   */
  private View viewActionbarLlLeft;

  private View viewConfirmBtn;

  @UiThread
  public OrderFilterAct_ViewBinding(OrderFilterAct target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFilterAct_ViewBinding(final OrderFilterAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_ll_left, "field 'actionbarLlLeft' and method 'onViewClicked'");
    target.actionbarLlLeft = Utils.castView(view, R.id.actionbar_ll_left, "field 'actionbarLlLeft'", LinearLayout.class);
    viewActionbarLlLeft = view;
    // Debounced: a second tap that arrives before Butter Knife re-enables clicks on the next
    // main-thread pass is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    viewConfirmBtn = view;
    // Same handler as the back area, so onViewClicked has to branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFilterAct target = this.target;
    // A second unbind() fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarLlLeft = null;
    target.actionbarTvTitle = null;
    target.confirmBtn = null;

    viewActionbarLlLeft.setOnClickListener(null);
    viewActionbarLlLeft = null;

    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
  }
}
