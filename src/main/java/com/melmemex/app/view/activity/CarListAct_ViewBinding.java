/*
 * Wires the car list screen's views into CarListAct's fields and routes clicks on five of them to
 * the activity's single onViewClicked(View) handler. The constructor finds each view in the source
 * view, casts it to the field's declared type and stores it on the target. For clickable views it
 * also keeps the view in a private field and attaches a debouncing listener. unbind() reverses
 * this: it clears the target's fields, then detaches those listeners. It must be called at most
 * once.
 */
package com.melmemex.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmemex.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class CarListAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; nulled first in unbind() so that a second unbind() call is
   * detected.
   */
  private CarListAct target;

  /**
   * Each view2131... field holds a clickable view only so that unbind() can remove its listener
   * later.
   */
  private View view2131297007;

  private View view2131297715;

  private View view2131297716;

  private View view2131297320;

  private View view2131297708;

  /**
   * Binds against the window's decor view, so every id must be present in the activity's content
   * view.
   */
  @UiThread
  public CarListAct_ViewBinding(CarListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has a different type, and the
   * quoted description names the field in that error.
   */
  @UiThread
  public CarListAct_ViewBinding(final CarListAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297007 = view;
    // The listener captures the final target, so the view keeps the activity reachable until
    // unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The same handler receives all five clicks, with the clicked view as its argument.
        target.onViewClicked(clickedView);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_shop_select, "field 'rbShopSelect' and method 'onViewClicked'");
    target.rbShopSelect = Utils.castView(view, R.id.rb_shop_select, "field 'rbShopSelect'", LinearLayout.class);
    view2131297715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sort, "field 'rbSort' and method 'onViewClicked'");
    target.rbSort = Utils.castView(view, R.id.rb_sort, "field 'rbSort'", LinearLayout.class);
    view2131297716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views bound without a listener only need the field set and the field cleared on unbind.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
    target.xialaIcon1 = Utils.findRequiredViewAsType(source, R.id.xiala_icon1, "field 'xialaIcon1'", ImageView.class);
    target.xialaIcon2 = Utils.findRequiredViewAsType(source, R.id.xiala_icon2, "field 'xialaIcon2'", ImageView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.sort_txt = Utils.findRequiredViewAsType(source, R.id.sort_txt, "field 'sort_txt'", TextView.class);
    target.product_select_name = Utils.findRequiredViewAsType(source, R.id.product_select_name, "field 'product_select_name'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.message_btn, "field 'messageBtn' and method 'onViewClicked'");
    target.messageBtn = Utils.castView(view, R.id.message_btn, "field 'messageBtn'", ImageView.class);
    view2131297320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_cartype, "field 'rbCartype' and method 'onViewClicked'");
    target.rbCartype = Utils.castView(view, R.id.rb_cartype, "field 'rbCartype'", LinearLayout.class);
    view2131297708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field sortMoreTxt is bound from the id more_txt, so the field name and the id differ
    // here.
    target.sortMoreTxt = Utils.findRequiredViewAsType(source, R.id.more_txt, "field 'sortMoreTxt'", TextView.class);
    target.cartype_txt = Utils.findRequiredViewAsType(source, R.id.cartype_txt, "field 'cartype_txt'", TextView.class);
    // rbMore is bound as a field only, with no click listener attached here.
    target.rbMore = Utils.findRequiredViewAsType(source, R.id.rb_more, "field 'rbMore'", LinearLayout.class);
  }

  /**
   * Releases every reference this binding created, in the reverse direction from the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarListAct target = this.target;
    // A second call finds target already null and fails rather than running on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.rbShopSelect = null;
    target.rbSort = null;
    target.rcyview = null;
    target.xialaIcon1 = null;
    target.xialaIcon2 = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.sort_txt = null;
    target.product_select_name = null;
    target.llNoData = null;
    target.city = null;
    target.searchEdit = null;
    target.searchView = null;
    target.messageBtn = null;
    target.rbCartype = null;
    target.sortMoreTxt = null;
    target.cartype_txt = null;
    target.rbMore = null;

    // Removing each listener breaks the view-to-activity link created by the anonymous listeners.
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131297715.setOnClickListener(null);
    view2131297715 = null;
    view2131297716.setOnClickListener(null);
    view2131297716 = null;
    view2131297320.setOnClickListener(null);
    view2131297320 = null;
    view2131297708.setOnClickListener(null);
    view2131297708 = null;
  }
}
