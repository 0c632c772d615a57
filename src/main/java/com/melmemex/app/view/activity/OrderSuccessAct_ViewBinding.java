/*
 * Connects an OrderSuccessAct to its layout. It looks up six required views into the activity's
 * fields. It gives the back button, the finish button and the intro text each a debounced listener
 * that calls the activity's onViewClicked. Those three clickable views are also kept here so
 * unbind can remove their listeners. Unbind nulls the activity's view fields and throws if run a
 * second time.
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

public class OrderSuccessAct_ViewBinding implements Unbinder {
  private OrderSuccessAct target;

  /**
   * Kept only for unbind to detach the back button's listener; the next two fields do the same for
   * the finish button and the intro text.
   */
  private View view2131297007;

  private View view2131296897;

  private View view2131297731;

  /**
   * Searches the whole window's decor view, so the activity's content must be set before this
   * runs.
   */
  @UiThread
  public OrderSuccessAct_ViewBinding(OrderSuccessAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccessAct_ViewBinding(final OrderSuccessAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    // The layout id finish_btn2 feeds the field finishBtn; a missing or mistyped view is reported
    // under the name 'finishBtn'.
    view = Utils.findRequiredView(source, R.id.finish_btn2, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn2, "field 'finishBtn'", TextView.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderResultTxt = Utils.findRequiredViewAsType(source, R.id.order_result_txt, "field 'orderResultTxt'", TextView.class);
    // The intro text gets a click listener too, which is how taps on it reach the activity's
    // dialog branch.
    view = Utils.findRequiredView(source, R.id.recharge_intro, "field 'rechargeIntro' and method 'onViewClicked'");
    target.rechargeIntro = Utils.castView(view, R.id.recharge_intro, "field 'rechargeIntro'", TextView.class);
    view2131297731 = view;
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
    OrderSuccessAct target = this.target;
    // Reading and clearing the target first makes a repeated unbind throw instead of touching
    // fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.titleView = null;
    target.finishBtn = null;
    target.orderResultTxt = null;
    target.rechargeIntro = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131297731.setOnClickListener(null);
    view2131297731 = null;
  }
}
