/*
 * Binds the views of VideoVipRechargeAct's layout into that activity's fields and routes clicks on
 * the back control to its no-argument onViewClicked. unbind undoes this. The constructor must run
 * after the activity's content view is set. unbind may run only once, because a second call
 * throws.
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
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * 视频会员续费
 */

public class VideoVipRechargeAct_ViewBinding implements Unbinder {
  private VideoVipRechargeAct target;

  private View icBackView;

  @UiThread
  public VideoVipRechargeAct_ViewBinding(VideoVipRechargeAct target) {
    // Searches the window's decor view, so every required id must already be in the inflated
    // layout, or the Utils lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoVipRechargeAct_ViewBinding(final VideoVipRechargeAct target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    View view;
    // Each lookup is required: a missing id or a wrong view type throws at bind time rather than
    // leaving a field null.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    // Keeps its own reference to the back view so that unbind can still detach the listener after
    // the activity's icBack field has been nulled.
    icBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoVipRechargeAct target = this.target;
    // this.target is nulled on the first unbind, so this check turns a second unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.rcyview = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds the unbound activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
