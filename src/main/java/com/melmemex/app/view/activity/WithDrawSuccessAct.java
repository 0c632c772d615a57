/*
 * Shows the outcome of a withdrawal. onCreate inflates the layout, binds the views through
 * ButterKnife and fills in the header, then initView copies the amount, card number, time and
 * title from the launching Intent into the labels. The back control pops this screen through
 * ActivityUtils and the finish button pushes MainActivity. The binder kept in unbinder is released
 * in onDestroy.
 */
package com.melmemex.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melmemex.app.MainActivity;
import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;

public class WithDrawSuccessAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.tixian_money)
    TextView tixianMoney;
    @BindView(R.id.accept_account_txt)
    TextView acceptAccountTxt;
    @BindView(R.id.withdraw_money)
    TextView withdrawMoney;
    @BindView(R.id.withdraw_time)
    TextView withdrawTime;
    @BindView(R.id.question_txt)
    TextView question_txt;

    Unbinder unbinder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_success);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout; the returned Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        titleName.setText("提现结果");
        // The shared header's finish button is made visible and given a new label here, so this
        // screen has a second exit besides back.
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setText("完成");
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // The extra is read under the key "amonut", so a caller must store the amount under that
        // exact key; when it is absent the amount is 0.
        double amount = intent.getDoubleExtra("amonut", 0);
        String bankCardNo = intent.getStringExtra("bankCardNo");
        String time = intent.getStringExtra("time");
        String title = intent.getStringExtra("title");
        // Java's double-to-string conversion is used, so an amount of 100 shows as "100.0元" and
        // 12.5 shows as "12.5元"; the same text fills both amount labels.
        tixianMoney.setText(amount +"元");
        withdrawMoney.setText(amount +"元");
        acceptAccountTxt.setText(bankCardNo);
        withdrawTime.setText(time);
        question_txt.setText(title);
    }

    /**
     * One handler serves both bound controls and chooses by view id; clicks reach it through the
     * binding's listeners.
     */
    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                ActivityUtils.push(this,MainActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and click listeners once the activity is torn down; a
        // second call would throw from the binding.
        unbinder.unbind();
    }
}
