/*
 * Withdrawal screen: opening it loads the user's balance, minimum amount and intro text (request
 * 0). The submit button validates the form, then posts the withdrawal (request 1), and on success
 * it opens the records screen and closes itself. current_balance and minMoney are filled by the
 * first response, and the all-withdraw control copies the balance into the amount field. One
 * listener handles both requests by their what code.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 提现页
 */
public class WithDrawActivity extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tx_et_money)
    EditText txEtMoney;
    @BindView(R.id.tx_go)
    Button txGo;
    @BindView(R.id.jifen_intro)
    TextView jifenIntro;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.tixian_intro)
    TextView tixianIntro;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.all_withdraw)
    TextView allWithdraw;
    @BindView(R.id.balance_txt)
    TextView balanceTxt;
    /**
     * Used only for the amount hint in this code; for example, "10" becomes the hint "10元起".
     */
    private String minMoney = "";
    /**
     * Holds "" until the first load succeeds, so tapping all-withdraw before then fills an empty
     * amount.
     */
    private String current_balance = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw);
        ButterKnife.bind(this);
        // The title bar's finish button is reused as the entry to the withdrawal records screen.
        finishBtn.setText("记录");
        finishBtn.setVisibility(View.VISIBLE);
        titleName.setText("提现");
        callhttp();
    }

    private void callhttp() {
        // A signed-out user gets no request here and no redirect; the redirect to login happens
        // only on submit.
        if (SharedInfo.getInstance().getUserInfoBean()!=null){
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.carapp.example/v1/user/withdrawal_index", RequestMethod.POST);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            // Request code 0 routes the reply to the branch that fills balance, intro and hint.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        }


    }
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {


        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("提现", jsonObject.toString());
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            // getJSONObject throws if data is missing; the catch then leaves the
                            // balance and hint as before.
                            JSONObject data = jsonObject.getJSONObject("data");
                            // optString yields "" for absent keys, so a missing money or min_money
                            // shows empty text instead of throwing.
                            current_balance = data.optString("money");
                            minMoney = data.optString("min_money");
                            String withdraw_intro = data.optString("withdraw_intro");

                            balanceTxt.setText(current_balance);
                            tixianIntro.setText(withdraw_intro);
                            txEtMoney.setHint(minMoney + "元起");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        AppTools.toast("提现发起成功");
                        // The records screen is pushed, then this one finishes, so back from
                        // records skips the filled-in form.
                        ActivityUtils.push(WithDrawActivity.this,RechargeRecordAct.class);
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Failures of both the load and the submit only show the exception message; no state
            // is reset.
            AppTools.toast(exception.getMessage());
        }
    };

    @OnClick({R.id.ic_back, R.id.tx_go, R.id.finish_btn,R.id.all_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.finish_btn://提现记录
                ActivityUtils.push(this,RechargeRecordAct.class);
                break;
            case R.id.tx_go:
                // The checks run in order and the first failure shows its message and stops; for
                // example, an empty name is reported even when every other field is also empty.
                if (StringUtil.isEmpty(etName.getText().toString())) {
                    AppTools.toast("请输入持卡人姓名");
                    return;
                } else if (StringUtil.isEmpty(etCardNum.getText().toString())) {//银行卡号
                    AppTools.toast("请输入您的银行卡号");
                    return;

                }else if (StringUtil.isEmpty(etBankName.getText().toString())){//银行名称
                    AppTools.toast("请填写您的银行名称");
                    return;

                }else if (etPhone.getText().toString().trim().length()!=11){
                    AppTools.toast("请输入正确的手机号");
                    return;

                } else if (StringUtil.isEmpty(txEtMoney.getText().toString())) {//提现金额
                    AppTools.toast("请输入您要提现的金额");
                    return;
                }

                // The withdrawal is the signed-in user's, so a logged-out user logs in first.
                if (SharedInfo.getInstance().getUserInfoBean() == null) {
                    ActivityUtils.push(this, LoginActYiJian.class);
                    return;
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.carapp.example/v1/user/money_withdrawal", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                request.add("name", etName.getText().toString());//收款姓名
                request.add("phone", etPhone.getText().toString());//收款手机号
                request.add("bank_name", etBankName.getText().toString());
                request.add("bank_no", etCardNum.getText().toString());
                request.add("money", txEtMoney.getText().toString());
                // Request code 1 routes the reply to the submit branch, which on code 200 opens
                // the records screen and finishes.
                CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
                break;
            case R.id.all_withdraw:
              // Copies the balance string exactly as loaded, so the full balance is submitted
              // unless the user edits it.
              txEtMoney.setText(current_balance);
                break;
        }
    }
}
