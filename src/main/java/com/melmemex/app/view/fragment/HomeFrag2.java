/*
 * Shows a home screen as a two-column product grid topped by one header view that holds a banner,
 * a rolling notice line, oil package images, an icon grid, featured shop tiles and a horizontal
 * shop strip. onCreateView queues an index request (what 0) and then builds the grid and the
 * header. The shared objectListener fills the list fields from the reply, rebuilds each header
 * adapter and refreshes them all. Load-more requests (what 1) append converted pages to mList, and
 * a detail request (what 2) decides which product screen opens. Header taps go through jumpEvent
 * or jumpEvent1, which read the lists the last index reply filled, and onPause stores the day used
 * to gate the ad popup.
 */
package com.melmemex.app.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.melmemex.app.GlideApp;
import com.melmemex.app.MainActivity;
import com.melmemex.app.R;
import com.melmemex.app.bean.CarShopDetailBean;
import com.melmemex.app.bean.HomeBean2;
import com.melmemex.app.bean.ProductLoadMoreBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.MyApplication;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.SPUtil;
import com.melmemex.app.utils.StringUtil;
import com.melmemex.app.utils.timer_util.MikyouCountDownTimer;
import com.melmemex.app.utils.timer_util.TimerUtils;
import com.melmemex.app.view.activity.CarListAct;
import com.melmemex.app.view.activity.GetOilCardAct;
import com.melmemex.app.view.activity.IntegeralRecordAct;
import com.melmemex.app.view.activity.InviteFriendAct;
import com.melmemex.app.view.activity.LoginActYiJian;
import com.melmemex.app.view.activity.MyRewardAct;
import com.melmemex.app.view.activity.NearbyGasStationAct;
import com.melmemex.app.view.activity.OilCardPackageAct;
import com.melmemex.app.view.activity.OilCardStraightAct;
import com.melmemex.app.view.activity.PhoneChargeAct;
import com.melmemex.app.view.activity.ProductCarDetailAct;
import com.melmemex.app.view.activity.ProductDetailAct;
import com.melmemex.app.view.activity.RegistAct;
import com.melmemex.app.view.activity.RevenueCenterActivity;
import com.melmemex.app.view.activity.SignAct;
import com.melmemex.app.view.activity.VideoVipRechargeAct;
import com.melmemex.app.view.activity.ViolationsInquiryActivity;
import com.melmemex.app.view.activity.WebViewMarkAct;
import com.melmemex.app.view.activity.XitongGonggaoAct;
import com.melmemex.app.view.adapter.HomeAdapter2;
import com.melmemex.app.view.adapter.HomeChaoAdapter;
import com.melmemex.app.view.adapter.HomeHeadOidAdapter;
import com.melmemex.app.view.adapter.HomeHeadOidAdapter1;
import com.melmemex.app.view.adapter.HomeHeadShopSelectAdapter;
import com.melmemex.app.view.customview.AutoVerticalView;
import com.melmemex.app.view.customview.FlyBanner;
import com.melmemex.app.view.customview.GlideRoundTransform;
import com.melmemex.app.view.customview.PopWindowUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * All page state lives in this fragment's fields. The ButterKnife-bound views exist only between
 * onCreateView and onDestroyView, while the header views are looked up once in initRecycler and
 * kept in plain fields.
 */
public class HomeFrag2 extends Fragment {

    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Page number for the shop grid, where 1 stands for the shop_index list of the index reply.
     * onLoadMore raises it before asking, and a rejected or failed page lowers it again. If page 3
     * fails, p returns to 2 and the next load-more asks for page 3 once more.
     */
    private int p = 1;
    HomeAdapter2 adapter;
    /**
     * Passed as the last argument of CallServer.add for index and load-more requests. It starts
     * true, so only the first index request from onCreateView sends true. Each refresh and each
     * load-more sets it to false first, and no code here sets it back.
     */
    boolean loading = true;

    Unbinder unbinder;

    /**
     * Backs the main grid adapter directly, so changes to this list show after
     * adapter.notifyDataSetChanged. Page 1 of the index reply replaces its content and each
     * load-more page appends to it.
     */
    List<HomeBean2.DataBean.ShopIndexBean> mList = new ArrayList<>();

    private FlyBanner home_flybanner;
    private TextView youkazhichong;
    private LinearLayout shop_more_view;
    private TextView traffic_inquiry;
    private TextView tv2;
    private TextView agent;
    private TextView agent_share;
    private ImageView oid_act_img;
    private LinearLayout home_gonggao_view;
    private SuperRecyclerView oid_recyview;
    private SuperRecyclerView oid_recy1;
    private AutoVerticalView homeAutoView;
    private RecyclerView home_chao_recy;
    private ImageView iv_seckill_zone;
    private ImageView iv_hot_area;
    /**
     * Keeps the notice entries of the last index reply that had any; only their msg strings reach
     * the rolling view.
     */
    List<HomeBean2.DataBean.MsgBean> msgBeanList = new ArrayList<>();
    /**
     * The banner click reads this same list, so banner index i maps to carousel entry i.
     */
    private List<HomeBean2.DataBean.BannerBean> carousel = new ArrayList<>();
    private HomeHeadOidAdapter oidAdapter;
    private HomeHeadOidAdapter1 oidAdapter1;
    private LinearLayout jing_view;
    private ImageView jing_img1;
    private ImageView jing_img2;
    private ImageView jing_img3;
    /**
     * Holds oil_index from its second entry on. The index handler shows which view draws which
     * entry, and jumpEvent reads this list for app_type 8.
     */
    List<HomeBean2.DataBean.OilIndexBean> oilList = new ArrayList<>();
    List<HomeBean2.DataBean.TupiaoBean> tupiaoList = new ArrayList<>();
    private TextView oil_youhui_txt;
    private String lastDate;
    private PopWindowUtil adPop;


