/*
 * Connects ShopFrag's view fields to views in a layout and sends clicks on two of them to the same
 * handler. The constructor looks each view up by id and casts it to the field's type. It keeps the
 * two clickable views so their listeners can be detached later. unbind then clears every field and
 * may run only once per binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmemex.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * Binds 8 views of ShopFrag and routes 2 of them to their click handlers. unbind() undoes both.
 */
public class ShopFrag_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the binding as cleared.
   */
  private ShopFrag target;

  /**
   * Held only so unbind can remove this view's listener after the target's field has been cleared.
   */
  private View viewMessageBtn;

  private View viewSearchView;

  @UiThread
  public ShopFrag_ViewBinding(final ShopFrag target, View source) {
    this.target = target;

    View view;
    // The lookup throws when source has no view with this id, using the description string in the
    // message, instead of returning null.
    view = Utils.findRequiredView(source, R.id.message_btn, "field 'message_btn' and method 'onViewClicked'");
    target.message_btn = Utils.castView(view, R.id.message_btn, "field 'message_btn'", ImageView.class);
    viewMessageBtn = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share onViewClicked, which receives the clicked view so it can branch on its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_view, "field 'search_view' and method 'onViewClicked'");
    target.search_view = Utils.castView(view, R.id.search_view, "field 'search_view'", LinearLayout.class);
    viewSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The typed lookup finds and casts in one step; a view of another class fails with an
    // exception that names the field.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFrag target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_btn = null;
    target.search_view = null;
    target.rcyview = null;
    target.swipeLayout = null;
    target.city = null;
    target.llNoData = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;

    // Removing the listeners drops the views' references to the target.
    viewMessageBtn.setOnClickListener(null);
    viewMessageBtn = null;

    viewSearchView.setOnClickListener(null);
    viewSearchView = null;
  }
}
