package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;

/**
 * 确认订单: address, quantity and remark, then pay.
 */
public class ConfirmExchangeAct extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_fragment);
        ((TextView) findViewById(R.id.title_name)).setText("确认订单");
        findViewById(R.id.finish_btn).setVisibility(View.GONE);
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(ConfirmExchangeAct.this);
            }
        });
    }
}
