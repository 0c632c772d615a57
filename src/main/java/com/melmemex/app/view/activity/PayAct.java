/*
 * Shows the amount due for an order passed in through the Intent, lets the user offset part of it
 * with points and pick Alipay or WeChat, then submits the order and starts the chosen payment SDK.
 * onCreate loads whichever order extras are present into money, integral and coupon_id. Ticking
 * points asks the server for a deduction ratio and recomputes shouldMoney. The pay button sends a
 * request for each non-null order type. objectListener routes replies by the what code (0 for
 * order submission, 1 for the points rule), so the points reply must arrive before paying for the
 * deduction to reach the order request.
 */
package com.melmemex.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.melmemex.app.R;
import com.melmemex.app.bean.OrderInfoBean;
import com.melmemex.app.bean.ProductOrderInfo;
import com.melmemex.app.bean.VideoOrderInfo;
import com.melmemex.app.bean.WeChatBean;
import com.melmemex.app.bean.WeiZhangOrderInfo;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.framework.log.Log;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.StringUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/*
 * 支付确认页面
 */
public class PayAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.jifen_select)
    ImageView jifenSelect;
    @BindView(R.id.weixin_select)
    ImageView weixinSelect;
    @BindView(R.id.alipay_select)
    ImageView alipaySelect;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    /**
     * Points row; hidden for violation and repayment orders, which send no points.
     */
    @BindView(R.id.integral_view)
    RelativeLayout integral_view;
    @BindView(R.id.rest_money)
    TextView restMoney;
    /**
     * Created from the appid in each WeChat order reply rather than once per activity.
     */
    private IWXAPI wxapi;

    /**
     * Built while the activity is constructed on the main thread, so posts to it run on the main
     * looper; doAlipay uses it to bring the Alipay result back from its worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            doAlipay((String) msg.obj);
        }
    };

    /**
     * At most one of these order objects is expected to be non-null; callAlipayHttp sends one
     * request per non-null object.
     */
    ProductOrderInfo productInfo;
    private OrderInfoBean cardOrder;
    private OrderInfoBean phoneOrderInfo;
    private WeiZhangOrderInfo weizhang_order;
    private VideoOrderInfo videoOrder;
    private OrderInfoBean getOilcardInfo;        // 加油卡订单信息
    /**
     * Empty means no repayment; a non-empty value set from the "orderno" extra selects the
     * repayment endpoint.
     */
    private String orderno = "";
    /**
     * Full order amount from the Intent, before any points deduction.
     */
    private double money;
    private String coupon_id;
    /**
     * Starts as the user's point balance from the order; callAlipayHttp overwrites it with the
     * points to send on each submission.
     */
    private int integral;
    private int num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        titleName.setText("支付");
        EventBus.getDefault().register(this);
        // The extras are checked in this fixed order and each block overwrites money, integral and
        // coupon_id, so if several are present the last one decides what is shown. A non-numeric
        // integral or amount string throws NumberFormatException, and onCreate does not catch it.
        if (getIntent().getSerializableExtra("orderInfo") != null) {
            productInfo = (ProductOrderInfo) getIntent().getSerializableExtra("orderInfo");
            integral = Integer.parseInt(productInfo.getIntegral());
            money = Double.parseDouble(productInfo.getMoney());
            coupon_id = productInfo.getCoupon_id();
        }
        if (getIntent().getSerializableExtra("cardOrderInfo") != null) {
            cardOrder = (OrderInfoBean) getIntent().getSerializableExtra("cardOrderInfo");
            money = Double.parseDouble(cardOrder.getPrice());
            integral = Integer.parseInt(cardOrder.getIntegral());
            coupon_id = cardOrder.getCoupon_id();
        }
        if (getIntent().getSerializableExtra("getOilcardInfo") != null) {
            getOilcardInfo = (OrderInfoBean) getIntent().getSerializableExtra("getOilcardInfo");
            money = Double.parseDouble(getOilcardInfo.getPrice());
            integral = Integer.parseInt(getOilcardInfo.getIntegral());
            coupon_id = getOilcardInfo.getCoupon_id();
        }
        if (getIntent().getSerializableExtra("phoneOrderInfo") != null) {
            phoneOrderInfo = (OrderInfoBean) getIntent().getSerializableExtra("phoneOrderInfo");
            money = Double.parseDouble(phoneOrderInfo.getPrice());
            integral = Integer.parseInt(phoneOrderInfo.getIntegral());
            coupon_id = phoneOrderInfo.getCoupon_id();
        }
        if (getIntent().getSerializableExtra("weizhang_order") != null) {
            // Violation orders hide the points row and set no integral, so it keeps any earlier
            // value or 0.
            integral_view.setVisibility(View.GONE);
            weizhang_order = (WeiZhangOrderInfo) getIntent().getSerializableExtra("weizhang_order");
            money = Double.parseDouble(weizhang_order.getPrice());
        }
        // Repayment passes the order number and price as plain strings; a missing "price" extra
        // makes parseDouble throw NullPointerException.
        if (getIntent().getStringExtra("orderno") != null) {
            integral_view.setVisibility(View.GONE);
            orderno = getIntent().getStringExtra("orderno");
            money = Double.parseDouble(getIntent().getStringExtra("price"));
        }
        if (getIntent().getSerializableExtra("videoOrder") != null) {
            videoOrder = (VideoOrderInfo) getIntent().getSerializableExtra("videoOrder");
            money = Double.parseDouble(videoOrder.getPrice());
            integral = Integer.parseInt(videoOrder.getIntegral());
            coupon_id = videoOrder.getCoupon_id();
        }
        // Keeps the original balance, because integral is rewritten each time the order is
        // submitted.
        sourceIntegral = integral;

        payMoney.setText("￥" + money);
        jifen.setText("" + integral);
        // With points unticked the amount to pay equals the full amount.
        shouldMoney = money;
        restMoney.setText("￥" + money);
    }
    int pay_type = 1;
    /** The method ticked (1 Alipay, 2 WeChat); pay_type is 0 only while points pay it all. */
    private int sourcePayType = 1;
    /**
     * Points spent when points cover the whole amount; only the first branch of the what 1 reply
     * sets it.
     */
    private int costIntegral;
    /**
     * Handles points toggle, payment method choice, pay and back; the pay method choice only
     * updates fields and icons, and nothing is sent until pay is pressed.
     */
    @OnClick({R.id.jifen_select, R.id.weixin_select, R.id.alipay_select, R.id.pay_btn, R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jifen_select:
                // jfSelect true means points are not applied yet, so this click applies them; a
                // logged-out user leaves the toggle unchanged.
                if (jfSelect) {
                    if (SharedInfo.getInstance().getUserInfoBean() == null) {
                        AppTools.toast("您尚未登录，请先登录");
                        break;
                    }
                    jifenSelect.setImageResource(R.mipmap.icon_check_true);
                    jfSelect = false;
                    String uid = SharedInfo.getInstance().getUserInfoBean().getData().getUid();
                    String token = SharedInfo.getInstance().gettToken();
                    // Sends the user's balance with what 1; the icon is ticked at once, but
                    // shouldMoney changes only when objectListener handles case 1.
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/user/new_integral", RequestMethod.POST);
                    request.add("integral", sourceIntegral); // 积分
                    request.add("token", token);
                    request.add("uid", uid);
                    CallServer.getRequestInstance().add(PayAct.this, 1, request, objectListener, true, true);
                } else {
                    // Unticking restores the full amount without asking the server.
                    jifenSelect.setImageResource(R.mipmap.icon_check_false);
                    shouldMoney = money;
                    jfSelect = true;
                    restMoney.setText("￥" + money);
                }

                break;
            case R.id.ic_back:
                this.finish();
                break;
            case R.id.alipay_select:
                // Both fields are set so callAlipayHttp can restore the choice after a points-only
                // submission set pay_type to 0.
                pay_type = sourcePayType = 1;
                weixinSelect.setImageResource(R.mipmap.icon_check_false);
                alipaySelect.setImageResource(R.mipmap.icon_check_true);
                break;
            case R.id.weixin_select:
                pay_type = sourcePayType = 2;
                weixinSelect.setImageResource(R.mipmap.icon_check_true);
                alipaySelect.setImageResource(R.mipmap.icon_check_false);
                break;
            case R.id.pay_btn:
                if (SharedInfo.getInstance().getUserInfoBean() == null) {
                    AppTools.toast("您尚未登录，请先登录");
                    return;
                }
                callAlipayHttp();
                break;
            default:
                break;
        }

    }

    /**
     * Builds the order request for each non-null order with what 0, so the reply goes through the
     * order branch of objectListener. Despite the name it also runs for WeChat payments.
     */
    private void callAlipayHttp() {
        String uid = SharedInfo.getInstance().getUserInfoBean().getData().getUid();
        String token = SharedInfo.getInstance().gettToken();

        // Reset first because an earlier submission may have left pay_type at 0.
        pay_type = sourcePayType;
        // Points unticked sends 0 points. Ticked sends the balance, or, when points cover
        // everything, pay_type 0 with costIntegral points.
        if (jfSelect) {
            integral = 0;
        } else {
            integral = sourceIntegral;
            if (shouldMoney == 0) {
                pay_type = 0;
                integral = costIntegral;
            }
        }

        if (productInfo != null) {

            // Products send the reduced amount as "money" and their list price as "price"; the
            // card, oil, phone and video requests below put shouldMoney in "price" instead.
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/payi/product_payi", RequestMethod.POST);
            request.add("token", token);
            request.add("uid", uid);
            request.add("pid", productInfo.getPid());
            request.add("spec_id", productInfo.getSpec_id());
            request.add("price", productInfo.getPrice());
            request.add("money", shouldMoney);
            request.add("postage", productInfo.getPostage());
            request.add("num", productInfo.getNum());
            request.add("coupon_id", coupon_id);
            request.add("integral", integral);
            request.add("addr_id", productInfo.getAddr_id());
            request.add("pay_type", pay_type);
            request.add("remark", productInfo.getRemark());

            CallServer.getRequestInstance().add(PayAct.this, 0, request, objectListener, true, true);
        }
        if (cardOrder != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/payi/oil_payi", RequestMethod.POST);
            request.add("token", token);
            request.add("uid", uid);
            request.add("oil_id", cardOrder.getOil_id());
            request.add("price", shouldMoney);
            request.add("amount", cardOrder.getAmount());
            request.add("type", cardOrder.getType());
            request.add("total_periods", cardOrder.getTotal_periods());
            request.add("sale", cardOrder.getSale());
            request.add("coupon_id", coupon_id);
            request.add("integral", integral);
            request.add("pay_type", pay_type);
            request.add("oil_item_id", cardOrder.getOil_item_id());
            CallServer.getRequestInstance().add(PayAct.this, 0, request, objectListener, true, true);
        }
        if (getOilcardInfo != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/payi/oilreceive_payi", RequestMethod.POST);
            request.add("token", token);
            request.add("uid", uid);
            request.add("price", shouldMoney);
            request.add("amount", getOilcardInfo.getAmount());
            request.add("type", getOilcardInfo.getType());
            request.add("total_periods", getOilcardInfo.getTotal_periods());
            request.add("sale", getOilcardInfo.getSale());
            // Uses the oil order's own coupon id, not the shared coupon_id field.
            request.add("coupon_id", getOilcardInfo.getCoupon_id());
            request.add("integral", integral);
            request.add("pay_type", pay_type);
            request.add("addr_id", getOilcardInfo.getAddr_id());
            request.add("title", getOilcardInfo.getTitle());
            request.add("num", getOilcardInfo.getNum());
            request.add("money", getOilcardInfo.getMoney());
            request.add("postage", getOilcardInfo.getPostage());
            request.add("oil_item_id", getOilcardInfo.getOil_item_id());
            CallServer.getRequestInstance().add(PayAct.this, 0, request, objectListener, true, true);
        }
        if (phoneOrderInfo != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/payi/phone_payi",
                    RequestMethod.POST);
            request.add("token", token);
            request.add("uid", uid);
            request.add("phone", phoneOrderInfo.getPhone());
            request.add("price", shouldMoney);

            request.add("amount", phoneOrderInfo.getAmount());
            request.add("type", phoneOrderInfo.getType());
            request.add("total_periods", phoneOrderInfo.getTotal_periods());
            request.add("sale", phoneOrderInfo.getSale());
            request.add("coupon_id", phoneOrderInfo.getCoupon_id());
            request.add("integral", integral);
            request.add("pay_type", pay_type);
            request.add("title", phoneOrderInfo.getTitle());
            CallServer.getRequestInstance().add(PayAct.this, 0, request, objectListener, true, true);
        }
        // Violation and repayment requests carry only the order number and pay_type, with no
        // amount or points.
        if (weizhang_order != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/payi/violation_payi", RequestMethod.POST);
            request.add("token", token);
            request.add("uid", uid);
            request.add("orderno", weizhang_order.getOrderno());
            request.add("pay_type", pay_type);
            CallServer.getRequestInstance().add(PayAct.this, 0, request, objectListener, true, true);
        }
        if (!StringUtil.isEmpty(orderno)) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/payi/repay_ment", RequestMethod.POST);
            request.add("token", token);
            request.add("uid", uid);
            request.add("orderno", orderno);
            request.add("pay_type", pay_type);
            CallServer.getRequestInstance().add(PayAct.this, 0, request, objectListener, true, true);
        }
        if (videoOrder != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/payi/video_payi",
                    RequestMethod.POST);
            request.add("token", token);
            request.add("uid", uid);
            request.add("username", videoOrder.getUsername());
            request.add("item_id", videoOrder.getItem_id());
            request.add("num", videoOrder.getNum());
            request.add("title", videoOrder.getTitle());
            request.add("price", shouldMoney);
            request.add("amount", videoOrder.getAmount());
            request.add("type", videoOrder.getType());
            request.add("coupon_id", videoOrder.getCoupon_id());
            request.add("integral", integral);
            request.add("pay_type", pay_type);
            CallServer.getRequestInstance().add(PayAct.this, 0, request, objectListener, true, true);
        }
    }

    /**
     * Shared listener for both request kinds; the what value given to CallServer selects the
     * branch.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("支付", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                // Order submission reply: 200 starts an SDK payment, 201 goes straight to the
                // success page, and anything else shows the server message.
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        // Reads the pay_type last set by callAlipayHttp; any value other than 2
                        // treats the data field as an Alipay order string.
                        if (pay_type == 2) {
                            WeChatBean bean = gson.fromJson(jsonObject.toString(), WeChatBean.class);
                            if (bean.getData() != null) {
                                // The app is registered with the server-supplied appid before
                                // sendReq opens WeChat; the outcome later reaches getWeChatresult
                                // as a BaseResp event.
                                wxapi = WXAPIFactory.createWXAPI(PayAct.this, bean.getData().getAppid());
                                wxapi.registerApp(bean.getData().getAppid());

                                PayReq request = new PayReq();
                                request.appId = bean.getData().getAppid();
                                request.partnerId = bean.getData().getPartnerid();
                                request.prepayId = bean.getData().getPrepayid();
                                request.packageValue = bean.getData().getPackage_value();
                                request.nonceStr = bean.getData().getNoncestr();
                                request.timeStamp = bean.getData().getTimestamp();
                                request.sign = bean.getData().getSign();
                                wxapi.sendReq(request);
                            } else {
                                AppTools.toast("订单异常");
                            }
                        } else {
                            String payInfo = jsonObject.optString("data");
                            doAlipay(payInfo);
                        }
                    } else if (jsonObject.optInt("code") == 201) {
                        Intent intent = new Intent();
                        intent.putExtra("title", "支付成功");
                        ActivityUtils.push(PayAct.this, OrderSuccessAct.class, intent);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // Points rule reply: use_integral/100 is the share of the amount points may cover,
                // and 100 points count as one unit of money.
                case 1:
                    Log.d("积分抵扣",jsonObject.toString());
                    IntegralBeen integralBean = gson.fromJson(jsonObject.toString(),IntegralBeen.class);
                    double integralRatio = Double.parseDouble(AppTools.scienceTurnNum(Double.valueOf(integralBean.getData().getUse_integral())/100));
                    restMoney.setText("￥" + shouldMoney);
                    double integralMoney = Double.parseDouble(AppTools.scienceTurnNum(Double.valueOf(sourceIntegral)/100));
                    money = Double.parseDouble(AppTools.scienceTurnNum(money));
                    // With ratio 0.6, money 50 and 4000 points (40): 40 > 30, so shouldMoney = 50
                    // - 30 = 20. With 3000 points (30), neither test passes, so the else branch
                    // gives 50 - 30 = 20. The first branch needs a ratio above 1, e.g. ratio 1.2
                    // and 5500 points on 50: 55 ≥ 50 and 55 < 60, so costIntegral = 5000 and
                    // shouldMoney = 0.
                    if (integralMoney >= money && integralMoney < money*integralRatio) {
                        costIntegral = (int) (money * 100);
                        shouldMoney = 0;
                    }else if (integralMoney > money*integralRatio) {
                        shouldMoney = Double.parseDouble(AppTools.scienceTurnNum(money - (money * integralRatio)));
                    } else {
                        shouldMoney = Double.parseDouble(AppTools.scienceTurnNum(money - integralMoney));
                    }
                    restMoney.setText("￥" + shouldMoney);

                    break;
            }
        }

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int
                responseCode, long networkMillis) {
            // Failures of either request only show the exception message and leave the fields
            // unchanged.
            AppTools.toast(exception.getMessage());
        }
    };

    /**
     * True while points are not applied; starts true so the first click on the points icon applies
     * them.
     */
    boolean jfSelect = true;
    private int sourceIntegral;
    /**
     * Amount left to pay after points; 0 makes callAlipayHttp send pay_type 0.
     */
    private double shouldMoney;
    /**
     * Receives WeChat results on the main thread while registered between onCreate and onDestroy.
     * Success, communication error and cancel finish the activity; other pay error codes keep it
     * open, and non-pay responses finish it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWeChatresult(BaseResp resp) {
        AppTools.toast(resp.openId);
        Log.e("onPayFinish, errCode =", resp.errCode + "");
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Intent intent = new Intent();
                intent.putExtra("title", "支付成功");
                ActivityUtils.push(PayAct.this, OrderSuccessAct.class, intent);
                PayAct.this.finish();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
                AppTools.toast("支付错误：" + resp.errStr);
                PayAct.this.finish();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                AppTools.toast("支付取消");
                PayAct.this.finish();
            } else {
                AppTools.toast("支付错误：" + resp.errStr);
            }
        } else {
            AppTools.toast("支付错误：" + resp.errStr);
            PayAct.this.finish();
        }
    }

    /**
     * payV2 blocks until the Alipay flow returns, so it runs on a new thread and the result is
     * handed back to the main thread.
     */
    private void doAlipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayAct.this);
                final Map<String, String> pay_result = alipay.payV2(payInfo, true);
                // The handler already runs this on the main thread, so runOnUiThread executes the
                // inner block at once.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        PayAct.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                String resultStatus = pay_result.get("resultStatus");
                                Log.e("=======", "resultStatus: " + resultStatus);
                                // Only 9000, 8000, 6001, 6002 and 4000 are handled; any other
                                // status leaves the activity open with no message.
                                if (TextUtils.equals(resultStatus, "9000")) { // 支付成功

                                    AppTools.toast("支付成功");
                                    Intent intent = new Intent();
                                    intent.putExtra("title", "支付成功");
                                    ActivityUtils.push(PayAct.this, OrderSuccessAct.class, intent);
                                    PayAct.this.finish();
                                } else if (TextUtils.equals(resultStatus, "8000")) {
                                    // 支付处理中
                                    Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
                                    PayAct.this.finish();
                                } else if (TextUtils.equals(resultStatus, "6001")) {
                                    // 支付中途取消
                                    Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
                                    PayAct.this.finish();
                                } else if (TextUtils.equals(resultStatus, "6002")) {
                                    // 网络连接出错

                                    Toast.makeText(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                                    PayAct.this.finish();
                                } else if (TextUtils.equals(resultStatus, "4000")) {
                                    // 支付错误

                                    Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                                    PayAct.this.finish();
                                }
                            }
                        });
                    }
                });
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering WeChat results to a
        // destroyed activity and drops its reference.
        EventBus.getDefault().unregister(this);
    }
}
