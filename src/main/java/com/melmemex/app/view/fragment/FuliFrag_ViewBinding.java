/*
 * Looks up the four views FuliFrag needs in a given root view and assigns them to its fields, and
 * unbind() sets those fields back to null. Each lookup throws right away if the id is missing or
 * the view has another type.
 */
package com.melmemex.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmemex.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * Binds 4 views of FuliFrag. unbind() undoes it.
 */
public class FuliFrag_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A second unbind() then finds null and throws IllegalStateException.
   */
  private FuliFrag target;

  @UiThread
  public FuliFrag_ViewBinding(final FuliFrag target, View source) {
    this.target = target;

    // The quoted string names the field in the error message built when the view is missing or
    // mistyped.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuliFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyview = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;
  }
}
