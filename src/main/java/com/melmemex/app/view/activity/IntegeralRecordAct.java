/*
 * Hosts one root fragment in fl_container of the login_password_activity layout, using the
 * fragmentation library's SupportActivity.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;

import com.melmemex.app.R;
import com.melmemex.app.view.fragment.JinfenRecordFragment;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 积分: hosts JinfenRecordFragment, the points balance and its tasks.
 */
public class IntegeralRecordAct extends SupportActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_password_activity);
        // Checking for a restored JinfenRecordFragment keeps a recreated activity from loading a
        // second root on top of it.
        if (findFragment(JinfenRecordFragment.class) == null) {
            loadRootFragment(R.id.fl_container, JinfenRecordFragment.newInstance());
        }
    }
}
