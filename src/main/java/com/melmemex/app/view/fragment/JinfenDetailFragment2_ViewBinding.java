/*
 * Binds the LinearLayout at ll_no_data and the PullToRefreshListView at pl_listview into
 * JinfenDetailFragment2's fields, and nulls both again on unbind().
 */
package com.melmemex.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmemex.app.R;
import com.melmemex.app.utils.library.PullToRefreshListView;

/**
 * Binds 2 views of JinfenDetailFragment2. unbind() undoes it.
 */
public class JinfenDetailFragment2_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind(). A repeated unbind() throws rather than passing
   * silently.
   */
  private JinfenDetailFragment2 target;

  @UiThread
  public JinfenDetailFragment2_ViewBinding(final JinfenDetailFragment2 target, View source) {
    this.target = target;

    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // The view's class is checked too, so a layout that puts another widget at pl_listview fails
    // here.
    target.plListview = Utils.findRequiredViewAsType(source, R.id.pl_listview, "field 'plListview'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JinfenDetailFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.plListview = null;
  }
}
