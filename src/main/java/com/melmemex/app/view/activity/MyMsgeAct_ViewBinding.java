/*
 * Connects MyMsgeAct's view fields to its layout and sends clicks on five of them to the
 * activity's onViewClicked. The constructor finds each view by id and assigns it to the activity.
 * For clickable views it also keeps a reference and installs a debouncing listener. unbind nulls
 * the activity's fields and removes those listeners. Because the lookups happen in the
 * constructor, the activity's layout must be inflated first.
 */
package com.melmemex.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmemex.app.R;

public class MyMsgeAct_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind nulls it, which makes a repeated unbind detectable.
     */
    private MyMsgeAct target;

    /**
     * These five fields each keep a view that got a click listener so unbind can remove it;
     * view2131297007 is the ic_back view.
     */
    private View view2131297007;

    private View view2131298135;

    private View view2131296943;

    private View view2131296574;

    private View view2131298277;

    @UiThread
    public MyMsgeAct_ViewBinding(MyMsgeAct target) {
        // Uses the window's decor view as the search root, so the ids are looked up across the
        // whole activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMsgeAct_ViewBinding(final MyMsgeAct target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong class throws an IllegalStateException naming the
        // quoted field, so a layout mismatch surfaces at bind time.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // The view is found once and then serves three uses: the cast field, the stored reference
        // and the listener host.
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        view2131297007 = view;
        // The debouncing listener ignores repeat clicks until it re-enables itself; p0 is the
        // tapped view, whose id onViewClicked switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each content TextView is bound just before its row, and only the row, not the text, is
        // clickable.
        target.tzContent = Utils.findRequiredViewAsType(source, R.id.tz_content, "field 'tzContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tz_view, "field 'tzView' and method 'onViewClicked'");
        target.tzView = Utils.castView(view, R.id.tz_view, "field 'tzView'", RelativeLayout.class);
        view2131298135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ggContent = Utils.findRequiredViewAsType(source, R.id.gg_content, "field 'ggContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gg_view, "field 'ggView' and method 'onViewClicked'");
        target.ggView = Utils.castView(view, R.id.gg_view, "field 'ggView'", RelativeLayout.class);
        view2131296943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bzContent = Utils.findRequiredViewAsType(source, R.id.bz_content, "field 'bzContent'", TextView.class);
        // The field is bdView while its TextView is bzContent; both are bound under the ids shown.
        view = Utils.findRequiredView(source, R.id.bd_view, "field 'bdView' and method 'onViewClicked'");
        target.bdView = Utils.castView(view, R.id.bd_view, "field 'bdView'", RelativeLayout.class);
        view2131296574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.zxContent = Utils.findRequiredViewAsType(source, R.id.zx_content, "field 'zxContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.zx_view, "field 'zxView' and method 'onViewClicked'");
        target.zxView = Utils.castView(view, R.id.zx_view, "field 'zxView'", RelativeLayout.class);
        view2131298277 = view;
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
        MyMsgeAct target = this.target;
        // On a second call target is already null, so this throws before the listener fields,
        // nulled the first time, are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.icBack = null;
        target.tzContent = null;
        target.tzView = null;
        target.ggContent = null;
        target.ggView = null;
        target.bzContent = null;
        target.bdView = null;
        target.zxContent = null;
        target.zxView = null;

        // Listeners are removed through this binding's own references because the activity fields
        // were nulled above.
        view2131297007.setOnClickListener(null);
        view2131297007 = null;
        view2131298135.setOnClickListener(null);
        view2131298135 = null;
        view2131296943.setOnClickListener(null);
        view2131296943 = null;
        view2131296574.setOnClickListener(null);
        view2131296574 = null;
        view2131298277.setOnClickListener(null);
        view2131298277 = null;
    }
}
