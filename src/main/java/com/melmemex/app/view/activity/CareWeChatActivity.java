/*
 * Shows a static screen: it sets the layout, binds the back button and title, and fills in the
 * title text. The back button closes the screen through ActivityUtils.pop.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;

public class CareWeChatActivity extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    /**
     * Kept from bind() so onDestroy can release the bindings.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_care_we_chat);
        unbinder = ButterKnife.bind(this);
        titleName.setText("关注微信");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears the bound fields and the back button listener.
        unbinder.unbind();
    }

    @OnClick({R.id.ic_back})
    public void onViewClicked() {
        ActivityUtils.pop(this);
    }
}
