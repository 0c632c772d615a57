/*
 * Binds the six views of a HomeOidAdapter holder by id when constructed, and clears them again in
 * unbind. Each lookup throws if the view is missing from the layout or has a different type, so
 * the layout must match these ids and classes. unbind can succeed only once per binding.
 */
package com.melmemex.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmemex.app.R;

public class HomeOidAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeOidAdapter.MyViewHolder target;

  @UiThread
  public HomeOidAdapter$MyViewHolder_ViewBinding(HomeOidAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is absent or the
    // view's type does not match.
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.zheshu = Utils.findRequiredViewAsType(source, R.id.zheshu, "field 'zheshu'", TextView.class);
    target.tag_icon = Utils.findRequiredViewAsType(source, R.id.tag_icon, "field 'tag_icon'", ImageView.class);
    // The view with this id must be a RelativeLayout in the inflated layout, or this lookup
    // throws.
    target.tem_view = Utils.findRequiredViewAsType(source, R.id.tem_view, "field 'tem_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOidAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second unbind call reaches the
    // IllegalStateException above.
    this.target = null;

    target.month = null;
    target.product_price = null;
    target.discount = null;
    target.zheshu = null;
    target.tag_icon = null;
    target.tem_view = null;
  }
}
