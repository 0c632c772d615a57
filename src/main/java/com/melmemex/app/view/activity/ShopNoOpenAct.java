/*
 * Shows a notice screen titled 积分商城. onCreate inflates its layout, binds the views and sets the
 * title, and a tap on the back view hands the activity to ActivityUtils.pop.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;

/**
 * Desc    积分商城未开放提示页面
 */

public class ShopNoOpenAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_no_open);
        // Binding must follow setContentView, so the title view exists when setText runs.
        ButterKnife.bind(this);

        titleName.setText("积分商城");
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        ActivityUtils.pop(this);
    }
}
