/*
 * Binds TiYanJInPageAct's five view fields from a root view, which is the decor view by default,
 * and attaches click handlers for ic_back and tobuy that both call onViewClicked. The two
 * clickable views are also kept in private fields, so unbind can detach their listeners after the
 * activity's fields are nulled. unbind may run once; a second call throws because target is
 * already null.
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

public class TiYanJInPageAct_ViewBinding implements Unbinder {
    private TiYanJInPageAct target;

    private View icBackView;
    private View tobuyView;

    @UiThread
    public TiYanJInPageAct_ViewBinding(TiYanJInPageAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TiYanJInPageAct_ViewBinding(final TiYanJInPageAct target, View source) {
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // findRequiredView and castView are used as two calls because the same view also gets a
        // click listener; the description names both the field and the method for the failure
        // message.
        View view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        icBackView = view;
        // DebouncingOnClickListener filters taps that arrive in quick succession before passing
        // the click to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tobuy, "field 'tobuy' and method 'onViewClicked'");
        target.tobuy = Utils.castView(view, R.id.tobuy, "field 'tobuy'", TextView.class);
        tobuyView = view;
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
        TiYanJInPageAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.icBack = null;
        target.finishBtn = null;
        target.titleView = null;
        target.tobuy = null;

        // The kept views are needed here because target.icBack and target.tobuy were nulled above.
        // Removing the listeners drops their reference to the activity.
        icBackView.setOnClickListener(null);
        icBackView = null;
        tobuyView.setOnClickListener(null);
        tobuyView = null;
    }
}
