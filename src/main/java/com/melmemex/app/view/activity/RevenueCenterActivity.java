/*
 * Shows the agent earnings screen. onCreate inflates the layout, binds the views, restyles the
 * title bar and then calls callhttp. callhttp posts the stored token and uid only when SharedInfo
 * holds user info, and tags the request with what = 0. objectListener receives the reply: on code
 * 200 onSucceed fills the bound text views from the data object, and otherwise it toasts the
 * server message. onViewClicked routes taps on the back, withdraw and two detail views to
 * finishing this screen or opening another one.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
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
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * desc   : 收益中心
 */
public class RevenueCenterActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills the fields below; until then they are null.
     */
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
    @BindView(R.id.shouru_money_txt)
    TextView shouruMoneyTxt;
    @BindView(R.id.shouru_detail_btn)
    TextView shouruDetailBtn;
    @BindView(R.id.tixian_money_txt)
    TextView tixianMoneyTxt;
    @BindView(R.id.tixian_detail_btn)
    TextView tixianDetailBtn;
    @BindView(R.id.zhitui_num)
    TextView zhituiNum;
    @BindView(R.id.jiantui_num)
    TextView jiantuiNum;
    @BindView(R.id.jihuo_num)
    TextView jihuoNum;
    @BindView(R.id.chongzhi_num)
    TextView chongzhiNum;
    @BindView(R.id.rule_txt)
    TextView ruleTxt;

    /**
     * These show direct_money and between_money from the response, each as a recharge amount in
     * yuan.
     */
    @BindView(R.id.recharge_money1)
    TextView recharge_money1;
    @BindView(R.id.recharge_money2)
    TextView recharge_money2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revenue_center);
        // This must follow setContentView, because binding looks the views up in the inflated
        // content; any bound field used before this line is still null.
        ButterKnife.bind(this);

        titleName.setText("代理人");
        // The title bar's finish button is reused as the withdraw entry, so it is shown and
        // restyled here; setTextSize takes sp units.
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setText("提现");
        finishBtn.setTextColor(getResources().getColor(R.color.zhuti_org));
        finishBtn.setTextSize(20);
        titleView.setBackgroundResource(R.color.app_bg);

        // The request starts only after binding, because its reply writes into the bound views.
        callhttp();
    }

    /**
     * Without stored user info no request is sent, and the screen keeps the layout's default
     * texts.
     */
    private void callhttp() {
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            String url = "https://api.example/v1/user/withdrawal";
            Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            // The 0 passed here is the what value that onSucceed switches on.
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
            Log.e("收益中心", jsonObject.toString());
            switch (what) {
                case 0:
                    // optInt yields 0 when code is missing, so a reply without it falls through to
                    // the toast branch.
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            // getJSONObject throws when data is absent or not an object, and the
                            // catch then leaves every view unchanged. Each optString below returns
                            // an empty string for a missing key, so a missing direct_push shows as
                            // 一级好友 (人).
                            JSONObject object = jsonObject.getJSONObject("data");

                            String money = object.optString("money");//收益
                            String direct_push = object.optString("direct_push");//一级好友
                            String push_between = object.optString("push_between");//二级好友
                            String withdraw_txt = object.optString("tixian_money_txt");//提现数量提示
                            String number = object.optString("number");//代理激活数
                            String price = object.optString("price");//代理充值数
                            String guize = object.optString("guize");//提现规则
                            String direct_money = object.optString("direct_money");
                            String between_money = object.optString("between_money");

                            tixianMoneyTxt.setText(withdraw_txt);
                            shouruMoneyTxt.setText(money);
                            zhituiNum.setText("一级好友 (" + direct_push + "人)");
                            jiantuiNum.setText("二级好友 (" + push_between + "人)");
                            jihuoNum.setText(number + "人");
                            chongzhiNum.setText("￥" + price);

                            // Each backslash followed by n in the server text becomes a real line
                            // break, so the rules show on separate lines.
                            ruleTxt.setText(guize.replace("\\n", "\n"));
                            recharge_money1.setText("充值金额：" + direct_money + "元");
                            recharge_money2.setText("充值金额：" + between_money + "元");


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failed request only shows the exception message; the views are left unchanged.
            AppTools.toast(exception.getMessage());
        }
    };

    @OnClick({R.id.ic_back, R.id.finish_btn, R.id.tixian_detail_btn, R.id.shouru_detail_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                this.finish();
                break;
            case R.id.finish_btn://提现
                // The withdraw screen and the RechargeRecordAct screen open only when user info is
                // stored; IncomeDetailActivity opens without that check.
                if (SharedInfo.getInstance().getUserInfoBean() != null) {
                    ActivityUtils.push(this, WithDrawActivity.class);
                }
                break;
            case R.id.tixian_detail_btn://充值记录
                if (SharedInfo.getInstance().getUserInfoBean() != null) {
                    ActivityUtils.push(this, RechargeRecordAct.class);
                }
                break;
            case R.id.shouru_detail_btn://收入明细
                ActivityUtils.push(this, IncomeDetailActivity.class);
                break;
        }
    }
}
