/*
 * Binds PhoneChargeAct's 23 view fields to its layout: the jia and jian buttons, plan_view and
 * coupon_view, tv1 to tv5, the back icon, the recharge button, two EditTexts and a recycler view.
 * All seven clickable views go to the activity's single onViewClicked(View), which must tell them
 * apart by id. Each lookup is required and type-checked, so the layout must be inflated first.
 * unbind() nulls every field, detaches the seven listeners through the views it kept, and throws
 * if called twice.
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
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * Binds 23 views of PhoneChargeAct and routes 7 of them to their click handlers. unbind() undoes both.
 */
public class PhoneChargeAct_ViewBinding implements Unbinder {
  private PhoneChargeAct target;

  /**
   * Each view* field keeps one clickable view so unbind() can detach its listener after the
   * matching target field is nulled; there are seven, one per listener.
   */
  private View viewTv1;

  private View viewJiaBtn;

  private View viewJianBtn;

  private View viewPlanView;

  private View viewCouponView;

  private View viewIcBack;

  private View viewRecharge;

  @UiThread
  public PhoneChargeAct_ViewBinding(PhoneChargeAct target) {
    // Searches the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneChargeAct_ViewBinding(final PhoneChargeAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when jia_btn is absent, and castView then
    // requires a TextView.
    view = Utils.findRequiredView(source, R.id.jia_btn, "field 'jiaBtn' and method 'onViewClicked'");
    target.jiaBtn = Utils.castView(view, R.id.jia_btn, "field 'jiaBtn'", TextView.class);
    viewJiaBtn = view;
    // Debounced by Butter Knife: a tap that lands before clicks are re-enabled on the next
    // main-thread pass is ignored, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_btn, "field 'jianBtn' and method 'onViewClicked'");
    target.jianBtn = Utils.castView(view, R.id.jian_btn, "field 'jianBtn'", TextView.class);
    viewJianBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.selectTaocanName = Utils.findRequiredViewAsType(source, R.id.select_taocan_name, "field 'selectTaocanName'", TextView.class);
    // Typed as SuperRecyclerView, so the layout must declare that class and not a plain
    // RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SuperRecyclerView.class);
    target.rechargePlan = Utils.findRequiredViewAsType(source, R.id.recharge_plan, "field 'rechargePlan'", TextView.class);
    // The description names plan_view as both field and method, so an error for a missing id
    // points at both.
    view = Utils.findRequiredView(source, R.id.plan_view, "field 'plan_view' and method 'onViewClicked'");
    target.plan_view = Utils.castView(view, R.id.plan_view, "field 'plan_view'", LinearLayout.class);
    viewPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taocanView = Utils.findRequiredViewAsType(source, R.id.taocan_view, "field 'taocanView'", LinearLayout.class);
    // Of tv1 to tv5, only tv1 gets a click listener; the other four are only bound.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    // Here ic_back must be an ImageView; a layout whose ic_back is another class fails the cast.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    viewIcBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached here to either EditText; they are bound as fields only.
    target.yuechongAccount = Utils.findRequiredViewAsType(source, R.id.yuechong_account, "field 'yuechongAccount'", EditText.class);
    target.couponCount = Utils.findRequiredViewAsType(source, R.id.coupon_count, "field 'couponCount'", TextView.class);
    target.moneyAll = Utils.findRequiredViewAsType(source, R.id.money_all, "field 'moneyAll'", TextView.class);
    // The recharge button shares onViewClicked with the other six clickable views.
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.economyTxt = Utils.findRequiredViewAsType(source, R.id.economy_txt, "field 'economyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_view, "field 'coupon_view' and method 'onViewClicked'");
    target.coupon_view = Utils.castView(view, R.id.coupon_view, "field 'coupon_view'", LinearLayout.class);
    viewCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two lookups are plain typed fields without listeners.
    target.rechargeEtPhone = Utils.findRequiredViewAsType(source, R.id.recharge_et_phone, "field 'rechargeEtPhone'", EditText.class);
    target.recharge_intro = Utils.findRequiredViewAsType(source, R.id.recharge_intro, "field 'recharge_intro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be nulled first, so a second call fails at the check.
    PhoneChargeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed; the listeners are reached through the kept
    // view* fields, not the target fields just cleared.
    target.jiaBtn = null;
    target.jianBtn = null;
    target.location = null;
    target.selectTaocanName = null;
    target.recyclerview = null;
    target.rechargePlan = null;
    target.plan_view = null;
    target.taocanView = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.ll_view = null;
    target.icBack = null;
    target.yuechongAccount = null;
    target.couponCount = null;
    target.moneyAll = null;
    target.recharge = null;
    target.economyTxt = null;
    target.coupon_view = null;
    target.rechargeEtPhone = null;
    target.recharge_intro = null;

    // Detaching each listener drops the anonymous class, which holds the activity through the
    // captured target.
    viewTv1.setOnClickListener(null);
    viewTv1 = null;

    viewJiaBtn.setOnClickListener(null);
    viewJiaBtn = null;

    viewJianBtn.setOnClickListener(null);
    viewJianBtn = null;

    viewPlanView.setOnClickListener(null);
    viewPlanView = null;

    viewCouponView.setOnClickListener(null);
    viewCouponView = null;

    viewIcBack.setOnClickListener(null);
    viewIcBack = null;

    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
  }
}
