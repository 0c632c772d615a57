/*
 * Binds a MyFragment to its inflated layout. The constructor finds each required child of source
 * by id, casts it to the type the fragment field expects and stores it in that field. For the
 * clickable views it also installs a debounced listener that forwards clicks to
 * target.onViewClicked. Those clickable views are kept again in the viewNNN fields of this object,
 * because unbind must still reach them to remove the listeners after it has cleared the fragment's
 * own fields. The constructor runs once on the UI thread, and unbind is then called once to undo
 * both halves.
 */
package com.melmemex.app.view.fragment;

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

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from the constructor until unbind, and unbind uses it
   * becoming null to reject a second call.
   */
  private MyFragment target;

  /**
   * Each viewNNN field holds one view that was given a click listener, assigned right after the
   * cast in the constructor, so unbind can set its listener back to null. Views that are only
   * looked up, such as accountUesrName or oidCardName, get no such field.
   */
  private View view2131296325;

  private View view2131296371;

  private View view2131296956;

  private View view2131297368;

  private View view2131297349;

  private View view2131297737;

  private View view2131298178;

  private View view2131297369;

  private View view2131297362;

  private View view2131296304;

  private View view2131296311;

  private View view2131297365;

  private View view2131297364;

  private View view2131297932;

  private View view2131296780;

  private View view2131297388;

  private View view2131296958;

  /**
   * A missing id makes findRequiredView throw, and a view of the wrong class makes castView throw.
   * The description string names the field and method in that error, so a layout mismatch fails
   * when the fragment is bound.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // view is reused for every clickable lookup. It carries the found view from findRequiredView
    // to castView and then into the matching viewNNN field before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // only need a field and no click handling.
    target.accountUesrName = Utils.findRequiredViewAsType(source, R.id.account_uesr_name, "field 'accountUesrName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_shezi, "field 'accountShezi' and method 'onViewClicked'");
    target.accountShezi = Utils.castView(view, R.id.account_shezi, "field 'accountShezi'", LinearLayout.class);
    view2131296325 = view;
    // Every listener calls the same onViewClicked and passes the clicked view, so that method has
    // to tell the views apart from the view it receives. DebouncingOnClickListener ignores further
    // clicks until it re-enables itself after the current one, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_oil_card, "field 'addOilCard' and method 'onViewClicked'");
    target.addOilCard = Utils.castView(view, R.id.add_oil_card, "field 'addOilCard'", LinearLayout.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.have_oil_card, "field 'haveOilcard' and method 'onViewClicked'");
    target.haveOilcard = Utils.castView(view, R.id.have_oil_card, "field 'haveOilcard'", LinearLayout.class);
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_oil_card_view, "field 'myOilCardView' and method 'onViewClicked'");
    target.myOilCardView = Utils.castView(view, R.id.my_oil_card_view, "field 'myOilCardView'", TextView.class);
    view2131297368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coupon, "field 'myCoupon' and method 'onViewClicked'");
    target.myCoupon = Utils.castView(view, R.id.my_coupon, "field 'myCoupon'", RelativeLayout.class);
    view2131297349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_order_view, "field 'rechargeOrderView' and method 'onViewClicked'");
    target.rechargeOrderView = Utils.castView(view, R.id.recharge_order_view, "field 'rechargeOrderView'", TextView.class);
    view2131297737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.violation_order, "field 'violation_order' and method 'onViewClicked'");
    target.violation_order = Utils.castView(view, R.id.violation_order, "field 'violation_order'", TextView.class);
    view2131298178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_view, "field 'myOrderView' and method 'onViewClicked'");
    target.myOrderView = Utils.castView(view, R.id.my_order_view, "field 'myOrderView'", TextView.class);
    view2131297369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A display-only lookup placed between the clickable ones. It has no listener and is cleared
    // in unbind without a viewNNN counterpart.
    target.currentIntegralTxt = Utils.findRequiredViewAsType(source, R.id.current_integral_txt, "field 'currentIntegralTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_integral_view, "field 'myIntegralView' and method 'onViewClicked'");
    target.myIntegralView = Utils.castView(view, R.id.my_integral_view, "field 'myIntegralView'", RelativeLayout.class);
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_view, "field 'aboutUsView' and method 'onViewClicked'");
    target.aboutUsView = Utils.castView(view, R.id.about_us_view, "field 'aboutUsView'", RelativeLayout.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_help_fankui, "field 'accountHelpFankui' and method 'onViewClicked'");
    target.accountHelpFankui = Utils.castView(view, R.id.account_help_fankui, "field 'accountHelpFankui'", RelativeLayout.class);
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_kefu_view, "field 'myKefuView' and method 'onViewClicked'");
    target.myKefuView = Utils.castView(view, R.id.my_kefu_view, "field 'myKefuView'", RelativeLayout.class);
    view2131297365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_invite_view, "field 'my_invite_view' and method 'onViewClicked'");
    target.my_invite_view = Utils.castView(view, R.id.my_invite_view, "field 'my_invite_view'", RelativeLayout.class);
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the text view is stored here. Clicks go through currentVersionView, bound just below.
    target.currentVersionTxt = Utils.findRequiredViewAsType(source, R.id.current_version_txt, "field 'currentVersionTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_btn, "field 'sign_btn' and method 'onViewClicked'");
    target.sign_btn = Utils.castView(view, R.id.sign_btn, "field 'sign_btn'", TextView.class);
    view2131297932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.current_version_view, "field 'currentVersionView' and method 'onViewClicked'");
    target.currentVersionView = Utils.castView(view, R.id.current_version_view, "field 'currentVersionView'", RelativeLayout.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views are display-only. They are bound to fields but get no listener and no
    // viewNNN entry, so unbind only nulls the fragment fields for them.
    target.oidCardName = Utils.findRequiredViewAsType(source, R.id.oid_card_name, "field 'oidCardName'", TextView.class);
    target.oidcardNum = Utils.findRequiredViewAsType(source, R.id.oidcard_num, "field 'oidcardNum'", TextView.class);
    target.kefu_phone = Utils.findRequiredViewAsType(source, R.id.kefu_phone, "field 'kefu_phone'", TextView.class);
    target.coupon_txt = Utils.findRequiredViewAsType(source, R.id.coupon_txt, "field 'coupon_txt'", TextView.class);
    target.oidcard_icon = Utils.findRequiredViewAsType(source, R.id.oidcard_icon, "field 'oidcard_icon'", ImageView.class);
    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_tixian_view, "field 'my_tixian_view' and method 'onViewClicked'");
    target.my_tixian_view = Utils.castView(view, R.id.my_tixian_view, "field 'my_tixian_view'", RelativeLayout.class);
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_icon_view, "field 'head_icon_view' and method 'onViewClicked'");
    target.head_icon_view = Utils.castView(view, R.id.head_icon_view, "field 'head_icon_view'", LinearLayout.class);
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vew1 is stored as a plain View with no cast, so any view class under that id is accepted.
    target.vew1 = Utils.findRequiredView(source, R.id.vew1, "field 'vew1'");
  }

  /**
   * target is read into a local and the field is cleared first. A second call then finds null and
   * throws IllegalStateException instead of running again on cleared fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field set in the constructor is nulled, so the fragment stops referring to
    // views of a layout that may be thrown away while the fragment object lives on.
    target.accountUesrName = null;
    target.accountShezi = null;
    target.addOilCard = null;
    target.haveOilcard = null;
    target.myOilCardView = null;
    target.myCoupon = null;
    target.rechargeOrderView = null;
    target.violation_order = null;
    target.myOrderView = null;
    target.currentIntegralTxt = null;
    target.myIntegralView = null;
    target.aboutUsView = null;
    target.accountHelpFankui = null;
    target.myKefuView = null;
    target.my_invite_view = null;
    target.currentVersionTxt = null;
    target.sign_btn = null;
    target.currentVersionView = null;
    target.oidCardName = null;
    target.oidcardNum = null;
    target.kefu_phone = null;
    target.coupon_txt = null;
    target.oidcard_icon = null;
    target.head_icon = null;
    target.my_tixian_view = null;
    target.head_icon_view = null;
    target.vew1 = null;

    // The listeners must be removed too, because each anonymous listener captures target and would
    // keep the fragment reachable from the view. Each view is detached and then its field is
    // cleared, pair by pair, in field declaration order.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131297368.setOnClickListener(null);
    view2131297368 = null;
    view2131297349.setOnClickListener(null);
    view2131297349 = null;
    view2131297737.setOnClickListener(null);
    view2131297737 = null;
    view2131298178.setOnClickListener(null);
    view2131298178 = null;
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131297365.setOnClickListener(null);
    view2131297365 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131297932.setOnClickListener(null);
    view2131297932 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
  }
}
