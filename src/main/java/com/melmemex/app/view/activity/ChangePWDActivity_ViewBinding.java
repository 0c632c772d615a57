/*
 * Binds ChangePWDActivity's title bar, phone, code and password fields, and its layouts, and sends
 * clicks on three views to onViewClicked(View). The three clickable views are the back area, the
 * code button and the confirm button. Each of those is kept in a view2131... field so unbind() can
 * detach its listener after the activity's fields are nulled. Lookups are made from the source
 * view and fail if an id is missing or has the wrong type.
 */
package com.melmemex.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmemex.app.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ChangePWDActivity_ViewBinding implements Unbinder {
  private ChangePWDActivity target;

  private View view2131296360;

  private View view2131297321;

  private View view2131296751;

  @UiThread
  public ChangePWDActivity_ViewBinding(ChangePWDActivity target) {
    // Defaults the lookup root to the decor view, covering the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePWDActivity_ViewBinding(final ChangePWDActivity target, View source) {
    this.target = target;

    View view;
    // This view is both stored as a field and given a listener, so it is fetched once, then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.actionbar_ll_left, "field 'actionbarLlLeft' and method 'onViewClicked'");
    target.actionbarLlLeft = Utils.castView(view, R.id.actionbar_ll_left, "field 'actionbarLlLeft'", LinearLayout.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three listeners call the same handler, which switches on the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    target.login_et_code = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'login_et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.message_code, "field 'messageCode' and method 'onViewClicked'");
    target.messageCode = Utils.castView(view, R.id.message_code, "field 'messageCode'", TextView.class);
    view2131297321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This field is cast to AutoLinearLayout, so the layout must use that class for the id.
    target.loginTestMain = Utils.findRequiredViewAsType(source, R.id.login_test_main, "field 'loginTestMain'", AutoLinearLayout.class);
    target.includeIvLeft = Utils.findRequiredViewAsType(source, R.id.include_iv_left, "field 'includeIvLeft'", ImageView.class);
    target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePWDActivity target = this.target;
    // Prevents double unbinding; the target reference is cleared before the fields, so the guard
    // trips on any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarLlLeft = null;
    target.actionbarTvTitle = null;
    target.loginEtPhone = null;
    target.login_et_code = null;
    target.messageCode = null;
    target.confirmBtn = null;
    target.loginTestMain = null;
    target.includeIvLeft = null;
    target.loginEtPassword = null;

    // Listeners are removed after the fields are nulled, and the views are reached through this
    // binding's own references.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
  }
}
