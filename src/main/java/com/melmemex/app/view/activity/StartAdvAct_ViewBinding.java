/*
 * Fills StartAdvAct's four @BindView fields by looking up each id in a root view, which is the
 * window's decor view by default, and casting the result to the field's type. A missing id or a
 * wrong type fails at bind time. unbind nulls those fields and may run only once, because a second
 * call finds target null and throws.
 */
package com.melmemex.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmemex.app.R;

public class StartAdvAct_ViewBinding implements Unbinder {
    private StartAdvAct target;

    @UiThread
    public StartAdvAct_ViewBinding(StartAdvAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartAdvAct_ViewBinding(StartAdvAct target, View source) {
        this.target = target;

        target.qidongye = Utils.findRequiredViewAsType(source, R.id.qidongye, "field 'qidongye'", ImageView.class);
        target.exit_btn = Utils.findRequiredViewAsType(source, R.id.exit_btn, "field 'exit_btn'", ImageView.class);
        target.time_txt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'time_txt'", TextView.class);
        target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartAdvAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call hits the exception above.
        this.target = null;

        target.qidongye = null;
        target.exit_btn = null;
        target.time_txt = null;
        target.next_btn = null;
    }
}
