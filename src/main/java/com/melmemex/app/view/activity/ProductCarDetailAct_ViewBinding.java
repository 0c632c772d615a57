/*
 * Binds the views of a ProductCarDetailAct layout into that activity's fields, sends clicks on
 * five of them to target.onViewClicked, and undoes both in unbind. The constructor looks up each
 * view by resource id under a source view, and throws if a required view is missing or has the
 * wrong type. The clickable views are also kept in this object's own fields, so unbind can detach
 * their listeners after the target's copies are gone. Build it on the UI thread once the layout is
 * set, and unbind it at most once.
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
import com.melmemex.app.view.customview.AutoVerticalView;
import com.melmemex.app.view.customview.FlyBanner;

public class ProductCarDetailAct_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. A null value marks the binding as already
   * cleared.
   */
  private ProductCarDetailAct target;

  /**
   * Kept apart from the target's fields because unbind nulls those first and still needs these
   * references to remove the click listeners.
   */
  private View icBackView;
  private View exchangeBtnView;
  private View kefuBtnView;
  private View detailBtnView;
  private View lowPriceBtnView;

  @UiThread
  public ProductCarDetailAct_ViewBinding(ProductCarDetailAct target) {
    // The window's decor view is the search root, so setContentView must already have run.
    // Otherwise every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCarDetailAct_ViewBinding(final ProductCarDetailAct target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws IllegalStateException quoting this description.
    // castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    icBackView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click's
    // posted reset has run. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one callback, so the activity must tell them apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.integralFlybanner = Utils.findRequiredViewAsType(source, R.id.integral_flybanner, "field 'integralFlybanner'", FlyBanner.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.marketPrice = Utils.findRequiredViewAsType(source, R.id.market_price, "field 'marketPrice'", TextView.class);
    target.sellCount = Utils.findRequiredViewAsType(source, R.id.sell_count, "field 'sellCount'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productLable = Utils.findRequiredViewAsType(source, R.id.product_lable, "field 'productLable'", TextView.class);
    target.selectSpecView = Utils.findRequiredViewAsType(source, R.id.select_spec_view, "field 'selectSpecView'", LinearLayout.class);
    // The field name and the resource id differ here (webview versus product_more_img), so a
    // layout rename must update this id and not the field name.
    target.webview = Utils.findRequiredViewAsType(source, R.id.product_more_img, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn' and method 'onViewClicked'");
    target.exchangeBtn = Utils.castView(view, R.id.exchange_btn, "field 'exchangeBtn'", TextView.class);
    exchangeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spec_info = Utils.findRequiredViewAsType(source, R.id.spec_info, "field 'spec_info'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.zhigongTxt = Utils.findRequiredViewAsType(source, R.id.zhigong_txt, "field 'zhigongTxt'", TextView.class);
    target.stagingPrice = Utils.findRequiredViewAsType(source, R.id.staging_price, "field 'stagingPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kefu_btn, "field 'kefuBtn' and method 'onViewClicked'");
    target.kefuBtn = Utils.castView(view, R.id.kefu_btn, "field 'kefuBtn'", TextView.class);
    kefuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_btn, "field 'detail_btn' and method 'onViewClicked'");
    target.detail_btn = Utils.castView(view, R.id.detail_btn, "field 'detail_btn'", TextView.class);
    detailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.low_price_btn, "field 'lowPriceBtn' and method 'onViewClicked'");
    target.lowPriceBtn = Utils.castView(view, R.id.low_price_btn, "field 'lowPriceBtn'", TextView.class);
    lowPriceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bound id is home_auto_view, not one matching the field name.
    target.home_gonggao_view = Utils.findRequiredViewAsType(source, R.id.home_auto_view, "field 'home_gonggao_view'", AutoVerticalView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local and nulled before any clearing, so a second call fails fast
    // with the message below instead of a NullPointerException.
    ProductCarDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields read as null, so code that runs after unbind
    // must not touch them.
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
    target.zhigongTxt = null;
    target.stagingPrice = null;
    target.kefuBtn = null;
    target.detail_btn = null;
    target.lowPriceBtn = null;
    target.home_gonggao_view = null;

    // Removing each listener drops the anonymous class's hold on the old target before the view
    // references themselves are released.
    icBackView.setOnClickListener(null);
    icBackView = null;
    exchangeBtnView.setOnClickListener(null);
    exchangeBtnView = null;
    kefuBtnView.setOnClickListener(null);
    kefuBtnView = null;
    detailBtnView.setOnClickListener(null);
    detailBtnView = null;
    lowPriceBtnView.setOnClickListener(null);
    lowPriceBtnView = null;
  }
}
