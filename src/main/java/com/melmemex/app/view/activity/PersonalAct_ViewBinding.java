/*
 * Connects a PersonalAct instance to its layout. The constructor finds each view by id under a
 * root view and assigns it to the activity's fields. The five tappable rows get a debouncing
 * listener that forwards the tapped view to onViewClicked, where the activity switches on its id.
 * Those five views are also held here, so unbind can remove their listeners after nulling the
 * activity's fields. unbind may run only once.
 */
package com.melmemex.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmemex.app.R;

public class PersonalAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a repeated unbind is detected and rejected.
   */
  private PersonalAct target;

  /**
   * Separate references so listeners can be cleared even though the matching activity fields are
   * nulled first.
   */
  private View icBackClick;
  private View openAccountClick;
  private View myBankClick;
  private View cunguanGuanliClick;
  private View myAddressClick;

  @UiThread
  public PersonalAct_ViewBinding(PersonalAct target) {
    // Searches from the window's decor view, so the ids must be present in the inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalAct_ViewBinding(final PersonalAct target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is absent or has the wrong view class, and the description
    // string names the field in the message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClick = view;
    // A click arriving before the previous click's re-enable step has run is dropped, so rapid
    // taps on any of these rows trigger onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.openAccountTxt = Utils.findRequiredViewAsType(source, R.id.open_account_txt, "field 'openAccountTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_account_view, "field 'openAccountView' and method 'onViewClicked'");
    target.openAccountView = Utils.castView(view, R.id.open_account_view, "field 'openAccountView'", LinearLayout.class);
    openAccountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_bank_view, "field 'myBankView' and method 'onViewClicked'");
    target.myBankView = Utils.castView(view, R.id.my_bank_view, "field 'myBankView'", LinearLayout.class);
    myBankClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cunguan_guanli_view, "field 'cunguanGuanliView' and method 'onViewClicked'");
    target.cunguanGuanliView = Utils.castView(view, R.id.cunguan_guanli_view, "field 'cunguanGuanliView'", LinearLayout.class);
    cunguanGuanliClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address_view, "field 'myAddressView' and method 'onViewClicked'");
    target.myAddressView = Utils.castView(view, R.id.my_address_view, "field 'myAddressView'", LinearLayout.class);
    myAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalAct target = this.target;
    // Guards against unbinding twice, since target is set to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.openAccountTxt = null;
    target.openAccountView = null;
    target.phone = null;
    target.myBankView = null;
    target.cunguanGuanliView = null;
    target.myAddressView = null;

    // Removing the listeners releases the anonymous classes that capture the activity as final
    // target.
    icBackClick.setOnClickListener(null);
    icBackClick = null;
    openAccountClick.setOnClickListener(null);
    openAccountClick = null;
    myBankClick.setOnClickListener(null);
    myBankClick = null;
    cunguanGuanliClick.setOnClickListener(null);
    cunguanGuanliClick = null;
    myAddressClick.setOnClickListener(null);
    myAddressClick = null;
  }
}
