/*
 * Connects MyKeFuCenterAct's view fields to the views of its layout and routes clicks on six of
 * them to the activity's onViewClicked. The constructor looks up each view by resource id and
 * stores it in the activity. For each clickable view it also keeps its own reference and attaches
 * a debouncing listener. unbind later reverses both steps. Lookups run in the constructor, so the
 * activity's content view must already be set or the first required lookup throws.
 */
package com.melmemex.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmemex.app.R;

public class MyKeFuCenterAct_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private MyKeFuCenterAct target;

    /**
     * These six fields each hold one view that received a click listener, kept so unbind can
     * detach it; view2131297007 is the view found for ic_back.
     */
    private View view2131297007;

    private View view2131296885;

    private View view2131297169;

    private View view2131298193;

    private View view2131297172;

    private View view2131297173;

    @UiThread
    public MyKeFuCenterAct_ViewBinding(MyKeFuCenterAct target) {
        // Searches from the window's decor view, so every id is resolved across the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyKeFuCenterAct_ViewBinding(final MyKeFuCenterAct target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id
        // is absent or the view is not a TextView, so a layout mismatch fails at bind time instead
        // of later.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // A view that is both a field and a click target is found once untyped, then cast for the
        // field and reused for the listener and the stored reference.
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        view2131297007 = view;
        // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself,
        // so a double tap reaches onViewClicked once; p0 is the tapped view, which onViewClicked
        // switches on by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
        target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
        target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
        target.mySetView = Utils.findRequiredViewAsType(source, R.id.my_set_view, "field 'mySetView'", LinearLayout.class);
        target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
        target.weixinTxt = Utils.findRequiredViewAsType(source, R.id.weixin_txt, "field 'weixinTxt'", TextView.class);
        // kefuPhone, fankuiView, weixin_view, kefuView1 and kefuView2 repeat the find, cast, store
        // and listen steps of icBack, all routed into the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.kefu_phone, "field 'kefuPhone' and method 'onViewClicked'");
        target.kefuPhone = Utils.castView(view, R.id.kefu_phone, "field 'kefuPhone'", TextView.class);
        view2131297169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.kefuView = Utils.findRequiredViewAsType(source, R.id.kefu_view, "field 'kefuView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fankui_view, "field 'fankuiView' and method 'onViewClicked'");
        target.fankuiView = Utils.castView(view, R.id.fankui_view, "field 'fankuiView'", LinearLayout.class);
        view2131296885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weixin_view, "field 'weixin_view' and method 'onViewClicked'");
        target.weixin_view = Utils.castView(view, R.id.weixin_view, "field 'weixin_view'", LinearLayout.class);
        view2131298193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // weix_icon and the plain text fields are display-only and get no listener.
        target.weix_icon = Utils.findRequiredViewAsType(source, R.id.weix_icon, "field 'weix_icon'", ImageView.class);
        target.kefuWexin1 = Utils.findRequiredViewAsType(source, R.id.kefu_wexin1, "field 'kefuWexin1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.kefu_view1, "field 'kefuView1' and method 'onViewClicked'");
        target.kefuView1 = Utils.castView(view, R.id.kefu_view1, "field 'kefuView1'", LinearLayout.class);
        view2131297172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.kefuWexin2 = Utils.findRequiredViewAsType(source, R.id.kefu_wexin2, "field 'kefuWexin2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.kefu_view2, "field 'kefuView2' and method 'onViewClicked'");
        target.kefuView2 = Utils.castView(view, R.id.kefu_view2, "field 'kefuView2'", LinearLayout.class);
        view2131297173 = view;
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
        MyKeFuCenterAct target = this.target;
        // A second call finds target already null and throws here, before touching the listener
        // fields that were nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.icBack = null;
        target.finishBtn = null;
        target.titleRightBtn = null;
        target.titleView = null;
        target.qq = null;
        target.mySetView = null;
        target.serviceTime = null;
        target.email = null;
        target.weixinTxt = null;
        target.kefuPhone = null;
        target.kefuView = null;
        target.fankuiView = null;
        target.weixin_view = null;
        target.weix_icon = null;
        target.kefuWexin1 = null;
        target.kefuView1 = null;
        target.kefuWexin2 = null;
        target.kefuView2 = null;

        // Listeners are cleared through this binding's own references because the activity's
        // fields were already nulled above.
        view2131297007.setOnClickListener(null);
        view2131297007 = null;
        view2131297169.setOnClickListener(null);
        view2131297169 = null;
        view2131296885.setOnClickListener(null);
        view2131296885 = null;
        view2131298193.setOnClickListener(null);
        view2131298193 = null;
        view2131297172.setOnClickListener(null);
        view2131297172 = null;
        view2131297173.setOnClickListener(null);
        view2131297173 = null;
    }
}
