/*
 * Fills HomeFrag2's five view fields, including its SwipeRefreshLayout, from a root view during
 * construction, and nulls them again on unbind(). The lookups throw if an id is missing or points
 * to a view of another type, so the layout must contain every one of them.
 */
package com.melmemex.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmemex.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * Binds 5 views of HomeFrag2. unbind() undoes it.
 */
public class HomeFrag2_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(). Calling unbind() again throws
   * IllegalStateException.
   */
  private HomeFrag2 target;

  @UiThread
  public HomeFrag2_ViewBinding(final HomeFrag2 target, View source) {
    this.target = target;

    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFrag2 target = this.target;
    // The target is copied to a local and the field is cleared first, so the nulling below still
    // reaches the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyview = null;
    target.swipeLayout = null;
    target.llNoData = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
  }
}
