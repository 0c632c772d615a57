/*
 * Binds five views into JinfenDetailFragment's fields, including a back button and title taken
 * from the same root view, and clears them on unbind(). Any missing or mistyped id throws during
 * construction.
 */
package com.melmemex.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmemex.app.R;
import com.melmemex.app.utils.library.PullToRefreshListView;

/**
 * Binds 5 views of JinfenDetailFragment. unbind() undoes it.
 */
public class JinfenDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind(). Later unbind() calls throw
   * IllegalStateException.
   */
  private JinfenDetailFragment target;

  @UiThread
  public JinfenDetailFragment_ViewBinding(final JinfenDetailFragment target, View source) {
    this.target = target;

    // ic_back must be a LinearLayout in this layout. The lookup casts through the given class and
    // throws if the view is of another type.
    target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.plListview = Utils.findRequiredViewAsType(source, R.id.pl_listview, "field 'plListview'", PullToRefreshListView.class);
    target.current_integral_txt = Utils.findRequiredViewAsType(source, R.id.current_integral_txt, "field 'current_integral_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JinfenDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.llNoData = null;
    target.plListview = null;
    target.current_integral_txt = null;
  }
}