    //shop
    List<HomeBean2.DataBean.ShopJingBean> shopJingList = new ArrayList<>();
    private HomeHeadShopSelectAdapter shopAdapter;
    private SuperRecyclerView shop_select_recy;
    private TextView select_more_btn;

    //shop-chao
    List<HomeBean2.DataBean.ShopChaoBean> chaoBeanList = new ArrayList<>();
    /**
     * Recreated on each index reply; its click handler passes the tapped position to jumpEvent
     * selector 3.
     */
    private HomeChaoAdapter chaoAdapter;
    private TextView charge_fees;
    private TextView xiaomo_shop;
    private TextView nearby_gas_station;
    private TextView video_vip;

    /**
     * These five fields carry a jump target from the selector half of jumpEvent to its dispatch
     * half; jumpEvent's own comment shows how values carry over between jumps.
     */
    String url;
    int type;
    int app_type;
    int bannerId;
    String title;
    /**
     * Last index reply that returned code 200. jumpEvent selectors 5 and 6 and the ad popup's
     * image click read its ad and ad_activity lists.
     */
    private HomeBean2 bean;
    private ImageView iv2;
    private TextView tv_time;
    private TextView tv_num;
    /**
     * Set in callProdetailHttp just before the detail request and read when its what 2 reply
     * arrives, because the reply itself is not used for the id.
     */
    private int jmpId;
    private MikyouCountDownTimer timer;
    private String timeType;
    /**
     * Image address of the first ad entry, taken from the index reply and loaded when the popup
     * builds its content.
     */
    private String adUrl;
    /**
     * In callProdetailHttp, a value of 1 means the argument already is a product id; any other
     * value treats the argument as an index into mList.
     */
    private int jumpType;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_frag2, container, false);
        // Binding must run before anything touches swipeLayout or rcyview. The returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Three spinner colors for the swipe refresh, taken from resources and set once per view.
        swipeLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.zhuti_org),
                getActivity().getResources().getColor(R.color.design_default_color_primary_dark),
                getActivity().getResources().getColor(R.color.sign_sucess_color));
        initSwipeLayout();
        // Read before the request goes out, so the index reply compares today's date with the day
        // saved on the last pause.
        lastDate = SPUtil.get(getActivity(), "now_date", "");
        // The request is queued here, but its handler fills header views and the grid adapter that
        // are only created in initRecycler just below.
        callHttp();
        initRecycler();
        // initEvent sets listeners on home_gonggao_view and oid_act_img, which initRecycler has
        // just looked up, so it has to come after it.
        initEvent();
        return view;
    }

    /**
     * Lets the swipe refresh start only when the grid is at its top. On each scroll, the top edge
     * of the first laid-out child decides. For example, with the grid scrolled down and that child
     * at -120 px, refresh is off; back at 0, it turns on again.
     */
    private void initSwipeLayout() {
        rcyview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An empty grid counts as top 0, so pull-to-refresh stays available when nothing
                // is listed.
                int topRowVerticalPosition = recyclerView == null || recyclerView.getChildCount() == 0 ?
                        0 : recyclerView.getChildAt(0).getTop();
                swipeLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    /**
     * Index request with what 0 and mode_type 1. Its reply replaces the header data and, when p is
     * 1, the first grid page.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilapp.example/v1/index/index_list", RequestMethod.POST);
        request.add("mode_type", 1);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);
    }

    /**
     * Sends p as it stands, which onLoadMore has already raised. The reply arrives in the same
     * listener under what 1.
     */
    private void callLoadMoreHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilapp.example/v1/shop/haowu_car", RequestMethod.POST);
        request.add("page", p);
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, loading);
    }

    /**
     * One listener serves all three requests of this fragment, told apart by the what code each
     * caller passed to CallServer.add.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Once onDestroyView has unbound the views, a late reply is dropped.
            if (rcyview == null) {
                return;
            }
            JSONObject jsonObject = response.get();
            Log.e("首页", jsonObject.toString());

            Gson gson = new Gson();
            // what 0 is the index reply, 1 a load-more page and 2 a product detail lookup.
            switch (what) {
                case 0:
                    // Only code 200 counts as success. For any other code, the server message is
                    // toasted and the spinner stopped, and all lists stay as they were.
                    if (jsonObject.optInt("code") == 200) {
                        // The spinner stops here or in the else branch below, so every index reply
                        // ends the refresh.
                        swipeLayout.setRefreshing(false);
                        // The whole reply is mapped into HomeBean2 and kept in bean, so later taps
                        // on ads act on this reply.
                        bean = gson.fromJson(jsonObject.toString(), HomeBean2.class);
                        oil_youhui_txt.setText(bean.getData().getOil_meal_name());
                        if (rcyview != null) {
                            // A refresh resets p to 1 before asking, so it throws away any
                            // appended pages and the grid starts again from shop_index.
                            if (p == 1) {
                                mList.clear();
                                mList.addAll(bean.getData().getShop_index());
                                rcyview.completeRefresh();
                            }
                            // The notice list, like oil_index and banner below, is replaced only
                            // when the reply has entries; an empty list keeps the previous content
                            // on screen.
                            if (bean.getData().getMsg().size() > 0) {
                                msgBeanList.clear();
                                msgBeanList.addAll(bean.getData().getMsg());
                                List<String> msgList = new ArrayList<>();
                                for (int i = 0; i < msgBeanList.size(); i++) {
                                    msgList.add(msgBeanList.get(i).getMsg());
                                }
                                homeAutoView.setViews(msgList);
                            }

                            if (bean.getData().getOil_index().size() > 0) {
                                oilList.clear();
                                // Entry 0 of oil_index is drawn into the large image with rounded
                                // corners of 5, falling back to loadfaild_img on error.
                                GlideApp.with(getActivity()).load(bean.getData().getOil_index().get(0).getPic()).transform(new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.loadfaild_img).into(oid_act_img);
                                // oilList is cleared only inside this branch, so an empty
                                // oil_index keeps the previous oilList and the images fed from it.
                                for (int i = 0; i < bean.getData().getOil_index().size(); i++) {
                                    if (i > 0) {
                                        oilList.add(bean.getData().getOil_index().get(i));
                                    }
                                }
                            }
                            // oilList holds oil_index without its first entry, so these three
                            // images show oil_index entries 1, 2 and 3. With six entries, entry 0
                            // goes to oid_act_img, entries 1 to 3 go here, and entries 4 and 5 go
                            // to the grid built in initOidRecycler.
                            // With fewer entries, the images without one are left as they are.
                            if (oilList.size() > 0) {
                                GlideApp.with(getContext()).load(oilList.get(0).getPic()).error(R.mipmap.nodata_img).into(iv2);
                            }
                            if (oilList.size() > 1) {
                                GlideApp.with(getContext()).load(oilList.get(1).getPic()).error(R.mipmap.nodata_img).into(iv_seckill_zone);
                            }
                            if (oilList.size() > 2) {
                                GlideApp.with(getContext()).load(oilList.get(2).getPic()).error(R.mipmap.nodata_img).into(iv_hot_area);
                            }
                            // Unlike the other lists, tupiaoList is replaced rather than refilled.
                            // That works because initOidRecycler1 below builds a new adapter on
                            // the new list, and its click listener reads the field at click time.
                            tupiaoList = bean.getData().getTupiao();
                            // Both lines index ad_activity directly. A list shorter than two
                            // entries, or an update_time that is not a number, lands in the catch,
                            // which prints the error and lets the handler go on. Because both
                            // lines share one try, a failure on tv_num also skips the countdown.
                            try {
                                // tv_num shows oil_count of the second ad_activity entry divided
                                // by 10000.
                                tv_num.setText(bean.getData().getAd_activity().get(1).getOil_count() / 10000 + "");
                                // update_time is passed as the end moment in seconds since the
                                // epoch; initCountDown subtracts the current time in seconds from
                                // it.
                                initCountDown(Long.parseLong(bean.getData().getAd_activity().get(0).getUpdate_time()));//倒计时
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Each reply builds new adapters for the two header grids over the
                            // lists as they now stand.
                            initOidRecycler();
                            initOidRecycler1();

                            // With shop_jing entries, the tile row and the more view are both
                            // shown and the tiles rebound. With none, both are hidden and
                            // shopJingList keeps its old entries.
                            if (bean.getData().getShop_jing().size() > 0) {
                                shopJingList.clear();
                                shopJingList.addAll(bean.getData().getShop_jing());
                                jing_view.setVisibility(View.VISIBLE);
                                shop_more_view.setVisibility(View.VISIBLE);
                                initJingEvent();
                            } else {
                                jing_view.setVisibility(View.GONE);
                                shop_more_view.setVisibility(View.GONE);
                            }

                            // Built on every reply, from shopJingList as it stands after the block
                            // above.
                            initShopSelectRecycler();//三个jingxuan

                            if (bean.getData().getBanner().size() > 0) {
                                carousel.clear();
                                carousel.addAll(bean.getData().getBanner());
                                initBanner();//顶部广告轮播图
                            }
                            // shop_chao is the one list here checked for null before use. An empty
                            // or missing list keeps the previous strip items.
                            if (bean.getData().getShop_chao() != null && bean.getData().getShop_chao().size() > 0) {
                                chaoBeanList.clear();
                                chaoBeanList.addAll(bean.getData().getShop_chao());
                            }
                            // The strip adapter is created on chaoBeanList itself, not on a copy.
                            initChaoRecy();
                            //广告
                            if (bean.getData().getAd() != null && bean.getData().getAd().size() > 0 && bean.getData().getIs_ad() == 1) {
                                // Reached only when the reply has ads and is_ad is 1. The popup
                                // then opens unless today's date equals the day saved on the last
                                // pause.
                                adUrl = bean.getData().getAd().get(0).getImages();
                                // Uses the same yy:MM:dd pattern as onPause, so the two strings
                                // are equal exactly on the same day.
                                SimpleDateFormat day = new SimpleDateFormat("yy:MM:dd");
                                String today = day.format(new Date());
                                if (!today.equals(lastDate)) {
                                    showActPop();
                                }
                            }
                            // The init methods above have just created these adapters over the
                            // current lists, so these calls redraw the header grids and the main
                            // grid with the new data.
                            oidAdapter.notifyDataSetChanged();
                            oidAdapter1.notifyDataSetChanged();
                            shopAdapter.notifyDataSetChanged();
                            chaoAdapter.notifyDataSetChanged();
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        swipeLayout.setRefreshing(false);
                    }
                    break;

                case 1:
                    // Called before the code check, so the load-more footer stops whether the page
                    // was accepted or not.
                    rcyview.completeLoadMore();
                    if (jsonObject.optInt("code") == 200) {
                        ProductLoadMoreBean moreBean = gson.fromJson(jsonObject.toString(), ProductLoadMoreBean.class);
                        // Each item of the page is copied into a ShopIndexBean through six fields:
                        // id, title, price, cover, dis_price and monthly. Other fields keep what a
                        // new bean holds.
                        List<HomeBean2.DataBean.ShopIndexBean> pageList = new ArrayList<>();
                        // An empty page adds nothing yet leaves p raised, so the next load-more
                        // asks for the following page number.
                        if (moreBean.getData().size() > 0) {
                            for (int i = 0; i < moreBean.getData().size(); i++) {
                                ProductLoadMoreBean.DataBean dataBean = moreBean.getData().get(i);
                                HomeBean2.DataBean.ShopIndexBean listBean = new HomeBean2.DataBean.ShopIndexBean();
                                listBean.setId(dataBean.getId());
                                listBean.setTitle(dataBean.getTitle());
                                listBean.setPrice(dataBean.getPrice());
                                listBean.setCover(dataBean.getCover());
                                listBean.setDis_price(dataBean.getDis_price());
                                listBean.setMonthly(dataBean.getMonthly());
                                pageList.add(listBean);
                            }
                            mList.addAll(pageList);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        // A rejected page lowers p, so the same page is asked for again on the
                        // next load-more.
                        p--;
                    }
                    break;
                case 2:
                    // The detail reply only decides the screen: mold_type 1 opens
                    // ProductCarDetailAct and any other value opens ProductDetailAct. Both get the
                    // jmpId saved when the request was sent.
                    if (jsonObject.optInt("code") == 200) {
                        CarShopDetailBean info = gson.fromJson(jsonObject.toString(), CarShopDetailBean.class);
                        if (info != null) {
                            Log.e("======", "info.getData().getProduct().getMold_type(): " + info.getData().getProduct().getMold_type());
                            if (info.getData().getProduct().getMold_type() == 1) {
                                Intent intent = new Intent();
                                intent.putExtra("id", jmpId);
                                ActivityUtils.push(getActivity(), ProductCarDetailAct.class, intent);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("id", jmpId);
                                ActivityUtils.push(getActivity(), ProductDetailAct.class, intent);
                            }
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // ButterKnife's unbind sets the bound fields to null, so a null rcyview means the view
            // is gone and the failure is ignored.
            if (rcyview == null) {
                return;
            }
            AppTools.toast("网络异常");
            // The refresh spinner is stopped for any failed request, not only the index one.
            swipeLayout.setRefreshing(false);
            // A page that did not come is asked for again by the next load-more.
            if (what == 1) {
                rcyview.completeLoadMore();
                p--;
            }
        }
    };

    /**
     * Sets up the two-column grid with its header, wires both refresh paths and load-more, looks
     * up every header view into fields and sets the span sizes. Must run before initEvent and
     * before the first index reply is handled.
     */
    private void initRecycler() {
        adapter = new HomeAdapter2(getActivity(), mList);
        // Kept final so the span lookup below can read its span count.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rcyview.setLayoutManager(gridLayoutManager);
        // Pull-to-refresh is left to the surrounding SwipeRefreshLayout; the grid's own refresh is
        // switched off and only its load-more stays on.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        // Both refresh listeners do the same thing: reset p to 1 and send the index request, whose
        // handler then replaces mList.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loading = false;
                p = 1;
                callHttp();
            }
        });
        // The grid's own LoadingListener. Its onRefresh mirrors the swipe refresh, and onLoadMore
        // drives paging.
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // p is raised before the request. The success handler lowers it on a non-200 code,
                // and onFailed lowers it on a network failure.
                p++;
                loading = false;
                callLoadMoreHttp();

            }
        });

        // The header is inflated without a parent and handed to the adapter below. Its children
        // are looked up once here, and the index handler later fills them through these fields.
        View head_view = LayoutInflater.from(getContext()).inflate(R.layout.home_headview3, null);

        home_flybanner = head_view.findViewById(R.id.home_flybanner);
        youkazhichong = head_view.findViewById(R.id.youkazhichong);
        select_more_btn = head_view.findViewById(R.id.select_more_btn);
        shop_more_view = head_view.findViewById(R.id.shop_more_view);
        traffic_inquiry = head_view.findViewById(R.id.traffic_inquiry);
        tv2 = head_view.findViewById(R.id.tv2);
        agent = head_view.findViewById(R.id.agent);
        agent_share = head_view.findViewById(R.id.agent_share);
        video_vip = head_view.findViewById(R.id.video_vip);
        oid_act_img = head_view.findViewById(R.id.oid_act_img);
        home_gonggao_view = head_view.findViewById(R.id.home_gonggao_view);
        oid_recyview = head_view.findViewById(R.id.oid_recy);
        oid_recy1 = head_view.findViewById(R.id.oid_recy1);
        shop_select_recy = head_view.findViewById(R.id.shop_select_recy);
        homeAutoView = head_view.findViewById(R.id.home_auto_view);
        home_chao_recy = head_view.findViewById(R.id.home_chao_recy);
        jing_view = head_view.findViewById(R.id.jing_view);
        jing_img1 = head_view.findViewById(R.id.jing_img1);
        jing_img2 = head_view.findViewById(R.id.jing_img2);
        jing_img3 = head_view.findViewById(R.id.jing_img3);
        oil_youhui_txt = head_view.findViewById(R.id.oil_youhui_txt);
        iv_seckill_zone = head_view.findViewById(R.id.iv_seckill_zone);//限时秒杀区
        iv_hot_area = head_view.findViewById(R.id.iv_hot_area);//热门活动区
        iv2 = head_view.findViewById(R.id.iv2);
        tv_time = head_view.findViewById(R.id.tv_time);//倒计时
        tv_num = head_view.findViewById(R.id.tv_num);

        // Opens OilCardPackageAct directly with month 0, gt_money 0 and noSelect 1; unlike the tap
        // on oid_act_img, it does not check isLand first.
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("month", 0);
                intent.putExtra("gt_money", 0);
                intent.putExtra("noSelect", 1);
                ActivityUtils.push(getActivity(), OilCardPackageAct.class, intent);
            }
        });

        // This image and the seckill image both go through selector 6, which reads the first
        // ad_activity entry, so they lead to the same target.
        iv_hot_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //热门活动
                jumpEvent(6, 2);
            }
        });
        iv_seckill_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //限时秒杀
                jumpEvent(6, 1);
            }
        });


        // The header is added before the adapter is attached to the grid.
        adapter.addHeaderView(head_view);
        rcyview.setAdapter(adapter);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0 and 1, and position getItemCount() + 1, take both columns; every
                // other position takes one. Example: with getItemCount() of 10, positions 0, 1 and
                // 11 span the row, while positions 2 to 10 each take one column.
                return (position == 1 || position == 0 || position == adapter.getItemCount() + 1) ?
                        gridLayoutManager.getSpanCount() : 1;
            }
        });

    }

    /**
     * Stores the id to open in jmpId and asks for that product's details under what 2. The reply
     * handler reads jmpId to fill the intent.
     */
    private void callProdetailHttp(int i) {
        if (jumpType == 1) jmpId = i;
        else {
            jmpId = mList.get(i).getId();
        }

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilapp.example/v1/shop/product_car_details", RequestMethod.POST);
        request.add("id", jmpId);
        CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, true);
    }

    /**
     * Keeps oilList entries from index 3 onward for a three-column grid, so fewer than four
     * entries give an empty grid. Each call makes a new adapter, which the index handler then
     * notifies.
     */
    private void initOidRecycler() {
        List<HomeBean2.DataBean.OilIndexBean> moreOilList = new ArrayList<>();
        for (int i = 0; i < oilList.size(); i++) {
            if (i > 2) moreOilList.add(oilList.get(i));
        }

        oidAdapter = new HomeHeadOidAdapter(getActivity(), moreOilList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        oid_recyview.setLayoutManager(gridLayoutManager);
        oid_recyview.setRefreshEnabled(false);
        oid_recyview.setLoadMoreEnabled(false);
        oid_recyview.setAdapter(oidAdapter);
    }

    /**
     * Four-column icon grid over tupiaoList, rebuilt on each index reply.
     */
    private void initOidRecycler1() {
        oidAdapter1 = new HomeHeadOidAdapter1(getActivity(), tupiaoList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        oid_recy1.setLayoutManager(gridLayoutManager);
        oidAdapter1.setOnItemClickListener(new HomeHeadOidAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // The tapped item's type code, not its position, decides the screen in jumpEvent1.
                jumpEvent1(tupiaoList.get(i).getType());
            }
        });
        oid_recy1.setAdapter(oidAdapter1);
    }

    /**
     * typeCode is a tupiao type code, not a list index. Codes 1, 2, 7 and 8 need login and
     * otherwise open the login screen; codes 3 to 6 and 9 open directly. Any other code does
     * nothing.
     */
    private void jumpEvent1(int typeCode) {
        // isLand is read as the login state. For the codes that need login, false sends the user
        // to LoginActYiJian instead.
        if (typeCode == 1) {
            if (MyApplication.getInstance().isLand) {
                Intent intent = new Intent();
                intent.putExtra("month", 0);
                intent.putExtra("gt_money", 0);
                intent.putExtra("noSelect", 1);
                ActivityUtils.push(getActivity(), OilCardPackageAct.class, intent);
            } else {
                ActivityUtils.push(getActivity(), LoginActYiJian.class);
            }

        } else if (typeCode == 2) {
            if (MyApplication.getInstance().isLand) {
                ActivityUtils.push(getActivity(), PhoneChargeAct.class);
            } else {
                ActivityUtils.push(getActivity(), LoginActYiJian.class);
            }

        } else if (typeCode == 3) {
            Intent intent = new Intent();
            // CarListAct gets id 0 from this entry.
            intent.putExtra("id", 0);
            ActivityUtils.push(getActivity(), CarListAct.class, intent);
        } else if (typeCode == 4) {
            ActivityUtils.push(getActivity(), VideoVipRechargeAct.class);

        } else if (typeCode == 5) {
            ActivityUtils.push(getActivity(), NearbyGasStationAct.class);
        } else if (typeCode == 6) {
            ActivityUtils.push(getActivity(), ViolationsInquiryActivity.class);
        } else if (typeCode == 7) {
            if (MyApplication.getInstance().isLand) {
                ActivityUtils.push(getActivity(), RevenueCenterActivity.class);
            } else {
                ActivityUtils.push(getActivity(), LoginActYiJian.class);
            }

        } else if (typeCode == 8) {
            if (MyApplication.getInstance().isLand) {
                ActivityUtils.push(getActivity(), InviteFriendAct.class);
            } else {
                ActivityUtils.push(getActivity(), LoginActYiJian.class);
            }

        } else if (typeCode == 9) {
            ActivityUtils.push(getActivity(), GetOilCardAct.class);
        }

    }


    /**
     * The image list is built in shopJingList order, so grid position i matches shopJingList entry
     * i when the tap calls jumpEvent(2, i).
     */
    private void initShopSelectRecycler() {
        List<String> imgList = new ArrayList<>();
        for (int i = 0; i < shopJingList.size(); i++) {
            imgList.add(shopJingList.get(i).getImages());
        }

        shopAdapter = new HomeHeadShopSelectAdapter(getActivity(), imgList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        shop_select_recy.setLayoutManager(gridLayoutManager);
        shop_select_recy.setRefreshEnabled(false);
        shop_select_recy.setLoadMoreEnabled(false);

        shopAdapter.setOnItemClickListener(new HomeHeadShopSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                jumpEvent(2, i);
            }
        });
        shop_select_recy.setAdapter(shopAdapter);
    }

    /**
     * Horizontal strip over chaoBeanList. A tap at position i reads chaoBeanList entry i through
     * selector 3.
     */
    private void initChaoRecy() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_chao_recy.setLayoutManager(layoutManager);

        chaoAdapter = new HomeChaoAdapter(chaoBeanList, getActivity());
        chaoAdapter.setOnItemClickListener(new HomeChaoAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                jumpEvent(3, i);
            }
        });
        home_chao_recy.setAdapter(chaoAdapter);
    }

    /**
     * An empty carousel does nothing, so the banner keeps its earlier images. Image order follows
     * carousel, so banner index i maps back to entry i in jumpEvent(1, i).
     */
    private void initBanner() {
        List<String> images = new ArrayList<>();
        if (carousel.size() > 0) {
            for (HomeBean2.DataBean.BannerBean bean : carousel) {
                images.add(bean.getImages());
            }

            // Auto play and the dots are turned on, and the click listener is set again on each
            // call.
            home_flybanner.setImagesUrl(images);
            home_flybanner.startAutoPlay();
            home_flybanner.setPointsIsVisible(true);
            home_flybanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    jumpEvent(1, i);
                }
            });
        }
    }

    /**
     * Click handlers for header views that do not depend on reply data, so they are set once,
     * after initRecycler.
     */
    private void initEvent() {
        home_gonggao_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The notice screen is opened with news_flag 2.
                intent.putExtra("news_flag", 2);
                ActivityUtils.push(getActivity(), XitongGonggaoAct.class, intent);
            }
        });

        oid_act_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is required here. When logged in, OilCardPackageAct opens with month 0 and
                // gt_money 0 and, unlike the iv2 tap, without noSelect.
                if (MyApplication.getInstance().isLand) {
                    Intent intent = new Intent();
                    intent.putExtra("month", 0);
                    intent.putExtra("gt_money", 0);
                    ActivityUtils.push(getActivity(), OilCardPackageAct.class, intent);
                } else {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                }
            }
        });

        video_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Binds one tile per shopJingList entry when there are one to three entries, each tap using
     * selector 2 with the tile's index. Tiles beyond the list size, and all three tiles when there
     * are four or more entries, keep their earlier image and listener.
     */
    private void initJingEvent() {
        if (shopJingList.size() == 1) {
            GlideApp.with(getActivity()).load(shopJingList.get(0).getImages()).transform(new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.nodata_img).into(jing_img1);
            jing_img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpEvent(2, 0);
                }
            });
        } else if (shopJingList.size() == 2) {
            GlideApp.with(getActivity()).load(shopJingList.get(0).getImages()).transform(new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.nodata_img).into(jing_img1);
            GlideApp.with(getActivity()).load(shopJingList.get(1).getImages()).transform(new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.nodata_img).into(jing_img2);
            jing_img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpEvent(2, 0);
                }
            });
            jing_img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpEvent(2, 1);
                }
            });
        } else if (shopJingList.size() == 3) {
            GlideApp.with(getActivity()).load(shopJingList.get(0).getImages()).transform(new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.nodata_img).into(jing_img1);
            GlideApp.with(getActivity()).load(shopJingList.get(1).getImages()).transform(new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.nodata_img).into(jing_img2);
            GlideApp.with(getActivity()).load(shopJingList.get(2).getImages()).transform(new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.nodata_img).into(jing_img3);
            jing_img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpEvent(2, 0);
                }
            });
            jing_img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpEvent(2, 1);
                }
            });
            jing_img3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpEvent(2, 2);
                }
            });
        }
    }

    /**
     * intentType picks the source: 1 banner, 2 shop_jing, 3 shop_chao, 4 tupiao, 5 the daily ad, 6 the first
     * ad_activity entry, where position is not used. The result is kept in fields, so a selector
     * that sets fewer of them reuses the rest from the previous jump. Selector 4, for example,
     * sets only type.
     */
    private void jumpEvent(int intentType, int position) {
        if (intentType == 1) {
            url = carousel.get(position).getUrl();
            type = carousel.get(position).getType();
            app_type = carousel.get(position).getApp_type();
            title = carousel.get(position).getTitle();
            bannerId = carousel.get(position).getId();
        } else if (intentType == 2) {
            url = shopJingList.get(position).getUrl();
            type = shopJingList.get(position).getType();
            app_type = shopJingList.get(position).getApp_type();
            title = shopJingList.get(position).getTitle();
            bannerId = shopJingList.get(position).getId();
        } else if (intentType == 3) {
            url = chaoBeanList.get(position).getUrl();
            type = chaoBeanList.get(position).getType();
            app_type = chaoBeanList.get(position).getApp_type();
            title = chaoBeanList.get(position).getTitle();
            bannerId = chaoBeanList.get(position).getId();
        } else if (intentType == 4) {
            type = tupiaoList.get(position).getType();
        } else if (intentType == 5) {
            // Selector 5 reads the given entry of the ad list from bean; the popup only passes 0.
            url = bean.getData().getAd().get(position).getUrl();
            type = bean.getData().getAd().get(position).getType();
            app_type = bean.getData().getAd().get(position).getApp_type();
            title = bean.getData().getAd().get(position).getTitle();
            bannerId = bean.getData().getAd().get(position).getId();
        } else if (intentType == 6) {
            url = bean.getData().getAd_activity().get(0).getUrl();
            type = bean.getData().getAd_activity().get(0).getType();
            app_type = bean.getData().getAd_activity().get(0).getApp_type();
            title = bean.getData().getAd_activity().get(0).getTitle();
            bannerId = bean.getData().getAd_activity().get(0).getId();
        }

        // Dispatches on type: 1 opens the stored url in WebViewMarkAct, 2 picks an in-app screen
        // by app_type, and 3 opens a banner detail page built from bannerId. Any other type does
        // nothing.
        if (type == 1) {
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
        } else if (type == 2) {
            if (app_type == 1) {
                // Saves 4 under the home preference key before opening MainActivity.
                SPUtil.putAndApply(getContext(), "home", 4);
                ActivityUtils.push(getActivity(), MainActivity.class);
            } else if (app_type == 2) {
                // For app_type 2, the url field holds a product id as text. An empty one does
                // nothing, and a non-numeric one makes parseInt throw.
                if (!StringUtil.isEmpty(url)) {
                    Intent intent = new Intent();
                    intent.putExtra("id", Integer.parseInt(url));
                    ActivityUtils.push(getActivity(), ProductDetailAct.class, intent);
                }
            } else if (app_type == 3) {
                if (MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), SignAct.class);
                } else {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                }
            } else if (app_type == 4) {
                if (MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), MyRewardAct.class);
                } else {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                }
            } else if (app_type == 5) {//购买直充油卡
                if (MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), OilCardStraightAct.class);
                } else {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                }
            } else if (app_type == 6) {
                if (MyApplication.getInstance().isLand) {
                    // A logged-in user on app_type 6 only gets a toast; anyone else opens
                    // RegistAct.
                    AppTools.toast("您已登录");
                } else {
                    ActivityUtils.push(getActivity(), RegistAct.class);
                }
            } else if (app_type == 7) {
                if (MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), GetOilCardAct.class);
                } else {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                }
            } else if (app_type == 8) {
                if (MyApplication.getInstance().isLand) {
                    // app_type 8 reads oilList at the same position given to jumpEvent. It
                    // converts dis_price to a double for gt_money, passes num as month and passes
                    // sale as it is.
                    HomeBean2.DataBean.OilIndexBean item = oilList.get(position);
                    double gt_money = Double.parseDouble(item.getDis_price());
                    Intent intent = new Intent();
                    intent.putExtra("month", item.getNum());
                    intent.putExtra("gt_money", gt_money);
                    intent.putExtra("sale", item.getSale());
                    ActivityUtils.push(getActivity(), OilCardPackageAct.class, intent);
                } else {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                }
            } else if (app_type == 9) {
                if (MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), OilCardStraightAct.class);
                } else {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                }
            } else if (app_type == 10) {
                if (MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), PhoneChargeAct.class);
                } else {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                }
            } else if (app_type == 11) {
                if (MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), RevenueCenterActivity.class);
                } else {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                }
            } else if (app_type == 12) {
                if (MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), InviteFriendAct.class);
                } else {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                }
            } else if (app_type == 13) {
                if (MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), IntegeralRecordAct.class);
                } else {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                }
            }
        } else if (type == 3) {
            Intent intent = new Intent();
            // The detail page address is built by appending bannerId as the id query value.
            intent.putExtra("url", "https://api.oilapp.example/v1/index/banner_detali?id=" + bannerId);
            intent.putExtra("title", title);
            ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
        }
    }

    /**
     * Builds the ad popup each time it is shown, sizes it to two thirds of the real screen width,
     * and wires its image to the first ad and its exit button to dismiss. Example: a screen 1080
     * px wide gives a popup 720 px wide.
     */
    private void showActPop() {
        adPop = new PopWindowUtil(getActivity());
        adPop.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @SuppressLint("NewApi")
            @Override
            public void getContentView(View contentView, final PopWindowUtil popWindow) {
                adPop.setFocusable(false);
                adPop.setOutsideTouchable(false);
                DisplayMetrics outMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
                int widthPixel = outMetrics.widthPixels;
                int heightPixel = outMetrics.heightPixels;
                Log.e("======", "屏幕宽度: " + widthPixel);
                Log.e("======", "屏幕高度: " + heightPixel);
                popWindow.setWidthSize(widthPixel * 2 / 3);
                Log.e("======", "pop宽度: " + (widthPixel * 2 / 3));
                ImageView acImg = contentView.findViewById(R.id.act_img);
                GlideApp.with(getActivity()).load(adUrl).into(acImg);
                acImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap acts only while an index reply with ads is held. It dismisses
                        // the popup first, then jumps through selector 5 to the first ad.
                        if (bean != null && bean.getData().getAd().size() > 0) {
                            adPop.dismiss();
                            jumpEvent(5, 0);
                        }
                    }
                });

                contentView.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        adPop.dismiss();
                    }
                });
            }
        }).setConView(R.layout.home_dialog_view3).showInCenter(rcyview);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which the listener checks so that replies
        // arriving after this are dropped.
        unbinder.unbind();
    }

    /**
     * The saved date has the form yy:MM:dd, so two values match only within the same day. The
     * index handler compares against lastDate to skip the ad popup on later loads that day.
     */
    @Override
    public void onPause() {
        super.onPause();
        SimpleDateFormat day = new SimpleDateFormat("yy:MM:dd");
        lastDate = day.format(new Date());
        SPUtil.putAndApply(getActivity(), "now_date", lastDate);
    }

    /**
     * act_end_time is in seconds since the epoch. The gap is the seconds left, converted to
     * milliseconds for the timer. Example: an end one hour away gives mGapTime 3600 and a
     * 3,600,000 ms countdown shown as days, hours and minutes.
     */
    private void initCountDown(long act_end_time) {
        // start_time is in seconds, so it matches the unit of act_end_time.
        long start_time = System.currentTimeMillis() / 1000;
        long mGapTime = act_end_time - start_time;
        Log.e("=====", "mGapTime: " + mGapTime);
        timeType = "dd天HH时mm分";
        timer = TimerUtils.getTimer(0, getActivity(), mGapTime * 1000, timeType, R.drawable.bg_time, tv_time);
        // Styles the timer text with padding 10 on every side, white text at size 40 and a black
        // gap color.
        timer.setTimerPadding(10, 10, 10, 10).setTimerTextColor(getResources().getColor(R.color.white))
                .setTimerTextSize(40).setTimerGapColor(getResources().getColor(R.color.black)).getmDateTv();
    }


}
