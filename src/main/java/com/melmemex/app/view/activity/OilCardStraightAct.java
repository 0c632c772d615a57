/*
 * Runs the direct oil-card recharge screen. A POST request loads the amount options, the member's
 * saved cards, a coupon count and an integral value. The user picks a card and an amount,
 * optionally adds a coupon, and the order is handed to the payment screen. onCreate binds the
 * views, sends the first request and builds a three-column grid. Each successful response refills
 * mList and memberOilBeanList, runs initData and redraws the grid. Picking an amount sets the
 * price fields and sends the request again with that amount's price. onActivityResult handles
 * replies from the card picker and the coupon picker. The state these steps share is oilId,
 * oilType, oilSelectInfo, price and coupon_id.
 */
package com.melmemex.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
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
import com.melmemex.app.bean.OidCardStraightBean;
import com.melmemex.app.bean.OrderInfoBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.StringUtil;
import com.melmemex.app.view.adapter.OidCardStraightAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OilCardStraightAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView title_right_btn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.coupon_count)
    TextView couponCount;
    @BindView(R.id.my_coupon_view)
    LinearLayout my_coupon_view;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.economy_txt)
    TextView economy_txt;
    @BindView(R.id.no_oidcard_view)
    LinearLayout noOidcardView;
    @BindView(R.id.get_oidcard)
    TextView getOidcard;
    @BindView(R.id.add_oidcard)
    TextView addOidcard;
    @BindView(R.id.oid_icon)
    ImageView oid_icon;
    @BindView(R.id.oidcard_name)
    TextView oidcardName;
    @BindView(R.id.oidcard_num)
    TextView oidcardNum;
    @BindView(R.id.have_oidcard_view)
    RelativeLayout haveOidcardView;

    private String uid;
    /**
     * The grid's amount options. The list is cleared and refilled in place on each successful
     * response, and then the adapter is told to redraw.
     */
    List<OidCardStraightBean.DataBean.OilBean> mList = new ArrayList<>();
    /**
     * The member's saved cards. Only the first card is read, as the default when no card has been
     * chosen yet.
     */
    List<OidCardStraightBean.DataBean.MemberOilBean> memberOilBeanList=new ArrayList<>();
    private OidCardStraightAdapter adapter;
    private OidCardStraightBean bean;
    /**
     * Passed to CallServer with each request. It is true for the first load and set to false once
     * an amount is picked, so every later reload passes false.
     */
    boolean isLoading=true;
    /**
     * Sent as page with page_size 10. Nothing in this class changes it from 1.
     */
    int p=1;
    /**
     * Zero until an amount is picked. After that it holds that amount's undiscounted price and is
     * sent as gt_money on every reload.
     */
    private double gt_money;
    /**
     * The amount to pay: the picked amount's dis_price, minus the coupon money when a coupon is
     * chosen.
     */
    private double price;
    /**
     * The picked amount's undiscounted price. It is also handed to the coupon picker.
     */
    private double sorcePrice;
    /**
     * Always recomputed as sorcePrice minus price, for display.
     */
    private double sparePrice;
    /**
     * Empty means no card has been chosen yet. The recharge button refuses to build an order in
     * that case.
     */
    private String oilId="";
    /**
     * oil_item_id when oilType is 1, zsy_oil_item_id otherwise. It is recomputed whenever either
     * the card or the amount changes.
     */
    private int oil_item_id;
    /**
     * Empty means no coupon. initData empties it after every successful load.
     */
    private String coupon_id="";
    /**
     * Null until an amount is picked. The coupon and recharge branches check it before reading
     * prices from it.
     */
    private OidCardStraightBean.DataBean.OilBean oilSelectInfo;
    private int oilType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card_straight);
        ButterKnife.bind(this);
        titleName.setText("油卡直充");
        title_right_btn.setVisibility(View.GONE);
        callHttp();
        initRecycler();
    }

    private void callHttp() {
        // Without a logged-in user no request is sent. bean then stays null, and the recharge
        // button shows an error instead of building an order.
        if (SharedInfo.getInstance().getUserInfoBean()!=null){
            uid = SharedInfo.getInstance().getUserInfoBean().getData().getUid();
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/index/oil", RequestMethod.POST);
            request.add("uid", uid);
            request.add("token",SharedInfo.getInstance().gettToken());
            // Example: after picking an amount priced 100, the reload sends page 1, page_size 10
            // and gt_money 100.0.
            request.add("page", p);
            request.add("page_size",10);
            request.add("gt_money",gt_money);
            // The what value 0 is the only case onSucceed handles.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true,isLoading);
        }else {
            AppTools.toast("您尚未登录，请先登录");
        }
    }

    /**
     * The first member card becomes the default while none is picked, and oilId and oilType come
     * from it. With no cards, the add-card view is shown and oilId keeps its previous value.
     */
    private void initData() {
        if (memberOilBeanList.size()>0){
            haveOidcardView.setVisibility(View.VISIBLE);
            noOidcardView.setVisibility(View.GONE);
            if (StringUtil.isEmpty(oilId)){
                oidcardName.setText(memberOilBeanList.get(0).getName());
                oidcardNum.setText(memberOilBeanList.get(0).getCardno());
                oilId=memberOilBeanList.get(0).getId()+"";
                oilType=memberOilBeanList.get(0).getType();
                // If the card picture fails to load, the shiyou2 drawable is shown in its place.
                GlideApp.with(this)
                        .load(memberOilBeanList.get(0).getPic())
                        .error(R.mipmap.shiyou2)
                        .into(oid_icon);
            }
        }else {
            haveOidcardView.setVisibility(View.GONE);
            noOidcardView.setVisibility(View.VISIBLE);
        }
        // Reads bean, so this must only run after a successful response has been parsed. The
        // price was recomputed without a coupon, so a coupon picked before is dropped.
        couponCount.setText(bean.getData().getCoupon()+"张");
        coupon_id="";
    }

    private void initRecycler() {
        adapter=new OidCardStraightAdapter(this,mList);
        // Three amount options per row. Refresh and load-more are turned off, so the grid changes
        // only through the reload in callHttp.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        rcyview.setLayoutManager(gridLayoutManager);
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        adapter.setOnItemClickListener(new OidCardStraightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                oilSelectInfo=mList.get(i);
                price =Double.parseDouble(oilSelectInfo.getDis_price());
                sorcePrice=Double.parseDouble(oilSelectInfo.getPrice());
                // The item id depends on the type of the card currently chosen, so picking another
                // card later recomputes it in onActivityResult.
                if (oilType==1){
                    oil_item_id=oilSelectInfo.getOil_item_id();
                }else {
                    oil_item_id=oilSelectInfo.getZsy_oil_item_id();
                }
                // Example: price "100" and dis_price "95" give price 95, sorcePrice 100 and
                // sparePrice 5. The reload is then sent with gt_money 100.
                sparePrice=sorcePrice-price;
                moneyAll.setText("总计： ￥"+ AppTools.scienceTurnNum(price));
                economy_txt.setText("(省"+AppTools.scienceTurnNum(sparePrice)+"元)");
                gt_money=sorcePrice;
                isLoading=false;
                // The reload's initData updates the coupon count and clears coupon_id. The totals
                // just shown here stay as they are.
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }

    @OnClick({R.id.get_oidcard,R.id.have_oidcard_view, R.id.ic_back,R.id.my_coupon_view,R.id.no_oidcard_view,R.id.recharge,R.id.title_right_btn,R.id.add_oidcard})
    public void onViewClicked(View view) {
        // get_oidcard, add_oidcard and no_oidcard_view only open other screens. add_oidcard falls
        // through into no_oidcard_view.
        switch (view.getId()) {
            case R.id.get_oidcard:
                ActivityUtils.push(this, GetOilCardAct.class);
                break;
            case R.id.have_oidcard_view:
                Intent intent=new Intent();
                intent.setClass(this,MyOilCardListAct.class);
                intent.putExtra("oid",1);
                // Request code 100 sends the picker's reply to the card branch of
                // onActivityResult.
                startActivityForResult(intent,100);
                break;
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.my_coupon_view:
                // Until the list has loaded there is no coupon count to offer.
                if (bean == null) {
                    break;
                }
                // With a coupon count of zero the picker is never opened. Otherwise an amount must
                // be chosen first, because the picker is given its price.
                if (bean.getData().getCoupon()!=0){
                    if (oilSelectInfo==null){
                        AppTools.toast("请选择充值金额");
                        break;
                    }
                    Intent intent1=new Intent();
                    intent1.setClass(this,SelectCouponAct.class);
                    intent1.putExtra("use_num",0);
                    intent1.putExtra("class_type",2);
                    // The undiscounted price is passed as a string, so 100 arrives as "100.0".
                    intent1.putExtra("price",sorcePrice+"");
                    // Code 200 comes back through the else branch of onActivityResult, which
                    // handles every request code except 100.
                    startActivityForResult(intent1,200);
                }else {
                    AppTools.toast("暂无优惠券");
                }
                break;
            case R.id.add_oidcard:
            case R.id.no_oidcard_view:
                ActivityUtils.push(this, AddOilCardAct.class);
                break;
            case R.id.recharge:
                // The checks run in this order: response loaded, then card chosen, then amount
                // chosen. Only the first failing check shows its message.
                if (bean==null){
                    AppTools.toast("系统异常，请重新登录尝试");
                    break;
                }
                if (StringUtil.isEmpty(oilId)){
                    AppTools.toast("请添加油卡");
                    break;
                }
                if (oilSelectInfo==null){
                    AppTools.toast("请选择充值金额");
                    break;
                }
                Log.e("======","oil_item_id: "+oil_item_id);
                // Example: card 7 with an amount priced "100" bought at 95 and no coupon gives
                // oil_id "7", price "95.0", amount "100" and an empty coupon_id. type,
                // total_periods and sale are always "1", "1" and "0".
                OrderInfoBean orderInfoBean=new OrderInfoBean();
                orderInfoBean.setOil_id(oilId);
                orderInfoBean.setPrice(price+"");
                orderInfoBean.setAmount(oilSelectInfo.getPrice()+"");
                orderInfoBean.setType("1");
                orderInfoBean.setTotal_periods("1");
                orderInfoBean.setSale("0");
                orderInfoBean.setCoupon_id(coupon_id);
                orderInfoBean.setOil_item_id(oil_item_id+"");
                // The integral comes from the most recent successful response.
                orderInfoBean.setIntegral(bean.getData().getIntegral()+"");
                Intent intent2=new Intent();
                // The order travels as an Intent extra under the key cardOrderInfo, so
                // OrderInfoBean must be Serializable or Parcelable.
                intent2.putExtra("cardOrderInfo",orderInfoBean);
                ActivityUtils.push(this,PayAct.class,intent2);
                break;
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject=response.get();
            Log.e("油卡直充",jsonObject.toString());
            Gson gson=new Gson();
            switch (what) {
                case 0:
                    // Only code 200 is parsed. Any other code leaves bean and both lists as they
                    // were.
                    if (jsonObject.optInt("code")== 200) {
                        bean=gson.fromJson(jsonObject.toString(),OidCardStraightBean.class);
                        if (rcyview!=null){
                            // Both lists are replaced in full, so the grid and the default card
                            // always match the latest response.
                            mList.clear();
                            memberOilBeanList.clear();
                            mList.addAll(bean.getData().getOil());
                            memberOilBeanList.addAll(bean.getData().getMember_oil());
                            rcyview.completeRefresh();
                            // initData runs after the lists are filled, because it reads
                            // memberOilBeanList and the new bean.
                            initData();
                            adapter.notifyDataSetChanged();
                        }else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode==100){
                String name=data.getStringExtra("name");
                String num=data.getStringExtra("num");
                String imgUrl= data.getStringExtra("imgUrl");
                oilId=data.getStringExtra("oilId");
                // A missing oilType reads as 0, which selects the zsy item id below.
                oilType=data.getIntExtra("oilType",0);
                haveOidcardView.setVisibility(View.VISIBLE);
                noOidcardView.setVisibility(View.GONE);
                oidcardName.setText(name);
                oidcardNum.setText(num);
                GlideApp.with(this)
                        .load(imgUrl)
                        .error(R.mipmap.shiyou2)
                        .into(oid_icon);
                // Before an amount is picked there is no item id; the amount's click sets it.
                if (oilSelectInfo!=null){
                    if (oilType==1){
                        oil_item_id=oilSelectInfo.getOil_item_id();
                    }else {
                        oil_item_id=oilSelectInfo.getZsy_oil_item_id();
                    }
                }
            }else {
                // Example: price 95 with a 10 coupon becomes 85, and the saving goes from 5 to 15.
                // The coupon comes off the amount's own price, so only the last one picked counts.
                coupon_id=data.getStringExtra("coupon_id");
                double money=Double.parseDouble(data.getStringExtra("money"));
                // The coupon money is taken off dis_price, not off the current price.
                price=Double.parseDouble(oilSelectInfo.getDis_price())-money;
                sparePrice=sorcePrice-price;
                // money is a double, so a coupon of 10 shows in the label as 10.0.
                couponCount.setText("已选"+money+"元优惠券");
                moneyAll.setText("总计： ￥"+AppTools.scienceTurnNum(price));
                economy_txt.setText("(省"+AppTools.scienceTurnNum(sparePrice)+"元)");
            }
        }catch (Exception e){}
    }
}
