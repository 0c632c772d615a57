/*
 * Wires the views of ProductDetailAct's layout into its fields and routes clicks. The constructor
 * looks up each id under a source view, stores the typed view in the matching field of target, and
 * attaches click listeners to three of those views; unbind reverses all of it. The target and the
 * three clickable views are kept in fields so unbind can clear the same objects that were set up.
 * The layout must be inflated before construction, and unbind may run only once.
 */
package com.melmemex.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmemex.app.R;
import com.melmemex.app.view.customview.FlyBanner;

public class ProductDetailAct_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields; unbind sets it to null, which also marks the
   * binding as cleared.
   */
  private ProductDetailAct target;

  /**
   * Back-button view, kept only so unbind can detach its click listener; the next two fields do
   * the same for the spec row and the exchange button.
   */
  private View view2131297007;

  private View view2131297875;

  private View view2131296865;

  @UiThread
  public ProductDetailAct_ViewBinding(ProductDetailAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailAct_ViewBinding(final ProductDetailAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is absent,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    view2131297007 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled. All three clickable views call the same onViewClicked, which has to tell them apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.integralFlybanner = Utils.findRequiredViewAsType(source, R.id.integral_flybanner, "field 'integralFlybanner'", FlyBanner.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.marketPrice = Utils.findRequiredViewAsType(source, R.id.market_price, "field 'marketPrice'", TextView.class);
    target.sellCount = Utils.findRequiredViewAsType(source, R.id.sell_count, "field 'sellCount'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productLable = Utils.findRequiredViewAsType(source, R.id.product_lable, "field 'productLable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_spec_view, "field 'selectSpecView' and method 'onViewClicked'");
    target.selectSpecView = Utils.castView(view, R.id.select_spec_view, "field 'selectSpecView'", LinearLayout.class);
    view2131297875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.product_more_img, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn' and method 'onViewClicked'");
    target.exchangeBtn = Utils.castView(view, R.id.exchange_btn, "field 'exchangeBtn'", TextView.class);
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spec_info = Utils.findRequiredViewAsType(source, R.id.spec_info, "field 'spec_info'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailAct target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.integralFlybanner = null;
    target.productPrice = null;
    target.marketPrice = null;
    target.sellCount = null;
    target.productName = null;
    target.productLable = null;
    target.selectSpecView = null;
    target.webview = null;
    target.exchangeBtn = null;
    target.spec_info = null;
    target.ll_layout = null;

    // Each anonymous listener captures target, so removing them keeps a view that outlives the
    // activity from keeping it reachable.
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131297875.setOnClickListener(null);
    view2131297875 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
  }
}
