/*
 * Hosts four tab fragments in one container and swaps them when the radio group's checked button
 * changes. Each fragment is built the first time its tab is chosen, then only hidden or shown, so
 * it keeps its views and state across switches. onCreate checks the home button, which runs
 * onCheckedChanged to add the first fragment. onResume reads the stored "home" value and, when it
 * is 4, resets it and checks home again.
 */
package com.melmemex.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.melmemex.app.utils.SPUtil;
import com.melmemex.app.view.fragment.FuliFrag;
import com.melmemex.app.view.fragment.HomeFrag2;
import com.melmemex.app.view.fragment.MyFragment;
import com.melmemex.app.view.fragment.ShopFrag;

/**
 * The main screen: home, shop, welfare and me tabs. A "home" setting of 4 (left by screens that
 * send the user to the home page) brings the home tab forward.
 */
public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Slots 0 to 3 hold home, shop, fuli and my, in the order onCheckedChanged maps ids; a null
     * slot means that fragment is not yet created.
     */
    private final Fragment[] tabs = new Fragment[4];
    private Fragment current;
    private RadioGroup tab_group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tab_group = findViewById(R.id.tab_group);
        tab_group.setOnCheckedChangeListener(this);
        tab_group.check(R.id.tab_home);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SPUtil.get(this, "home", 0) == 4) {
            // Resetting to 0 before switching makes the jump to home happen once each time the
            // value is set.
            SPUtil.putAndApply(this, "home", 0);
            tab_group.check(R.id.tab_home);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than shop, fuli or my, home included, falls to index 0.
        int index = checkedId == R.id.tab_shop ? 1 : checkedId == R.id.tab_fuli ? 2 : checkedId == R.id.tab_my ? 3 : 0;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (tabs[index] == null) {
            tabs[index] = index == 0 ? new HomeFrag2() : index == 1 ? new ShopFrag() : index == 2 ? new FuliFrag() : new MyFragment();
            transaction.add(R.id.main_container, tabs[index]);
        } else {
            transaction.show(tabs[index]);
        }
        current = tabs[index];
        transaction.commitAllowingStateLoss();
    }
}
