/*
 * Binds the views of a fragment's layout to the fragment's fields and connects eight clickable
 * views to its single onViewClicked handler. The constructor looks up each view by id in the given
 * root view, casts it to the declared widget type and stores it on the target. For each clickable
 * view it also keeps its own reference, so the listener can be detached later. unbind reverses all
 * of this by clearing every target field and every listener, and it works only once per binding,
 * since a second call finds the target already null and throws.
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

public class JinfenRecordFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while the binding is live; a null value marks the binding as already
   * unbound, which unbind checks before doing anything.
   */
  private JinfenRecordFragment target;

  /**
   * The clickable views are kept here as well as on the target because unbind nulls the target's
   * fields first and still needs these references afterwards to remove the click listeners.
   */
  private View icBackView;
  private View jifenDetailView;
  private View signBtnView;
  private View shareBtnView;
  private View inviteBtnView;
  private View rechargeBtnView;
  private View bindOilcardBtnView;
  private View bindCarBtnView;

  /**
   * Expects source to be the inflated layout root; a required id that is missing from it, or a
   * view of a different widget type, makes the lookup fail at once with a message naming the
   * field, rather than leaving a null field behind.
   */
  @UiThread
  public JinfenRecordFragment_ViewBinding(final JinfenRecordFragment target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.current_integral_txt = Utils.findRequiredViewAsType(source, R.id.current_integral_txt, "field 'current_integral_txt'", TextView.class);
    // Reused scratch variable: each clickable view is fetched once as a plain View so that the
    // same reference can be cast for the field, stored in this binding and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // All eight listeners pass the clicked view to the same onViewClicked, so the fragment has to
    // branch on the view's id; the debouncing base class filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jifen_detail_view, "field 'jifen_detail_view' and method 'onViewClicked'");
    target.jifen_detail_view = Utils.castView(view, R.id.jifen_detail_view, "field 'jifen_detail_view'", RelativeLayout.class);
    jifenDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are bound in one lookup-and-cast step, and no reference is
    // kept here because there is no listener to remove later.
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.jifenIcon = Utils.findRequiredViewAsType(source, R.id.jifen_icon, "field 'jifenIcon'", ImageView.class);
    target.jj = Utils.findRequiredViewAsType(source, R.id.jj, "field 'jj'", TextView.class);
    target.signTxt = Utils.findRequiredViewAsType(source, R.id.sign_txt, "field 'signTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_btn, "field 'signBtn' and method 'onViewClicked'");
    target.signBtn = Utils.castView(view, R.id.sign_btn, "field 'signBtn'", TextView.class);
    signBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareTxt = Utils.findRequiredViewAsType(source, R.id.share_txt, "field 'shareTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onViewClicked'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", TextView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_btn, "field 'inviteBtn' and method 'onViewClicked'");
    target.inviteBtn = Utils.castView(view, R.id.invite_btn, "field 'inviteBtn'", TextView.class);
    inviteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'onViewClicked'");
    target.rechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'rechargeBtn'", TextView.class);
    rechargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_oilcard_btn, "field 'bindOilcardBtn' and method 'onViewClicked'");
    target.bindOilcardBtn = Utils.castView(view, R.id.bind_oilcard_btn, "field 'bindOilcardBtn'", TextView.class);
    bindOilcardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_car_btn, "field 'bindCarBtn' and method 'onViewClicked'");
    target.bindCarBtn = Utils.castView(view, R.id.bind_car_btn, "field 'bindCarBtn'", TextView.class);
    bindCarBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inviteTxt = Utils.findRequiredViewAsType(source, R.id.invite_txt, "field 'inviteTxt'", TextView.class);
    target.rechargeTxt = Utils.findRequiredViewAsType(source, R.id.recharge_txt, "field 'rechargeTxt'", TextView.class);
    target.bindOilTxt = Utils.findRequiredViewAsType(source, R.id.bind_oil_txt, "field 'bindOilTxt'", TextView.class);
    target.bindCarTxt = Utils.findRequiredViewAsType(source, R.id.bind_car_txt, "field 'bindCarTxt'", TextView.class);
  }

  /**
   * Can be called once: this.target is cleared before the fields, so a second call hits the null
   * check and throws instead of unbinding twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    JinfenRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.current_integral_txt = null;
    target.icBack = null;
    target.jifen_detail_view = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.jifenIcon = null;
    target.jj = null;
    target.signTxt = null;
    target.signBtn = null;
    target.shareTxt = null;
    target.shareBtn = null;
    target.inviteBtn = null;
    target.rechargeBtn = null;
    target.bindOilcardBtn = null;
    target.bindCarBtn = null;
    target.inviteTxt = null;
    target.rechargeTxt = null;
    target.bindOilTxt = null;
    target.bindCarTxt = null;

    // The listeners are removed explicitly because each anonymous listener captures the fragment,
    // and a view that outlives the fragment would otherwise keep it reachable.
    icBackView.setOnClickListener(null);
    icBackView = null;
    jifenDetailView.setOnClickListener(null);
    jifenDetailView = null;
    signBtnView.setOnClickListener(null);
    signBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    inviteBtnView.setOnClickListener(null);
    inviteBtnView = null;
    rechargeBtnView.setOnClickListener(null);
    rechargeBtnView = null;
    bindOilcardBtnView.setOnClickListener(null);
    bindOilcardBtnView = null;
    bindCarBtnView.setOnClickListener(null);
    bindCarBtnView = null;
  }
}
