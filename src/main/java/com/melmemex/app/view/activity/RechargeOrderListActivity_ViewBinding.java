/*
 * Looks up every field of RechargeOrderListActivity under a source view and attaches a click
 * listener to the back view and to the five order rows. Each listener calls onViewClicked with the
 * clicked view. The six clickable views are also kept in private fields, so that unbind can detach
 * their listeners after nulling the activity's fields. unbind may run only once; a second call
 * throws.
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

public class RechargeOrderListActivity_ViewBinding implements Unbinder {
  private RechargeOrderListActivity target;

  /**
   * One field per clickable view. Each is set in the constructor and read only by unbind to remove
   * that view's listener.
   */
  private View view2131297007;

  private View view2131297442;

  private View view2131297438;

  private View view2131297537;

  private View view2131298194;

  private View view2131298168;

  @UiThread
  public RechargeOrderListActivity_ViewBinding(RechargeOrderListActivity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeOrderListActivity_ViewBinding(final RechargeOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, using the
    // given description in the message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Clickable views go through findRequiredView and then castView, so the raw view can be kept
    // both for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // finishBtn, titleRightBtn and titleView are bound but get no listener.
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.oid_recharge_view, "field 'oidRechargeView' and method 'onViewClicked'");
    target.oidRechargeView = Utils.castView(view, R.id.oid_recharge_view, "field 'oidRechargeView'", RelativeLayout.class);
    view2131297442 = view;
    // Each row gets its own debouncing listener, but all of them forward to the same
    // onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oid_get_view, "field 'oidGetView' and method 'onViewClicked'");
    target.oidGetView = Utils.castView(view, R.id.oid_get_view, "field 'oidGetView'", RelativeLayout.class);
    view2131297438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_recharge_view, "field 'phoneRechargeView' and method 'onViewClicked'");
    target.phoneRechargeView = Utils.castView(view, R.id.phone_recharge_view, "field 'phoneRechargeView'", RelativeLayout.class);
    view2131297537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weizhang_view, "field 'weizhangView' and method 'onViewClicked'");
    target.weizhangView = Utils.castView(view, R.id.weizhang_view, "field 'weizhangView'", RelativeLayout.class);
    view2131298194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_rech_view, "field 'videoRechView' and method 'onViewClicked'");
    target.videoRechView = Utils.castView(view, R.id.video_rech_view, "field 'videoRechView'", RelativeLayout.class);
    view2131298168 = view;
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
    RechargeOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing means a repeated call fails at the check instead of clearing
    // a second time.
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.oidRechargeView = null;
    target.oidGetView = null;
    target.phoneRechargeView = null;
    target.weizhangView = null;
    target.videoRechView = null;

    // Listeners are removed from the stored views so later clicks no longer reach the activity.
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131297442.setOnClickListener(null);
    view2131297442 = null;
    view2131297438.setOnClickListener(null);
    view2131297438 = null;
    view2131297537.setOnClickListener(null);
    view2131297537 = null;
    view2131298194.setOnClickListener(null);
    view2131298194 = null;
    view2131298168.setOnClickListener(null);
    view2131298168 = null;
  }
}
