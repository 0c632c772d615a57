/*
 * Wires four views of the product detail screen into the activity's fields and makes the back
 * button call onViewClicked(). Every lookup starts from one root view, and a view that is missing
 * or of the wrong type makes Butter Knife throw during construction. The view holding the click
 * listener is kept in its own field, so unbind() can still detach the listener after it has nulled
 * the activity's fields.
 */
package com.melmemex.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.melmemex.app.R;

/**
 * Binds 4 views of ProductDetailActivity and routes 1 of them to their click handlers. unbind() undoes both.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(). This is what makes a second unbind() fail instead of silently running
   * again.
   */
  private ProductDetailActivity target;

  /**
   * Keeps a handle on the clickable view, because target.icBack is nulled before the listener is
   * removed.
   */
  private View viewIcBack;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when R.id.ic_back is absent.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    viewIcBack = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so one burst of taps runs
    // onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Calling unbind() a second time throws here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.xtablayout = null;
    target.viewpager = null;

    // Detaches the listener so the anonymous class, which holds the activity, is no longer
    // reachable from the view.
    viewIcBack.setOnClickListener(null);
    viewIcBack = null;
  }
}
