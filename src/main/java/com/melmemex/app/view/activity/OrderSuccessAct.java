/*
 * Shows the outcome of a payment. The title and result text come from the starting intent. A
 * support phone number read from SPUtil under "kefu_phone" is placed into the intro text. Tapping
 * that text opens a confirmation dialog whose confirm button dials the number, or shows a toast
 * when none is stored. The back item pops the screen and the finish button pushes MainActivity.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmemex.app.MainActivity;
import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.lock.AppDialog;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.SPUtil;
import com.melmemex.app.utils.StringUtil;

public class OrderSuccessAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.finish_btn2)
    TextView finishBtn;
    @BindView(R.id.order_result_txt)
    TextView orderResultTxt;
    @BindView(R.id.recharge_intro)
    TextView rechargeIntro;

    private String title = "支付结果";//标题
    private int state; //1 处理中
    private String phone;
    private AppDialog hintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_success);
        ButterKnife.bind(this);

        // Without an intent, the result text keeps its layout default and only the default title
        // is set.
        if (getIntent() != null) {
            // Without a "title" extra the default title stays.
            if (getIntent().getStringExtra("title") != null) {
                title = getIntent().getStringExtra("title");
            }
            state = getIntent().getIntExtra("state", 0);
            // Any state other than 1, including the default 0 when the extra is absent, is shown
            // as a successful payment.
            if (state == 1) {
                orderResultTxt.setText("该订单正在进行中...");
            } else {
                orderResultTxt.setText("支付成功");
            }
        }
        titleName.setText(title);

        // Read with an empty default; when it is empty the intro keeps its layout text, but the
        // intro still opens the dialog when tapped.
        phone = (String) SPUtil.get(this, "kefu_phone","");//客服电话
        if(!StringUtil.isEmpty(phone)) {
            rechargeIntro.setText("      您的订单已提交成功，如有问题，请拨打" + phone + "联系客服反馈您的问题，我们将及时为您核实处理。");
        }
    }

    @OnClick({R.id.ic_back, R.id.finish_btn2,R.id.recharge_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn2:
                // Pushes MainActivity rather than finishing this screen, so what happens to this
                // screen depends on ActivityUtils.push.
                ActivityUtils.push(this, MainActivity.class);
                break;
            case R.id.recharge_intro:
                initDialog(1 ,"是否要拨打客服电话?", "确定");
                break;
        }
    }

    // 自定义对话框
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        // Builds a fresh dialog on every call and overwrites hintDialog, so both listeners dismiss
        // the newest dialog. The type argument picks the confirm action; only 1 is handled, and
        // any other value just dismisses.
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle("客服电话");
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type){
                    case 1:
                        // The phone is checked again at tap time because the dialog opens even
                        // when no number was stored.
                        if(!StringUtil.isEmpty(phone)){
                            AppTools.callTel(OrderSuccessAct.this, phone);
                        }else{
                            AppTools.toast("暂无客服电话");
                        }
                        break;

                }

            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }
}
