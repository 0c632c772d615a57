/*
 * Shows discounted oil-card recharge packages and lets the user pick a package, a monthly amount,
 * a card and a coupon, then either returns the choice to the caller or builds an order for the
 * payment screen. onCreate reads the launch extras and calls callHttp, whose reply objectListener
 * uses to refill the package, amount and card lists. Picking a package or amount runs onHttp,
 * which recomputes the prices and posts again. Every reply runs initData, which drops any chosen
 * coupon; jiaClick and jianClick step the amount by 100, and onActivityResult takes in the chosen
 * card or coupon.
 */
package com.melmemex.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melmemex.app.GlideApp;
import com.melmemex.app.R;
import com.melmemex.app.bean.OidcardPackageBean;
import com.melmemex.app.bean.OrderInfoBean;
import com.melmemex.app.bean.PhoneRechargeListBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.MyApplication;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.PopWindowUtils;
import com.melmemex.app.utils.StringUtil;
import com.melmemex.app.view.adapter.OidCardPackageAdapter;
import com.melmemex.app.view.adapter.OidCardPriceAdapter;
import com.melmemex.app.view.adapter.PopRechargePlanAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Function:油卡优惠套餐
 */
public class OilCardPackageAct extends AppCompatActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.coupon_count)
    TextView couponCount;
    @BindView(R.id.my_coupon_view)
    LinearLayout myCouponView;
    @BindView(R.id.recharge_plan_txt)
    TextView rechargePlanTxt;
    @BindView(R.id.recharge_plan_view)
    LinearLayout rechargePlanView;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.jian_btn)
    ImageView jianBtn;
    /**
     * Holds the monthly recharge amount as text; onHttp, the coupon branch and rechargeNow parse
     * it as a double and jiaClick and jianClick as an int, so it must stay numeric.
     */
    @BindView(R.id.yuechong_account)
    TextView yuechongAccount;
    @BindView(R.id.jia_btn)
    ImageView jiaBtn;
    @BindView(R.id.have_oidcard_view)
    RelativeLayout haveOidcardView;
    @BindView(R.id.no_oidcard_view)
    LinearLayout noOidcardView;
    @BindView(R.id.oid_icon)
    ImageView oidIcon;
    @BindView(R.id.oidcard_name)
    TextView oidcardName;
    @BindView(R.id.oidcard_num)
    TextView oidcardNum;
    @BindView(R.id.economy_txt)
    TextView economyTxt;
    @BindView(R.id.recharge_info)
    TextView rechargeInfo;
    @BindView(R.id.oilcard_slect_view)
    LinearLayout oilcardSlectView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.price_recycler)
    SuperRecyclerView price_recycler;
    @BindView(R.id.taocan_view)
    LinearLayout taocanView;
    @BindView(R.id.spare_amount1)
    TextView spare_amount1;
    @BindView(R.id.recharge_amount1)
    TextView recharge_amount1;

    /**
     * Replaced by a new instance on each showPlanPop call.
     */
    PopWindowUtils popWindowUtils;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    private OidCardPackageAdapter adapter;

    private OidCardPriceAdapter priceAdapter;
    /**
     * Packages from the last reply, shared by reference with the package adapter; isClicks indexes
     * into it.
     */
    List<OidcardPackageBean.DataBean.OilMealBean> mList = new ArrayList<>();
    /**
     * The user's bound cards; initData shows the first one only while no card id is set.
     */
    List<OidcardPackageBean.DataBean.MemberOilBean> memberOilBeanList = new ArrayList<>();
    /**
     * Monthly amount options, shared by reference with priceAdapter.
     */
    List<OidcardPackageBean.DataBean.OilBean> priceList = new ArrayList<>();
    /**
     * Last successful reply; it stays null until one arrives, which the coupon, plan and recharge
     * handlers check.
     */
    private OidcardPackageBean bean;
    /**
     * Passed through to CallServer on each request; it starts true and onHttp sets it false, so
     * only requests before the first package pick pass true.
     */
    boolean isLoading = true;
    int p = 1;
    /**
     * Package discount parsed from dis_sale on a scale of ten, so 9.5 means paying 95 percent.
     */
    private double zhekou;
    private String sale;
    private double price;
    /**
     * Original total minus discounted total, less any coupon.
     */
    private double sparePrice;
    private double sorcePrice;
    /**
     * Starts as the launch extra and is sent as use_num; onHttp replaces it with the picked
     * package's month count.
     */
    private int month;
    private String packageId;

    /**
     * 200 means the caller wants the package data back instead of an order.
     */
    private int intentType;
    private String uid;
    /**
     * Empty means no card is chosen, and rechargeNow then refuses to build an order.
     */
    private String oilId = "";

    private String coupon_id = "";
    /** The picked coupon's amount, taken off price until a refresh recomputes it. */
    private double coupon_money;

    private OidcardPackageBean.DataBean.OilBean oilSelectInfo;
    private int oil_item_id;
    private int zsy_oil_item_id;

    /**
     * Card type from the card list result; 1 picks getOil_item_id, any other value
     * getZsy_oil_item_id.
     */
    private int oilType;
    //全局变量金额
    private double monthlyAmount = 0;
    /**
     * Null until onHttp picks a package, which rechargeNow, jiaClick and jianClick require.
     */
    private OidcardPackageBean.DataBean.OilMealBean oilMealBean;
    /**
     * Sent with each request; it starts from the launch extra and then follows sorcePrice.
     */
    private double gt_money;
    /**
     * Index of the selected package in mList, passed to the adapter for highlighting.
     */
    private int isClicks = 0;
    /**
     * True until the first package pick driven by a reply.
     */
    private boolean first = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card_package2);
        ButterKnife.bind(this);
        titleName.setText("油卡优惠套餐");
        titleRightBtn.setVisibility(View.GONE);
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setText("油卡直充");
        // Parses the layout's initial amount text, so that text must be a number; it is read
        // before a launch price extra replaces it.
        monthlyAmount = Double.parseDouble(yuechongAccount.getText().toString());

        if (getIntent() != null) {
            //intentType = 200 时隐藏油卡选择，充值时回传套餐数据
            intentType = getIntent().getIntExtra("intentType", 0);
            month = getIntent().getIntExtra("month", 0);
            gt_money = getIntent().getDoubleExtra("gt_money", 0);
            if (getIntent().getStringExtra("sale") != null) {
                sale = getIntent().getStringExtra("sale");
            }
            if (getIntent().getStringExtra("price") != null) {
                yuechongAccount.setText(getIntent().getStringExtra("price"));
            }
            // A noSelect of 1 keeps the first package as the default pick.
            if (getIntent().getIntExtra("noSelect", 0) == 1) {
                isClicks = 0;
            }
            if (intentType == 200) {
                oilcardSlectView.setVisibility(View.GONE);
            } else {
                oilcardSlectView.setVisibility(View.VISIBLE);
            }
        }

        callHttp();
        initRecycler();
    }

    /**
     * Posts the package query; without a logged-in user it only shows a toast, so bean stays null
     * and no list fills.
     */
    private void callHttp() {
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            uid = SharedInfo.getInstance().getUserInfoBean().getData().getUid();
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilapp.example/v1/index/oil_meal", RequestMethod.POST);
            request.add("uid", uid);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("use_num", month);
            request.add("gt_money", gt_money);

            // Uses what 0, which the listener's case 0 handles.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        } else {
            AppTools.toast("您尚未登录，请先登录");
        }
    }


    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("油卡优惠套餐", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Replies with any code other than 200 are ignored, leaving the lists
                    // unchanged.
                    if (jsonObject.optInt("code") == 200) {
                        bean = gson.fromJson(jsonObject.toString(), OidcardPackageBean.class);

                        if (rcyview != null) {
                            mList.clear();
                            priceList.clear();
                            memberOilBeanList.clear();
                            mList.addAll(bean.getData().getOil_meal());
                            priceList.addAll(bean.getData().getOil());
                            priceAdapter.notifyDataSetChanged();
                            memberOilBeanList.addAll(bean.getData().getMember_oil());
                            price_recycler.completeRefresh();

                            //判断套餐选中的是否与传递中的sale匹配，如果匹配 把它选中
                            if (first) {
                                // With sale "9.5" and packages whose dis_sale are "9.8" and "9.5",
                                // index 1 is picked; the loop does not stop on a match, so when
                                // several match, onHttp runs for each and the last match stays in
                                // isClicks. If sale matches none, first stays true and the match
                                // is retried on the next reply.
                                for (int i = 0; i < mList.size(); i++) {
                                    if (sale!=null){
                                        if (sale.equals(mList.get(i).getDis_sale())) {
                                            isClicks = i;
                                            onHttp(isClicks);
                                            first = false;
                                        }
                                    }else {
                                        // Without a sale, the package at isClicks is picked (0
                                        // unless a click set it) and the loop stops.
                                        onHttp(isClicks);
                                        first = false;
                                        break;
                                    }

                                }
                            }


                            rcyview.completeRefresh();
                            // initData runs before the adapter is told the selection, so the card
                            // view and coupon label refresh on every reply, including those
                            // triggered by onHttp.
                            initData();
                            adapter.setIsClicks(isClicks);
                            adapter.notifyDataSetChanged();

                        } else {

                            AppTools.toast(jsonObject.optString("msg"));
                        }
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };

    /**
     * Fills the card area from memberOilBeanList, keeping a card that was already chosen, and
     * resets the coupon state; it needs bean to be set.
     */
    private void initData() {
        if (memberOilBeanList.size() > 0) {
            //油卡列表不为空 有油卡
            haveOidcardView.setVisibility(View.VISIBLE);
            noOidcardView.setVisibility(View.GONE);
            // Only an empty oilId takes the first card, so a card picked in MyOilCardListAct
            // survives later replies.
            if (StringUtil.isEmpty(oilId)) {
                oidcardName.setText(memberOilBeanList.get(0).getName());
                oidcardNum.setText(memberOilBeanList.get(0).getCardno());
                oilId = "" + memberOilBeanList.get(0).getId();
                GlideApp.with(this).load(memberOilBeanList.get(0).getPic()).
                        error(R.mipmap.shiyou2).into(oidIcon);
            }

        } else {
        //油卡列表为空 没有油卡
            haveOidcardView.setVisibility(View.GONE);
            noOidcardView.setVisibility(View.VISIBLE);
        }
        // Every refresh rewrites this label with the coupon count and recomputes the price without
        // a coupon, so a coupon picked before is dropped.
        couponCount.setText(bean.getData().getCoupon() + "张");
        coupon_id = "";
        coupon_money = 0;

    }

    /**
     * Sets up two three-column grids, one for packages and one for amounts, with pull-to-refresh
     * and load-more turned off on both.
     */
    private void initRecycler() {
        adapter = new OidCardPackageAdapter(this, mList, isClicks);

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rcyview.setLayoutManager(gridLayoutManager);
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        adapter.setOnItemClickListener(new OidCardPackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap on a package selects it and recomputes through onHttp, which also posts a
                // new query.
                isClicks = position;
                onHttp(isClicks);
            }
        });
        rcyview.setAdapter(adapter);
        priceAdapter = new OidCardPriceAdapter(this, priceList);
        price_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        price_recycler.setRefreshEnabled(false);
        price_recycler.setLoadMoreEnabled(false);
        priceAdapter.setOnItemClickListener(new OidCardPriceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The picked amount becomes the monthly amount; its item id follows the card type.
                oilSelectInfo = priceList.get(position);
                oil_item_id = oilType == 1 ? oilSelectInfo.getOil_item_id() : oilSelectInfo.getZsy_oil_item_id();
                yuechongAccount.setText(oilSelectInfo.getPrice());
                // Recomputes with the current package, so a new amount keeps the chosen package.
                onHttp(isClicks);
            }
        });
        price_recycler.setAdapter(priceAdapter);
    }

    /**
     * Recomputes every price for the package at position from the current monthly amount, updates
     * the labels and posts again. Example: amount 1000, dis_sale "9.5", 3 months gives price
     * 9.5*1000*3/10 = 2850, sorcePrice 3000 and sparePrice 150.
     */
    private void onHttp(int position) {

        double money = Double.parseDouble(yuechongAccount.getText().toString());
        oilMealBean = mList.get(position);
        //套餐id
        packageId = oilMealBean.getId() + "";
        zhekou = Double.parseDouble(oilMealBean.getDis_sale());
        month = oilMealBean.getNum();
        price = zhekou * money * month / 10;
        // Each figure goes through scienceTurnNum and back to double, so the labels and sparePrice
        // use the formatted value rather than the raw product.
        price = Double.parseDouble(AppTools.scienceTurnNum(price));
        sparePrice = Double.parseDouble(AppTools.scienceTurnNum(month * money - price));
        sorcePrice = Double.parseDouble(AppTools.scienceTurnNum(money * month));


        rechargeInfo.setText("充值" + month + "个月  原价" + sorcePrice + "元 折扣价"+ price + "元" + "  省" + sparePrice + "元");
        moneyAll.setText("总计：￥" + price);


        economyTxt.setText("(省" + sparePrice + "元)");
        rechargePlanTxt.setText(month + "个月");
        recharge_amount1.setText(sorcePrice + "元");
        spare_amount1.setText("(折后" + price + "元,节省" + sparePrice + "元)");
        // The next request sends this original total as gt_money and the package's month count as
        // use_num.
        gt_money = sorcePrice;
        isLoading = false;
        // The reply runs initData, which clears any coupon, so a coupon must be picked after the
        // package and amount; because first is cleared once a package is picked, later replies do
        // not pick again.
        callHttp();
    }

    @OnClick({R.id.ic_back, R.id.finish_btn, 2131298057, R.id.have_oidcard_view, R.id.no_oidcard_view, R.id.recharge,
            R.id.my_coupon_view, R.id.jian_btn, R.id.jia_btn, R.id.recharge_plan_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            //我的优惠券
            case R.id.my_coupon_view:
                // Nothing happens before the first reply.
                if (bean == null) {
                    break;
                }
                if (bean.getData().getCoupon() != 0) {
                    //计算用券的标准，如果没有选择套餐 不可选择优惠券
                    if (bean.getData().getPlan().size()==0){
                        AppTools.toast("请选择套餐");
                        return;
                    }
                    double money = Double.parseDouble(yuechongAccount.getText().toString());
                    Intent intent2 = new Intent();
                    intent2.setClass(this, SelectCouponAct.class);
                    intent2.putExtra("use_num",month);
                    intent2.putExtra("class_type",1);
                    // The coupon screen gets the undiscounted total as a string, for example
                    // "3000.0" for 1000 over 3 months.
                    intent2.putExtra("price",""+(month*money));

                    // Request code 200 lands in the coupon branch of onActivityResult, which
                    // treats any code other than 100 as a coupon result.
                    startActivityForResult(intent2,200);
                } else {
                    AppTools.toast("暂无优惠券");
                }
                break;
            //暂无油卡
            case R.id.no_oidcard_view:
                // Without a login the user goes to login instead of adding a card.
                if (MyApplication.getInstance().isLand) {
                    ActivityUtils.push(this, AddOilCardAct.class);
                } else {
                    ActivityUtils.push(this, LoginActYiJian.class);
                }
                break;
            case R.id.jian_btn:
                jianClick();
                break;
            case R.id.jia_btn:
                jiaClick();
                break;
            //已绑定油卡
            case R.id.have_oidcard_view:
                Intent intent = new Intent();
                intent.setClass(this, MyOilCardListAct.class);
                intent.putExtra("oid",1);
                // Request code 100 brings back the chosen card in onActivityResult.
                startActivityForResult(intent, 100);
                break;
            case R.id.recharge_plan_view:
                if (bean != null) {
                    // The plan popup needs at least one plan entry from the last reply.
                    if (bean.getData().getPlan().size()==0){
                        AppTools.toast("请先选择套餐");
                        return;
                    }
                    showPlanPop();
                }
                break;
            case R.id.recharge:
                rechargeNow();

                break;
            case R.id.finish_btn:
                ActivityUtils.push(this, OilCardStraightAct.class);
                break;
        }
    }

    /**
     * Checks that a reply and a package exist, then either returns the package data to the caller
     * or, with a card chosen, builds an OrderInfoBean and opens PayAct with it.
     */
    private void rechargeNow() {
        if (bean == null) {
            AppTools.toast("系统异常，请重新登陆尝试");
            return;
        }
        if (oilMealBean == null) {
            AppTools.toast("请先选择套餐");
            return;
        }
        // With intentType 200 the package data goes back to the caller as RESULT_OK and no
        // order is built here.
        if (intentType == 200) {
            //回传套餐数据
            Intent intent = new Intent();
            intent.putExtra("packageMoney", price);
            intent.putExtra("sparePrice", sparePrice);
            intent.putExtra("packageId", packageId);
            intent.putExtra("sorcePrice", sorcePrice);
            intent.putExtra("yuechongMoney", yuechongAccount.getText().toString() + "");
            intent.putExtra("month", month);
            intent.putExtra("sale", zhekou + "");
            intent.putExtra("coupon_id", coupon_id);
            intent.putExtra("integral", bean.getData().getIntegral() + "");
            intent.putExtra("oil_item_id",oil_item_id);
            intent.putExtra("zsy_oil_item_id",zsy_oil_item_id);
            setResult(RESULT_OK, intent);
            finish();

        } else {
            if (StringUtil.isEmpty(oilId)) {
                AppTools.toast("请选择油卡");
                return;
            }
            // This local bean shadows the reply field, which is why the integral is read through
            // this.bean.
            OrderInfoBean bean = new OrderInfoBean();
            bean.setOil_id(oilId);
            bean.setPrice(price + "");
            bean.setAmount(yuechongAccount.getText().toString() + "");
            bean.setType("2");
            bean.setTotal_periods(month + "");
            bean.setSale(zhekou + "");
            bean.setCoupon_id(coupon_id);
            // The order always sends type "2" and oil_item_id "1", regardless of the selected
            // amount's item id.
            bean.setOil_item_id("1");
            bean.setIntegral(this.bean.getData().getIntegral() + "");


            Intent intent = new Intent();
            intent.putExtra("cardOrderInfo", bean);
            ActivityUtils.push(OilCardPackageAct.this, PayAct.class, intent);

        }


    }


    /**
     * Raises the monthly amount by 100 and recomputes with the same formula as onHttp, using the
     * stored zhekou and month. It refuses once the amount is 5000 or more, so 4900 becomes 5000
     * but 5000 stays.
     */
    private void jiaClick() {
        if (oilMealBean == null) {
            AppTools.toast("请先选择套餐");
            return;
        }
        int amount = Integer.parseInt(yuechongAccount.getText().toString());
        if (amount >= 5000) {
            AppTools.toast("不能再加了");
            return;
        }
        amount=amount+100;


        sorcePrice = month * amount;
        price = amount * zhekou * month / 10;
        sorcePrice = Double.parseDouble(AppTools.scienceTurnNum(sorcePrice));
        price = Double.parseDouble(AppTools.scienceTurnNum(price));
        // Example: amount 1100, zhekou 9.5, 3 months gives sorcePrice 3300, price 3135 and
        // sparePrice 165.
        sparePrice = Double.parseDouble(AppTools.scienceTurnNum(sorcePrice - price));


        yuechongAccount.setText(amount+"");
        rechargeInfo.setText("充值" + month + "个月  原价" + sorcePrice + "元 折扣价" + price + "元" + "  省" + sparePrice + "元");
        moneyAll.setText("总计： ￥" + price);
        economyTxt.setText("(省" + sparePrice + "元)");
        recharge_amount1.setText(sorcePrice + "元");
        spare_amount1.setText("(折后" + price + "元,节省" + sparePrice + "元)");
        gt_money = sorcePrice;
        // Posts with the new gt_money; the reply's initData drops any chosen coupon.
        callHttp();
    }

    /**
     * Lowers the monthly amount by 100 and recomputes like jiaClick; a result of 0 or less is
     * refused, so 100 cannot drop to 0.
     */
    private void jianClick() {
        if (oilMealBean == null) {
            AppTools.toast("请先选择套餐");
            return;
        }
        int amount = Integer.parseInt(yuechongAccount.getText().toString());
        amount=amount-100;

        if (amount <= 0) {
            AppTools.toast("不能再减啦");
            return;
        }

        yuechongAccount.setText(amount+"");
        sorcePrice = month * amount;
        price = amount * zhekou * month / 10;
        sorcePrice = Double.parseDouble(AppTools.scienceTurnNum(sorcePrice));
        price = Double.parseDouble(AppTools.scienceTurnNum(price));
        sparePrice = Double.parseDouble(AppTools.scienceTurnNum(sorcePrice - price));
        rechargeInfo.setText("充值" + month + "个月  原价" + sorcePrice + "元 折扣价" + price + "元" + "  省" + sparePrice + "元");
        moneyAll.setText("总计： ￥" + price);
        economyTxt.setText("(省" + sparePrice + "元)");
        recharge_amount1.setText(sorcePrice + "元");
        spare_amount1.setText("(折后" + price + "元,节省" + sparePrice + "元)");
        gt_money = sorcePrice;
        callHttp();

    }


    /**
     * Handles both the card list (request code 100) and the coupon screen (any other code);
     * resultCode is not checked. A null data throws on the first read in either branch and is
     * caught and printed before any state changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode==100) {
                String oilName = data.getStringExtra("name");
                String oilNum = data.getStringExtra("num");
                String urlIcon = data.getStringExtra("imgUrl");
                oilId = data.getStringExtra("oilId");
                // oilType then decides which item id the selected amount maps to.
                oilType = data.getIntExtra("oilType",0);

                haveOidcardView.setVisibility(View.VISIBLE);
                noOidcardView.setVisibility(View.GONE);
                oidcardName.setText(oilName);
                oidcardNum.setText(oilNum);
                GlideApp.with(this).load(urlIcon).
                        error(R.mipmap.shiyou2).into(oidIcon);

                // Before an amount is picked there is no item id; the amount's click sets it.
                if (oilSelectInfo != null) {
                    if (oilType == 1) {
                        oil_item_id = oilSelectInfo.getOil_item_id();
                    } else {
                        oil_item_id = oilSelectInfo.getZsy_oil_item_id();
                    }
                }
            } else {

                coupon_id = data.getStringExtra("coupon_id");
                // The coupon amount comes back as a string and must parse as a double; a bad value
                // throws after coupon_id is already set.
                double money = Double.parseDouble(data.getStringExtra("money"));
                // The coupon is taken off the current price, after putting back a coupon picked
                // before, so only the last one counts.
                price = price + coupon_money - money;


                couponCount.setText("已选"+money+"元优惠券");
                sparePrice=sparePrice - coupon_money + money;
                coupon_money = money;
                moneyAll.setText("总计： ￥" + price);
                economyTxt.setText("(省"+sparePrice+"元)");
                monthlyAmount = Double.parseDouble(yuechongAccount.getText().toString());
                // The original total here is the unrounded product of the amount text and month,
                // not sorcePrice.
                rechargeInfo.setText("充值" + month + "个月  原价" + monthlyAmount*month + "元 折扣价" + price + "元" + "  省" + sparePrice + "元");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示充值计划
     */
    private void showPlanPop() {
        // Builds a centred popup from pop_rchge_plan_view listing the last reply's plan entries,
        // with outside touches allowed and an exit button that dismisses it.
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, final PopWindowUtils popWindow) {
                popWindowUtils.setOutsideTouchable(true);
                SuperRecyclerView pop_recyview = contentView.findViewById(R.id.pop_recyview);
                TextView title = contentView.findViewById(R.id.title);
                title.setText("充值计划-"+month+"个月");
                List<PhoneRechargeListBean.DataBean.PlanBean> planBeanList = new ArrayList<>();
                // Copies each plan's no, price and time into the PlanBean type that
                // PopRechargePlanAdapter takes.
                for (int i = 0; i < bean.getData().getPlan().size(); i++) {
                    OidcardPackageBean.DataBean.PlanBean planBean = bean.getData().getPlan().get(i);
                    PhoneRechargeListBean.DataBean.PlanBean planBean1 = new PhoneRechargeListBean.DataBean.PlanBean();
                    planBean1.setNo(planBean.getNo());
                    planBean1.setPrice(planBean.getPrice());
                    planBean1.setTime(planBean.getTime());
                    planBeanList.add(planBean1);
                }
                PopRechargePlanAdapter adapter = new PopRechargePlanAdapter(OilCardPackageAct.this, planBeanList);
                pop_recyview.setLayoutManager(new LinearLayoutManager(OilCardPackageAct.this));

                pop_recyview.setRefreshEnabled(false);
                pop_recyview.setLoadMoreEnabled(false);
                pop_recyview.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                contentView.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindowUtils.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_rchge_plan_view).showInCenter(ll_view);
    }
}
