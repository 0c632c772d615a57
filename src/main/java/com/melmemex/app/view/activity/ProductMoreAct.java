/*
 * Hosts the product list. As a Fragmentation SupportActivity it puts ProductFrag into fl_container
 * of the login_password_activity layout and gives fragment transitions a horizontal animation.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.melmemex.app.R;
import com.melmemex.app.view.fragment.ProductFrag;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 商品列表页
 */
public class ProductMoreAct extends SupportActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_password_activity);
        // The check prevents a second ProductFrag from being stacked when the activity is
        // recreated and its fragments have been restored.
        if (findFragment(ProductFrag.class) == null) {
            loadRootFragment(R.id.fl_container, ProductFrag.newInstance());
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key presses get no special handling here
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Applies to fragment transitions started from this activity.
        return new DefaultHorizontalAnimator();
    }
}
