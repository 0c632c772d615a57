/*
 * Wires QuestionAnwserDetaiAct's annotated fields to views found under a source view and routes
 * back-view clicks to onViewClicked. unbind nulls those fields and removes the click listener. A
 * binding can be unbound only once; a second call throws IllegalStateException.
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
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class QuestionAnwserDetaiAct_ViewBinding implements Unbinder {
  private QuestionAnwserDetaiAct target;

  /**
   * Keeps the back view so unbind can remove the listener set on it.
   */
  private View view2131297007;

  @UiThread
  public QuestionAnwserDetaiAct_ViewBinding(QuestionAnwserDetaiAct target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAnwserDetaiAct_ViewBinding(final QuestionAnwserDetaiAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297007 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks and forwards the rest to the
    // activity's handler along with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnwserDetaiAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.rcyview = null;

    view2131297007.setOnClickListener(null);
    view2131297007 = null;
  }
}
