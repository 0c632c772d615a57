/*
 * Hosts MyXitongXiaoFrg in a Fragmentation SupportActivity with horizontal transition animations.
 * onCreate reads news_flag from the Intent and loads the fragment as root only when none is found.
 * dispatchKeyEvent changes what a back press does when the type extra is "overdue".
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.melmemex.app.MainActivity;
import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.view.fragment.MyXitongXiaoFrg;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class XitongGonggaoAct extends SupportActivity {

    private int status;
    /**
     * Flag from the launching Intent, 0 when absent, passed to the fragment's factory.
     */
    private int news_flag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_announcement);
        if (getIntent() != null) news_flag = getIntent().getIntExtra("news_flag",0);
        // When the activity is recreated the fragment manager restores the existing fragment, so
        // this check stops a second root from being stacked on top of it.
        MyXitongXiaoFrg mFragment = findFragment(MyXitongXiaoFrg.class);
        if (mFragment == null) {
            loadRootFragment(R.id.f2_container, MyXitongXiaoFrg.newInstance(news_flag));
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Every fragment transition in this activity uses the horizontal slide animator.
        return new DefaultHorizontalAnimator();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        // Only the key-down of back is checked; the key-up and every other key go to the default
        // dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            String type = getIntent().getStringExtra("type");
            // Comparing from the literal side also handles a missing extra. With type "overdue",
            // back opens MainActivity, pops this activity and does not pass the event to super, so
            // the method returns false. Any other type falls through to normal back handling.
            if("overdue".equals(type)){
                ActivityUtils.push(XitongGonggaoAct.this,MainActivity.class);
                ActivityUtils.pop(XitongGonggaoAct.this);

            }else{
                handled = super.dispatchKeyEvent(event);
            }

        } else {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

}
