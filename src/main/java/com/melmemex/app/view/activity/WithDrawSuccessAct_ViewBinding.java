/*
 * Connects WithDrawSuccessAct's annotated fields and click handler to real views. The constructor
 * finds each view by id under a source view, casts it to the field's type and stores it on the
 * target. It also attaches listeners that send clicks on the back and finish controls to
 * onViewClicked. Those two clickable views are kept in fields so that unbind can detach their
 * listeners; unbind then nulls every field it set and works only once.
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

public class WithDrawSuccessAct_ViewBinding implements Unbinder {
  private WithDrawSuccessAct target;

  /**
   * Kept so that unbind can remove the back control's listener.
   */
  private View view2131297007;

  /**
   * Kept so that unbind can remove the finish button's listener.
   */
  private View view2131296896;

  @UiThread
  public WithDrawSuccessAct_ViewBinding(WithDrawSuccessAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawSuccessAct_ViewBinding(final WithDrawSuccessAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so the field is never left null.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297007 = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double tap runs onViewClicked once.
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
    target.tixianMoney = Utils.findRequiredViewAsType(source, R.id.tixian_money, "field 'tixianMoney'", TextView.class);
    target.acceptAccountTxt = Utils.findRequiredViewAsType(source, R.id.accept_account_txt, "field 'acceptAccountTxt'", TextView.class);
    target.withdrawMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_money, "field 'withdrawMoney'", TextView.class);
    target.withdrawTime = Utils.findRequiredViewAsType(source, R.id.withdraw_time, "field 'withdrawTime'", TextView.class);
    target.question_txt = Utils.findRequiredViewAsType(source, R.id.question_txt, "field 'question_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawSuccessAct target = this.target;
    // A second unbind throws here instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used up before any field is touched.
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.tixianMoney = null;
    target.acceptAccountTxt = null;
    target.withdrawMoney = null;
    target.withdrawTime = null;
    target.question_txt = null;

    // The listeners are removed as well, because each anonymous listener holds a reference to the
    // target activity.
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
  }
}
