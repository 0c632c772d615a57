/*
 * Collects a gesture twice through LockPatternView: the first valid drawing is kept in first, the
 * second must match it as a string of dot numbers, and then it is saved under the gesture key and
 * the main screen replaces this one.
 */
package com.melmemex.app.lock;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.TextView;

import com.melmemex.app.MainActivity;
import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.SPUtil;

import java.util.List;

/**
 * 设置手势密码, shown after login: the gesture is drawn twice, at least four dots, and must match;
 * then it is stored and the main screen opens.
 */
public class LockSetupActivity extends AppCompatActivity implements LockPatternView.OnPatternListener {
    private TextView lock_hint;
    private String first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_setup);
        ((TextView) findViewById(R.id.title_name)).setText("设置手势密码");
        // Hidden with INVISIBLE rather than GONE, so the icon still keeps its space in the title
        // bar.
        findViewById(R.id.ic_back).setVisibility(android.view.View.INVISIBLE);
        lock_hint = findViewById(R.id.lock_hint);
        ((LockPatternView) findViewById(R.id.lock_pattern)).setOnPatternListener(this);
    }

    @Override
    public void onPatternDetected(List<Integer> pattern) {
        // Joins the dot numbers with no separator, e.g. [0, 1, 2, 5] becomes 0125; each dot is a
        // single digit 0-8, so two different gestures never give the same string.
        String drawn = TextUtils.join("", pattern);
        // Short drawings are rejected without touching first, so after a short second try the
        // first drawing is still waiting to be matched.
        if (pattern.size() < 4) {
            AppTools.toast("至少连接4个点，请重新绘制");
        } else if (first == null) {
            first = drawn;
            lock_hint.setText("请再次绘制手势密码");
        } else if (!first.equals(drawn)) {
            // A mismatch discards the first drawing as well, so the user starts again from two
            // drawings.
            first = null;
            lock_hint.setText("两次绘制不一致，请重新绘制");
        } else {
            SPUtil.putAndApply(this, "gesture", drawn);
            AppTools.toast("手势密码设置成功");
            ActivityUtils.push(this, MainActivity.class);
            // Finishes after starting the main screen, so going back from there does not return
            // here.
            finish();
        }
    }
}
