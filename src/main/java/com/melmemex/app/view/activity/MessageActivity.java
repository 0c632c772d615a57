/*
 * Reads class_id from the intent, defaulting to 1, twice: once to choose the title and once to
 * create the MyNewContent fragment for that class. Any value other than 1 gets the second title,
 * and the finish button is hidden.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.view.fragment.MyNewContent;

/**
 * 媒体报道 (class_id 1) and 行业资讯 (2): hosts MyNewContent for that class.
 */
public class MessageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_fragment);
        ((TextView) findViewById(R.id.title_name)).setText(getIntent().getIntExtra("class_id", 1) == 1 ? "媒体报道" : "行业资讯");
        findViewById(R.id.finish_btn).setVisibility(View.GONE);
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(MessageActivity.this);
            }
        });
        // On recreation the fragment manager restores the earlier fragment, so adding only on a
        // fresh start avoids a duplicate. commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, MyNewContent.newInstance(getIntent().getIntExtra("class_id", 1))).commitNow();
        }
    }
}
