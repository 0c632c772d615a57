/*
 * Phone top-up screen in two modes, picked once from the "tabPosition" extra: tab 0 is a
 * multi-month package with a discount and tab 1 is a one-off direct recharge. onCreate sets the
 * mode fields through initTablayout, posts the list request in callHttp and builds the adapter for
 * that mode only; objectListener's what 0 branch refills that mode's list. Item clicks, the plus
 * and minus buttons and the coupon result all rewrite the shared price, salePrice and sparePrice
 * fields. Every change except the coupon result re-posts callHttp with the new gt_money. toPay
 * copies these fields into an OrderInfoBean for PayAct.
 */
package com.melmemex.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.melmemex.app.R;
import com.melmemex.app.bean.OrderInfoBean;
import com.melmemex.app.bean.PhoneRechargeListBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.PopWindowUtils;
import com.melmemex.app.utils.StringUtil;
import com.melmemex.app.view.adapter.PhoneRecharge2Adapter;
import com.melmemex.app.view.adapter.PhoneRechargeAdapter;
import com.melmemex.app.view.adapter.PopRechargePlanAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  @Description: 话费充值 */

public class PhoneChargeAct extends AppCompatActivity {
    private Unbinder bind;
    @BindView(R.id.jia_btn)
    TextView jiaBtn;
    @BindView(R.id.jian_btn)
    TextView jianBtn;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.select_taocan_name)
    TextView selectTaocanName;
    @BindView(R.id.recyclerview)
    SuperRecyclerView recyclerview;
    @BindView(R.id.recharge_plan)
    TextView rechargePlan;
    @BindView(R.id.plan_view)
    LinearLayout plan_view;
    @BindView(R.id.taocan_view)
    LinearLayout taocanView;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.yuechong_account)
    EditText yuechongAccount;
    @BindView(R.id.coupon_count)
    TextView couponCount;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.economy_txt)
    TextView economyTxt;
    @BindView(R.id.coupon_view)
    LinearLayout coupon_view;
    @BindView(R.id.recharge_et_phone)
    EditText rechargeEtPhone;
    @BindView(R.id.recharge_intro)
    TextView recharge_intro;

    private String mobile = "";
    /**
     * Latest parsed list response; null until a what 0 reply succeeds. The click handlers and
     * toPay check it before reading coupon count, plan or integral.
     */
    private PhoneRechargeListBean bean;
    PhoneRechargeAdapter adapter;
    private PhoneRecharge2Adapter adapter2;
    /**
     * Both lists are handed to the adapters in initRecycler and refilled in place on each
     * response, so the adapters keep seeing the current data.
     */
    List<PhoneRechargeListBean.DataBean.PhoneTeamBean> packageList = new ArrayList<>();
    List<PhoneRechargeListBean.DataBean.RechargeBean> rechargeList = new ArrayList<>();
    /**
     * Path appended to the base address in callHttp. initTablayout sets it per mode before the
     * first request.
     */
    String url = "index/phone_team";
    /**
     * Sent with every list request. gt_money is the pre-discount total and use_num the month
     * count; updateRechargeData leaves use_num unchanged, so in direct mode it stays at the 1 set
     * by initTablayout.
     */
    double gt_money = 0;
    int use_num = 0;
    private PopRechargePlanAdapter popAdapter;
    private PhoneRechargeListBean.DataBean.PhoneTeamBean phoneTeamBean;
    private PhoneRechargeListBean.DataBean.RechargeBean rechargeBean;
    /**
     * 0 is package mode and 1 is direct mode. It picks the adapter, the list refilled on response
     * and the order amount.
     */
    private int tabPosition = 0;
    /**
     * Passed as the last flag of the list request. initTablayout sets it false before onCreate
     * calls callHttp.
     */
    private boolean isLoading = true;
    private PhoneRechargeListBean info;
    /**
     * Id from the coupon picker, passed into the order. It is null until a coupon result or a list
     * response arrives, and each response sets it to "".
     */
    private String coupon_id;
    /** The picked coupon's amount, taken off salePrice until a refresh recomputes it. */
    private double coupon_money;
    /**
     * Pre-discount total (monthly amount times months, or the direct list price).
     */
    private double price;
    /**
     * Amount payable after the discount and any coupon. sparePrice is price minus salePrice.
     */
    private double salePrice;
    private double sparePrice;
    /**
     * Discount on a scale of 10 taken from the picked package. initTablayout sets it to 0 in
     * direct mode, and it goes into the order as the sale value.
     */
    private double zhekou;
    /**
     * One listener serves both requests, split on the what code: 0 for the list request in
     * callHttp and 1 for the carrier query in callPhoneQueryHttp.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {

            JSONObject jsonObject = response.get();
            Log.e("话费充值", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0://获取默认套餐数据成功
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            bean = gson.fromJson(jsonObject.toString(), PhoneRechargeListBean.class);
                            // bind.unbind() in onDestroy sets the bound views to null, so a reply
                            // that comes back after the screen is gone stops here.
                            if (recyclerview == null) {
                                return;
                            }
                            // Setting the phone fires the TextWatcher, so an 11-character number
                            // here starts a what 1 carrier query as well. A number already in the
                            // field (typed by the user) stays, with its carrier.
                            if (rechargeEtPhone.getText().length() == 0) {
                                rechargeEtPhone.setText(bean.getData().getPhone());
                                location.setText(bean.getData().getPhone_query());//运营商
                            }
                            // The totals were recomputed without a coupon, so a coupon picked
                            // before is dropped.
                            couponCount.setText(bean.getData().getCoupon() + "张");
                            coupon_id = "";
                            coupon_money = 0;
                            if (tabPosition == 0) {
                                packageList.clear();
                                packageList.addAll(bean.getData().getPhone_team());
                                adapter.notifyDataSetChanged();
                            } else {
                                rechargeList.clear();
                                rechargeList.addAll(bean.getData().getRecharge());
                                adapter2.notifyDataSetChanged();
                            }
                            recyclerview.completeRefresh();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;

                // Carrier query reply. Only the carrier label changes, and a code other than 200
                // is ignored.
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            JSONObject data = jsonObject.getJSONObject("data");
                            location.setText(data.optString("phone_query"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };

    int class_type = 3;
    int type = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_charge);
        bind = ButterKnife.bind(this);
        // Any nonzero extra selects direct mode; the tv1 click opens this screen with 1.
        int position = getIntent().getIntExtra("tabPosition", 0);
        if (position != 0) {
            tabPosition = 1;
            tv5.setText("话费直充");
        }
        // initTablayout must run first. It sets url, use_num and the preset monthly amount that
        // callHttp and later clicks read. initRecycler relies on tabPosition being final by the
        // time it runs.
        initTablayout();
        callHttp();
        initRecycler();
        //实时获取运营商
        initPhoneQuery();
    }

    private void initPhoneQuery() {
        rechargeEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit that leaves exactly 11 characters sends one carrier query. Any other
                // length hides the label but keeps its old text.
                if (s.length() == 11) {
                    location.setVisibility(View.VISIBLE);
                    callPhoneQueryHttp(s);
                } else {
                    location.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void callPhoneQueryHttp(CharSequence s) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.recharge.example/v1/index/telquery",
                RequestMethod.POST);
        request.add("phone", s.toString());
        // what 1 sends the reply to the carrier branch of objectListener.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, false);

    }

    /**
     * 获取套餐或直充数据
     */
    private void callHttp() {
        // With no logged-in user only a toast is shown and bean stays null. The coupon and pay
        // handlers then show their error toasts, and the plan click does nothing.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.recharge.example/v1/" + url,
                    RequestMethod.POST);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            request.add("gt_money", gt_money);
            request.add("use_num", use_num);
            // what 0 sends the reply to the list branch, which also resets any chosen coupon.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);

        } else {
            AppTools.toast("您尚未登录，请先登录");
        }
    }

    private void initRecycler() {
        // Only the adapter for the current mode is created, which matches the one the what 0
        // branch notifies.
        if (tabPosition == 0) {
            adapter = new PhoneRechargeAdapter(this, packageList);
        } else {
            adapter2 = new PhoneRecharge2Adapter(this, rechargeList);
        }
        // Three-column grid for both modes. Pull refresh and load more are turned off, so the list
        // changes only through callHttp.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        if (tabPosition == 0) {
            adapter.setOnItemClickListener(new PhoneRechargeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    updatePackageData(position);
                }
            });
            recyclerview.setAdapter(adapter);
        } else {
            adapter2.setOnItemClickListener(new PhoneRecharge2Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    updateRechargeData(pos);
                }
            });
            recyclerview.setAdapter(adapter2);
        }


    }

    /**
     * 点击套餐条目更新数据
     *
     * @param position 点击的条目
     */
    private void updatePackageData(int position) {
        // An empty monthly field stops here with a toast, before any field is changed.
        if (!StringUtil.isEmpty(yuechongAccount.getText().toString().trim())) {
            price = Double.parseDouble(yuechongAccount.getText().toString().trim());
        } else {
            AppTools.toast("请输入月充金额");
            return;
        }
        // The picked package supplies the month count and the discount. jiaClick, jianClick and
        // the coupon checks depend on phoneTeamBean being set here.
        phoneTeamBean = packageList.get(position);
        use_num = phoneTeamBean.getNum();
        // sale is on a scale of 10 and must parse as a number. Example: monthly 100, num 3, sale
        // "9.5" gives price 300, salePrice 300 * 9.5 / 10 = 285 and a saving of 15.
        zhekou = Double.parseDouble(phoneTeamBean.getSale());
        rechargePlan.setText(use_num + "个月");
        price = price * use_num;
        salePrice = price * zhekou / 10;
        // salePrice is passed through AppTools.scienceTurnNum and parsed back, so it keeps that
        // string's form.
        salePrice = Double.parseDouble(AppTools.scienceTurnNum(salePrice));
        //节省的钱
        sparePrice = price - salePrice;
        sparePrice = Double.parseDouble(AppTools.scienceTurnNum(sparePrice));
        moneyAll.setText("￥" + salePrice);
        economyTxt.setText("(省" + sparePrice + "元)");
        recharge_intro.setText("1个月套餐将在下个月当天充值");
        isLoading = false;
        tabPosition = 0;
        // The list is fetched again for the new pre-discount total. On success the coupon count is
        // refreshed and a coupon picked before is dropped.
        gt_money = price;
        callHttp();
    }

    /*更新话费直充布局数据*/
    private void updateRechargeData(int position) {
        // Direct mode has no months or discount rate. Example: price "100" and dis_price "98" give
        // salePrice 98 and a saving of 2.
        rechargeBean = rechargeList.get(position);
        recharge_intro.setText("");
        // bean is non-null here because rechargeList is only filled from a parsed bean.
        couponCount.setText(bean.getData().getCoupon() + "张");
        price = Double.parseDouble(rechargeBean.getPrice());
        salePrice = Double.parseDouble(AppTools.scienceTurnNum(Double.valueOf(rechargeBean.getDis_price())));
        sparePrice = price - salePrice;
        sparePrice = Double.parseDouble(AppTools.scienceTurnNum(sparePrice));
        moneyAll.setText("总计： ￥" + salePrice);
        economyTxt.setText("(省" + sparePrice + "元)");
        gt_money = price;
        isLoading = false;
        tabPosition = 1;
        callHttp();
    }

    /**
     * 初始化套餐或直充的界面
     */
    private void initTablayout() {
        // Package mode presets the monthly amount to 100. That gives the item click and the plus
        // and minus buttons a number to start from.
        if (tabPosition == 0) {
            taocanView.setVisibility(View.VISIBLE);
            plan_view.setVisibility(View.VISIBLE);//充值计划
            tv3.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            url = "index/phone_team";
            class_type = 3;
            type = 2;
            selectTaocanName.setText("选择话费套餐");
            yuechongAccount.setText("100");
        } else {
            url = "index/phone";
            taocanView.setVisibility(View.GONE);
            plan_view.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            // In direct mode the coupon row, the plan row and the package-only labels are hidden.
            // use_num 1 makes the order a single period.
            coupon_view.setVisibility(View.GONE);
            tv4.setVisibility(View.GONE);
            class_type = 4;
            type = 1;
            tv1.setVisibility(View.INVISIBLE);//直充
            use_num = 1;
            zhekou = 0;
            selectTaocanName.setText("充值金额(元)");
        }
        isLoading = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A result with no Intent throws NullPointerException, which the empty catch swallows,
            // so the totals stay as they were.
            coupon_id = data.getStringExtra("coupon_id");
            double money = Double.parseDouble(data.getStringExtra("money"));
            // The coupon is taken once off the current total, after putting back a coupon picked
            // before. Example: 285 minus a 10 coupon gives 275, and the saving goes from 15 to 25.
            // Any later recalculation starts again from list prices.
            salePrice = salePrice + coupon_money - money;
            sparePrice = sparePrice - coupon_money + money;
            coupon_money = money;
            couponCount.setText("已选" + money + "元优惠券");
            moneyAll.setText("总计： ￥" + salePrice);
            economyTxt.setText("(省" + sparePrice + "元)");
        } catch (Exception e) {

        }
    }

    /**
     * ButterKnife routes clicks on these seven views to this method.
     */
    @OnClick({R.id.tv1, R.id.jia_btn, R.id.jian_btn, R.id.plan_view, R.id.coupon_view, R.id.ic_back, R.id.recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back://返回
                ActivityUtils.pop(this);
                break;
            case R.id.tv1://话费直充
                Intent intent = new Intent();
                intent.putExtra("tabPosition", 1);
                // Direct mode opens a new instance of this screen rather than switching the
                // current one.
                ActivityUtils.push(this, PhoneChargeAct.class, intent);
                break;
            case R.id.jia_btn://加
                jiaClick();
                break;
            case R.id.jian_btn://减
                jianClick();
                break;
            case R.id.plan_view://查看充值计划
                if (bean != null) {
                    // Both beans null means no item has been picked in either mode.
                    if (phoneTeamBean == null && rechargeBean == null) {
                        AppTools.toast("请选择充值金额");
                        return;
                    }
                    if (bean.getData().getPlan().size() > 0) {
                        showPlanPop();
                    } else {
                        AppTools.toast("暂无充值计划");
                    }
                }

                break;
            case R.id.coupon_view://选择优惠券
                if (bean == null) {
                    AppTools.toast("系统异常，请重新登陆尝试");
                    return;
                }
                // The coupon count arrives as a string, and "0" means the user has none.
                if (!bean.getData().getCoupon().equals("0")) {
                    if (phoneTeamBean == null && rechargeBean == null) {
                        AppTools.toast("请选择充值金额");
                        return;
                    }
                    if (tabPosition == 1) {
                        // The picker gets 0 months in direct mode; toPay sets use_num back to 1
                        // for the order.
                        use_num = 0;
                    }
                    Intent intent2 = new Intent();
                    intent2.setClass(this, SelectCouponAct.class);
                    intent2.putExtra("use_num", use_num);
                    intent2.putExtra("class_type", class_type);
                    // The picker gets the current payable total as a string, including any coupon
                    // already applied.
                    intent2.putExtra("price", "" + salePrice);
                    // Request code 200. The result comes back in onActivityResult, which does not
                    // check the code.
                    startActivityForResult(intent2, 200);
                } else {
                    AppTools.toast("暂无优惠券");
                }

                break;
            case R.id.recharge://立即充值
                toPay();
                break;
        }
    }

    /*点击加号 以50递增*/
    private void jiaClick() {
        // The plus and minus buttons need a picked package, because use_num and zhekou come from
        // it.
        if (phoneTeamBean == null) {
            AppTools.toast("请先选择套餐");
            return;
        }
        String account = yuechongAccount.getText().toString();
        // The field must hold an integer. initTablayout presets "100" and these buttons write back
        // only integers.
        int accountInt = Integer.parseInt(account);
        accountInt += 50;
        // Example: 100 becomes 150 with 3 months and sale 9.5, so price is 450, salePrice is
        // 427.5 and the saving is 22.5. price is integer math and salePrice is double math.
        price = use_num * accountInt;
        salePrice = accountInt * zhekou * use_num / 10;
        salePrice = Double.parseDouble(AppTools.scienceTurnNum(salePrice));
        //节省的钱
        sparePrice = price - salePrice;
        sparePrice = Double.parseDouble(AppTools.scienceTurnNum(sparePrice));
        yuechongAccount.setText("" + accountInt);
        moneyAll.setText("总计： ￥" + salePrice);
        economyTxt.setText("(省" + sparePrice + "元)");
        gt_money = price;
        callHttp();
    }

    /*点击减号 以50递减*/
    private void jianClick() {
        if (phoneTeamBean == null) {
            AppTools.toast("请先选择套餐");
            return;
        }
        String account = yuechongAccount.getText().toString();
        int accountInt = Integer.parseInt(account);
        accountInt -= 50;
        // A step that would reach 0 or below only shows a toast, so from 100 the lowest value is
        // 50.
        if (accountInt <= 0) {
            AppTools.toast("不能再减啦");
        } else {
            yuechongAccount.setText("" + accountInt);
            // Example: 150 becomes 100 with 3 months and sale 9.5, giving price 300, salePrice 285
            // and a saving of 15.
            salePrice = accountInt * zhekou * use_num / 10;
            price = use_num * accountInt;
            salePrice = Double.parseDouble(AppTools.scienceTurnNum(salePrice));
            //节省的钱
            sparePrice = price - salePrice;
            sparePrice = Double.parseDouble(AppTools.scienceTurnNum(sparePrice));
            yuechongAccount.setText("" + accountInt);
            moneyAll.setText("总计： ￥" + salePrice);
            economyTxt.setText("(省" + sparePrice + "元)");
            gt_money = price;
            callHttp();
        }
    }

    /**
     * 点击立即充值
     */
    private void toPay() {
        // Checks run in order: a loaded response, a picked item, then an 11-character phone. The
        // first that fails shows a toast and stops.
        String phone = rechargeEtPhone.getText().toString().trim();
        if (bean == null) {
            AppTools.toast("系统异常，请重新登陆尝试");
            return;
        }
        if (phoneTeamBean == null && rechargeBean == null) {
            AppTools.toast("请选择充值金额");
            return;
        }
        if ((phone.length() != 11)) {
            AppTools.toast("手机格式不正确");
            return;
        }
        OrderInfoBean info = new OrderInfoBean();
        info.setPhone(phone);
        info.setPrice("" + salePrice);
        if (tabPosition == 0) {
            // Package orders send the monthly amount as typed. Direct orders send the list price
            // as a double string.
            info.setAmount("" + yuechongAccount.getText().toString().trim());
        } else {
            info.setAmount("" + price);
            use_num = 1;
        }
        info.setType("" + type);
        // Number of periods: the package month count, or 1 in direct mode.
        info.setTotal_periods("" + use_num);
        info.setSale("" + zhekou);
        info.setCoupon_id(coupon_id);
        info.setTitle("手机充值");
        // Points balance taken from the latest list response.
        info.setIntegral("" + bean.getData().getIntegral());
        Intent infoIntent = new Intent();
        infoIntent.putExtra("phoneOrderInfo", info);
        ActivityUtils.push(PhoneChargeAct.this, PayAct.class, infoIntent);
    }

    /*充值计划提示框*/
    PopWindowUtils popWindowUtils;

    private void showPlanPop() {
        // A new popup is built on each click. Its content is filled in the callback once
        // setConView has inflated the plan layout, and the popup is then shown centred on ll_view.
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View view, final PopWindowUtils popView) {
                popWindowUtils.setOutsideTouchable(true);//设置外部可触摸
                SuperRecyclerView pop_recyview = view.findViewById(R.id.pop_recyview);
                TextView title = view.findViewById(R.id.title);
                // The title shows the month count of the current package.
                title.setText("充值计划-" + use_num + "个月");
                // The rows come straight from the plan list of the latest response, which
                // onViewClicked checked is not empty.
                popAdapter = new PopRechargePlanAdapter(PhoneChargeAct.this, bean.getData().getPlan());
                pop_recyview.setLayoutManager(new LinearLayoutManager(PhoneChargeAct.this));
                pop_recyview.setRefreshEnabled(false);
                pop_recyview.setLoadMoreEnabled(false);
                pop_recyview.setAdapter(popAdapter);
                popAdapter.notifyDataSetChanged();
                view.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindowUtils.dismiss();

                    }
                });
            }
        }).setConView(R.layout.pop_rchge_plan_view).showInCenter(ll_view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the bound views to null. The guard in the what 0 branch depends on this.
        bind.unbind();
    }
}
