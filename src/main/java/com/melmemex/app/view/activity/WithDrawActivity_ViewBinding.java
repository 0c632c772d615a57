/*
 * Wires fifteen views of the withdrawal screen into the activity's fields. The back button, finish
 * button, submit button and "all" link all call onViewClicked(View) with the tapped view, so one
 * handler tells them apart. Any required view that is missing or of the wrong type makes Butter
 * Knife throw during construction. Each clickable view is also kept in its own field, so unbind()
 * can remove its listener after nulling the activity's fields. unbind() works only once.
 */
package com.melmemex.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmemex.app.R;

/**
 * Binds 15 views of WithDrawActivity and routes 4 of them to their click handlers. unbind() undoes both.
 */
public class WithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(). A second call sees this and throws.
   */
  private WithDrawActivity target;

  /**
   * One field for each clickable view. The listeners are removed through these, because the
   * matching target fields are already null by then.
   */
  private View viewIcBack;

  private View viewTxGo;

  private View viewFinishBtn;

  private View viewAllWithdraw;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // Searches the whole window from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    // This string appears only in the exception thrown when ic_back is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    viewIcBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // A view with both a field and a handler is found untyped first, so it can be cast and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    viewFinishBtn = view;
    // The debouncing listener suppresses rapid repeated taps, so a double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.txEtMoney = Utils.findRequiredViewAsType(source, R.id.tx_et_money, "field 'txEtMoney'", EditText.class);
    // The submit button goes to the same handler as the other three.
    view = Utils.findRequiredView(source, R.id.tx_go, "field 'txGo' and method 'onViewClicked'");
    target.txGo = Utils.castView(view, R.id.tx_go, "field 'txGo'", Button.class);
    viewTxGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jifenIntro = Utils.findRequiredViewAsType(source, R.id.jifen_intro, "field 'jifenIntro'", TextView.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.tixianIntro = Utils.findRequiredViewAsType(source, R.id.tixian_intro, "field 'tixianIntro'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The "all" link is the fourth and last clickable view, matching the four listener fields.
    view = Utils.findRequiredView(source, R.id.all_withdraw, "field 'allWithdraw' and method 'onViewClicked'");
    target.allWithdraw = Utils.castView(view, R.id.all_withdraw, "field 'allWithdraw'", TextView.class);
    viewAllWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balanceTxt = Utils.findRequiredViewAsType(source, R.id.balance_txt, "field 'balanceTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    // Fails fast on a second unbind() instead of running on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.etName = null;
    target.txEtMoney = null;
    target.txGo = null;
    target.jifenIntro = null;
    target.etCardNum = null;
    target.etBankName = null;
    target.tixianIntro = null;
    target.etPhone = null;
    target.allWithdraw = null;
    target.balanceTxt = null;

    // Removing each listener drops the anonymous class that holds the activity.
    viewIcBack.setOnClickListener(null);
    viewIcBack = null;

    viewTxGo.setOnClickListener(null);
    viewTxGo = null;

    viewFinishBtn.setOnClickListener(null);
    viewFinishBtn = null;

    viewAllWithdraw.setOnClickListener(null);
    viewAllWithdraw = null;
  }
}
