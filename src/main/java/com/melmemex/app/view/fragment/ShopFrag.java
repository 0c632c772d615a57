/*
 * Shows a car shop screen: a two-column product grid under a header of banners, intro texts, price
 * chips, hot car types and two recommendation rows, filled from one home request, with further
 * pages of products appended on load-more. The home (what 0), product detail (what 2) and
 * load-more (what 3) requests all report to objectListener, which switches on that code and writes
 * into the fragment's lists before notifying their adapters. The page counter p is the shared
 * state: a refresh sets it to 1, load-more raises it before sending, and a failed page lowers it
 * again. The home reply handler uses header views and adapters that initRecycler sets up, so that
 * setup must have run before the reply is handled.
 */
package com.melmemex.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.melmemex.app.GlideApp;
import com.melmemex.app.MainActivity;
import com.melmemex.app.R;
import com.melmemex.app.bean.CarShopDetailBean;
import com.melmemex.app.bean.ProductLoadMoreBean;
import com.melmemex.app.bean.ShopCarBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.MyApplication;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.LocationUtil;
import com.melmemex.app.utils.SPUtil;
import com.melmemex.app.utils.StringUtil;
import com.melmemex.app.view.activity.CarListAct;
import com.melmemex.app.view.activity.GetOilCardAct;
import com.melmemex.app.view.activity.IntegeralRecordAct;
import com.melmemex.app.view.activity.InviteFriendAct;
import com.melmemex.app.view.activity.LoginActYiJian;
import com.melmemex.app.view.activity.MyMsgeAct;
import com.melmemex.app.view.activity.MyRewardAct;
import com.melmemex.app.view.activity.OilCardPackageAct;
import com.melmemex.app.view.activity.OilCardStraightAct;
import com.melmemex.app.view.activity.PhoneChargeAct;
import com.melmemex.app.view.activity.ProductCarDetailAct;
import com.melmemex.app.view.activity.ProductDetailAct;
import com.melmemex.app.view.activity.RegistAct;
import com.melmemex.app.view.activity.RevenueCenterActivity;
import com.melmemex.app.view.activity.ShopSelectAct;
import com.melmemex.app.view.activity.SignAct;
import com.melmemex.app.view.activity.WebViewMarkAct;
import com.melmemex.app.view.adapter.ShopAdapter;
import com.melmemex.app.view.adapter.ShopCarIntroAdapter;
import com.melmemex.app.view.adapter.ShopCarTypeAdapter;
import com.melmemex.app.view.adapter.ShopHeadRecommendAdapter;
import com.melmemex.app.view.adapter.ShopHeadRecommendAdapter2;
import com.melmemex.app.view.adapter.ShopPriceTxtAdapter;
import com.melmemex.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShopFrag extends Fragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Last successful home response, or null before the first one. initHeadData and jumpEvent read
     * the banner lists from it.
     */
    private ShopCarBean bean;
    @BindView(R.id.message_btn)
    ImageView message_btn;
    @BindView(R.id.search_view)
    LinearLayout search_view;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    ShopAdapter adapter;
    /**
     * Items of the main grid. initRecycler hands this list to ShopAdapter, and every change to it
     * is followed by adapter.notifyDataSetChanged().
     */
    List<ShopCarBean.DataBean.ShopIndexBean> mList = new ArrayList<>();
    /**
     * Source of the jump data that jumpEvent reads when intentType is 2.
     */
    List<ShopCarBean.DataBean.ShopJingBean> jingList = new ArrayList<>();
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.city)
    TextView city;
    private TextView shop_fenqi, shop_daigou, shop_qicheyp, shop_chexing;
    private ImageView shop_top_img;
    private ImageView shop_adv1, shop_adv2;
    private SuperRecyclerView shop_car_intro_recyv;
    private ShopCarIntroAdapter carIntroAdapter;
    private SuperRecyclerView shop_price_recyv;
    private ShopPriceTxtAdapter priceAdapter;
    private SuperRecyclerView shop_cartype_recyv;
    private ShopCarTypeAdapter carTypeAdapter;
    private SuperRecyclerView shop_jing_recyv1, shop_jing_recyv2;
    private ShopHeadRecommendAdapter recommendAdapter1;
    private ShopHeadRecommendAdapter2 recommendAdapter2;
    /**
     * These header lists are filled by the home reply and handed to the nested adapters, which are
     * rebuilt on each home success.
     */
    List<String> priceList = new ArrayList<>();
    List<ShopCarBean.DataBean.ProClassBean> carTypeList = new ArrayList<>();
    List<String> carIntroList = new ArrayList<>();
    List<ShopCarBean.DataBean.ShopYueBean> yueBeanList = new ArrayList<>();
    List<ShopCarBean.DataBean.ShopSuvBean> suvBeanList = new ArrayList<>();
    private TextView car_type_more;
    private LinearLayout chaochang_more_view;
    /**
     * Worked case: p starts at 1, a load-more raises it to 2 and asks for page 2; if that request
     * fails p drops back to 1, so the next load-more asks for page 2 again.
     */
    private int p = 1;//当前页码
    /**
     * Passed as the last argument of every home and load-more request. It starts true, so only the
     * fragment's first home request sends true; each refresh and load-more sets it false first,
     * and nothing sets it back to true.
     */
    boolean loading = true;
    /**
     * Kept in a field so the location callback set in startLocation stays reachable from the
     * fragment.
     */
    LocationUtil locationUtil;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_frg, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Three colours cycle in the pull-to-refresh spinner.
        swipeLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.zhuti_org),
                getActivity().getResources().getColor(R.color.design_default_color_primary_dark),
                getActivity().getResources().getColor(R.color.sign_sucess_color));
        initSwipeLayout();
        startLocation();
        // The fragment instance and its lists outlive its view. Clearing here keeps products from
        // an earlier view out of a recreated one, which starts again at page 1.
        mList.clear();
        p = 1;
        callHttp();
        initRecycler();
        return view;
    }

    /**
     * Lets the swipe-to-refresh gesture fire only while the grid is scrolled to its top, so
     * pulling down inside a scrolled list scrolls it instead of refreshing.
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
                // The top of the first attached child is 0 or more only at the very top. For
                // example, a top of -120 disables refresh, and an empty grid counts as 0 and keeps
                // it enabled.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    /**
     * One listener serves every request in this fragment; the what code given when a request is
     * queued picks the branch in onSucceed and onFailed.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Every reply, not only the home one below, is dropped once the view is gone.
            if (rcyview == null) {
                return;
            }
            JSONObject jsonObject = response.get();
            Log.e("商城", jsonObject.toString());
            // A single Gson instance converts the whole reply into the bean for the branch taken.
            Gson gson = new Gson();
            switch (what) {
                case 0://首页
                    // Only code 200 counts as success; any other code shows the server's message
                    // and stops the spinner without touching the lists.
                    if (jsonObject.optInt("code") == 200) {
                        swipeLayout.setRefreshing(false);
                        bean = gson.fromJson(jsonObject.toString(), ShopCarBean.class);
                        if (rcyview != null) {
                            // Home requests are sent right after p is set to 1, so the replace
                            // branch is the usual one; the append branch runs only if a load-more
                            // has already raised p by the time the reply is handled.
                            if (p == 1) {
                                mList.clear();
                                mList.addAll(bean.getData().getShop_index());
                                rcyview.completeRefresh();
                            } else {
                                if (bean.getData().getShop_index().size() > 0) {
                                    mList.addAll(bean.getData().getShop_index());
                                }
                                rcyview.completeLoadMore();
                            }
                            //介绍文字
                            if (bean.getData().getBanner_wen().size() > 0) {
                                carIntroList.clear();
                                for (int i = 0; i < bean.getData().getBanner_wen().size(); i++) {
                                    carIntroList.add(bean.getData().getBanner_wen().get(i));
                                }
                            }
                            //价格
                            if (bean.getData().getPro_money().size() > 0) {
                                priceList.clear();
                                for (int i = 0; i < bean.getData().getPro_money().size(); i++) {
                                    priceList.add(bean.getData().getPro_money().get(i));
                                }
                            }
                            //热门车型
                            if (bean.getData().getPro_class().size() > 0) {
                                carTypeList.clear();
                                for (int i = 0; i < bean.getData().getPro_class().size(); i++) {
                                    if (i < 3) {
                                        carTypeList.add(bean.getData().getPro_class().get(i));
                                    }
                                }
                            }
                            //阅车
                            if (bean.getData().getShop_yue().size() > 0) {
                                yueBeanList.clear();
                                yueBeanList.addAll(bean.getData().getShop_yue());
                            }
                            //SUV
                            if (bean.getData().getShop_suv().size() > 0) {
                                suvBeanList.clear();
                                suvBeanList.addAll(bean.getData().getShop_suv());
                            }
                            // The nested adapters are created anew over the refreshed lists and
                            // attached to their recyclers, so every later notifyDataSetChanged
                            // call has an adapter to act on.
                            initCarIntroRecy();
                            initYueRecy();
                            initSuvRecy();
                            initPriceRecy();
                            initCarTypeRecy();
                            initHeadData();
                            carIntroAdapter.notifyDataSetChanged();
                            priceAdapter.notifyDataSetChanged();
                            carTypeAdapter.notifyDataSetChanged();
                            recommendAdapter1.notifyDataSetChanged();
                            recommendAdapter2.notifyDataSetChanged();
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        swipeLayout.setRefreshing(false);
                    }
                    break;
                // The reply decides which screen opens: mold_type 1 opens the car detail screen,
                // any other value the generic product detail. Both get jmpId, the id stored when
                // the request was sent.
                case 2://商品详情
                    if (jsonObject.optInt("code") == 200) {
                        CarShopDetailBean info = gson.fromJson(jsonObject.toString(), CarShopDetailBean.class);
                        if (info != null) {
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
                // Each load-more item is copied, six fields at a time, into a ShopIndexBean so the
                // grid adapter handles a single item type. An empty page appends nothing but still
                // ends the load-more state.
                case 3://加载更多
                    if (jsonObject.optInt("code") == 200) {
                        ProductLoadMoreBean moreBean = gson.fromJson(jsonObject.toString(), ProductLoadMoreBean.class);
                        List<ShopCarBean.DataBean.ShopIndexBean> pageList = new ArrayList<>();
                        if (moreBean.getData().size() > 0) {
                            for (int i = 0; i < moreBean.getData().size(); i++) {
                                ProductLoadMoreBean.DataBean dataBean = moreBean.getData().get(i);
                                ShopCarBean.DataBean.ShopIndexBean listBean = new ShopCarBean.DataBean.ShopIndexBean();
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
                        // completeLoadMore ends the load-more footer state on success, empty page
                        // and failure alike, so the grid accepts the next load-more.
                        rcyview.completeLoadMore();
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        // The page that did not come is asked for again by the next load-more.
                        rcyview.completeLoadMore();
                        p--;
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            if (rcyview == null) {
                return;
            }
            AppTools.toast("网络异常");
            // The refresh spinner is stopped on network failure, just as on a successful home
            // response; a failed page is asked for again by the next load-more.
            swipeLayout.setRefreshing(false);
            // Only a failed load-more rolls back p; a failed home or detail request changes
            // nothing but the toast and the spinner.
            if (what == 3) {
                rcyview.completeLoadMore();
                p--;
            }
        }
    };
    /**
     * Sent with no parameters and what code 0; its reply replaces the grid contents while p is 1.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/v1/shop/shop_index_car", RequestMethod.POST);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);
    }
    /**
     * Builds the two-column grid. SuperRecyclerView's own pull-to-refresh is turned off so the
     * outer SwipeRefreshLayout drives refreshing, while its load-more drives paging.
     */
    private void initRecycler() {
        adapter = new ShopAdapter(getActivity(), mList);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rcyview.setLayoutManager(gridLayoutManager);

        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        // A refresh restarts paging at page 1, so the home reply replaces mList instead of
        // appending to it.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loading=false;
                p=1;
                callHttp();
            }
        });
        // Its onRefresh matches the swipe listener above, so both refresh paths reset p and reload
        // the home data.
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                p=1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // p is raised before the request is built, so the request carries the next page.
                // For example, from p 1 the request asks for page 2.
                p++;
                loading=false;
                callLoadMoreHttp();
            }
        });
        // The header is inflated without a parent, and its child views are cached in fields
        // because the home reply and initEvent bind to them later.
        View head_view = LayoutInflater.from(getContext()).inflate(R.layout.shopfrg_headview, null);
        shop_top_img = head_view.findViewById(R.id.shop_top_img);
        shop_fenqi = head_view.findViewById(R.id.shop_fenqi);
        shop_daigou = head_view.findViewById(R.id.shop_daigou);
        shop_qicheyp = head_view.findViewById(R.id.shop_qicheyp);
        shop_chexing = head_view.findViewById(R.id.shop_chexing);
        shop_adv1 = head_view.findViewById(R.id.shop_adv1);
        shop_adv2 = head_view.findViewById(R.id.shop_adv2);
        shop_car_intro_recyv = head_view.findViewById(R.id.shop_car_intro_recyv);
        shop_price_recyv = head_view.findViewById(R.id.shop_price_recyv);
        shop_cartype_recyv = head_view.findViewById(R.id.shop_cartype_recyv);
        shop_jing_recyv1 = head_view.findViewById(R.id.shop_jing_recyv1);
        shop_jing_recyv2 = head_view.findViewById(R.id.shop_jing_recyv2);
        car_type_more = head_view.findViewById(R.id.car_type_more);
        chaochang_more_view = head_view.findViewById(R.id.chaochang_more_view);
        // The header has to be added before setAdapter so the grid counts it from the first
        // layout.
        adapter.addHeaderView(head_view);
        rcyview.setAdapter(adapter);
        // Must run after the header fields above are assigned; otherwise setOnClickListener would
        // be called on null views.
        initEvent();

        // Positions 0, 1 and adapter.getItemCount() + 1 take the full width of two spans, and
        // every other position takes one column. For example, with getItemCount() of 10, positions
        // 0, 1 and 11 span the row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 1 || position == 0 || position == adapter.getItemCount() + 1) {
                    return gridLayoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
    }
    /**
     * Header entries mostly open CarListAct with mold_type 1 and a class_type: 1 for instalments,
     * 2 for lease-to-buy, and 0 for all types, the two ads and both "more" links. The car products
     * entry opens ShopSelectAct with only a title.
     */
    private void initEvent() {
        //找分期车型
        shop_fenqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("mold_type",1);
                intent.putExtra("class_type",1);
                intent.putExtra("title","分期购车");
                ActivityUtils.push(getActivity(), CarListAct.class,intent);
            }
        });
        //找代购车型
        shop_daigou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("mold_type",1);
                intent.putExtra("class_type",2);
                intent.putExtra("title","以租代购");
                ActivityUtils.push(getActivity(), CarListAct.class,intent);
            }
        });
        //汽车用品
        shop_qicheyp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("title","汽车用品");
                ActivityUtils.push(getActivity(), ShopSelectAct.class,intent);
            }
        });
        //全部车型
        shop_chexing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("mold_type",1);
                intent.putExtra("class_type",0);
                intent.putExtra("title","全部车型");
                ActivityUtils.push(getActivity(), CarListAct.class,intent);
            }
        });
        //广告1
        shop_adv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("mold_type",1);
                intent.putExtra("class_type",0);
                intent.putExtra("title","全部车型");
                ActivityUtils.push(getActivity(), CarListAct.class,intent);
            }
        });
        shop_adv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("mold_type",1);
                intent.putExtra("class_type",0);
                intent.putExtra("title","全部车型");
                ActivityUtils.push(getActivity(), CarListAct.class,intent);
            }
        });
        //热门车型更多
        car_type_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("mold_type",1);
                intent.putExtra("class_type",0);
                intent.putExtra("title","全部车型");
                ActivityUtils.push(getActivity(), CarListAct.class,intent);
            }
        });
        //超畅更多
        chaochang_more_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("mold_type",1);
                intent.putExtra("class_type",0);
                intent.putExtra("title","全部车型");
                ActivityUtils.push(getActivity(), CarListAct.class,intent);
            }
        });
    }
    /**
     * Runs only when the home reply has at least one banner; the two ad images are loaded inside
     * that check, so an empty banner list leaves both ads unset even when their own lists have
     * entries.
     */
    private void initHeadData() {
        if (bean != null && bean.getData().getBanner().size() > 0) {
            //顶部banner图
            GlideApp.with(getActivity()).load(bean.getData().getBanner().get(0).getImages()).into(shop_top_img);
            // A tap on the top image always opens banner 0, the same one whose image is shown.
            shop_top_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpEvent(1,0);
                }
            });
            // GlideRoundTransform rounds the ad images, and a failed load shows the nodata_img
            // placeholder instead.
            if (bean.getData().getBanner_yue().size()>0){
                //列表广告1
                GlideApp.with(getActivity()).load(bean.getData().getBanner_yue().get(0).getImages())
                        .transform(new GlideRoundTransform(getActivity(), 3))
                        .error(R.mipmap.nodata_img).into(shop_adv1);
            }
            if (bean.getData().getBanner_suv().size()>0){
                //列表广告2
                GlideApp.with(getActivity()).load(bean.getData().getBanner_suv().get(0).getImages())
                        .transform(new GlideRoundTransform(getActivity(), 3))
                        .error(R.mipmap.nodata_img).into(shop_adv2);
            }
        }
    }
    /**
     * Intro texts are laid out three per row; refresh and load-more are off because this list sits
     * inside the header.
     */
    private void initCarIntroRecy() {
        carIntroAdapter = new ShopCarIntroAdapter(getActivity(), carIntroList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        shop_car_intro_recyv.setLayoutManager(gridLayoutManager);
        shop_car_intro_recyv.setRefreshEnabled(false);
        shop_car_intro_recyv.setLoadMoreEnabled(false);
        shop_car_intro_recyv.setAdapter(carIntroAdapter);
    }
    /**
     * Price chips are laid out four per row, with paging and refresh turned off like the other
     * nested header lists.
     */
    private void initPriceRecy() {
        priceAdapter = new ShopPriceTxtAdapter(getActivity(), priceList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        shop_price_recyv.setLayoutManager(gridLayoutManager);
        shop_price_recyv.setRefreshEnabled(false);
        shop_price_recyv.setLoadMoreEnabled(false);
        shop_price_recyv.setAdapter(priceAdapter);
    }
    /**
     * Holds the at most three hot types kept by the home reply, in one row of three columns.
     */
    private void initCarTypeRecy() {
        carTypeAdapter = new ShopCarTypeAdapter(getActivity(), carTypeList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        shop_cartype_recyv.setLayoutManager(gridLayoutManager);
        shop_cartype_recyv.setRefreshEnabled(false);
        shop_cartype_recyv.setLoadMoreEnabled(false);
        shop_cartype_recyv.setAdapter(carTypeAdapter);
    }
    /**
     * A tap looks up the item in yueBeanList at click time, so it opens the id of whatever the
     * current reply placed at that position.
     */
    private void initYueRecy() {
        recommendAdapter1 = new ShopHeadRecommendAdapter(getActivity(), yueBeanList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        shop_jing_recyv1.setLayoutManager(gridLayoutManager);
        shop_jing_recyv1.setRefreshEnabled(false);
        shop_jing_recyv1.setLoadMoreEnabled(false);
        recommendAdapter1.setOnItemClickListener(new ShopHeadRecommendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Intent intent=new Intent();
                intent.putExtra("id",yueBeanList.get(pos).getId());
                ActivityUtils.push(getActivity(), ProductDetailAct.class,intent);
            }
        });
        shop_jing_recyv1.setAdapter(recommendAdapter1);
    }
    /**
     * Same layout and click rule as the first recommendation row, but over suvBeanList.
     */
    private void initSuvRecy() {
        recommendAdapter2 = new ShopHeadRecommendAdapter2(getActivity(), suvBeanList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        shop_jing_recyv2.setLayoutManager(gridLayoutManager);
        shop_jing_recyv2.setRefreshEnabled(false);
        shop_jing_recyv2.setLoadMoreEnabled(false);
        recommendAdapter2.setOnItemClickListener(new ShopHeadRecommendAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Intent intent=new Intent();
                intent.putExtra("id",suvBeanList.get(pos).getId());
                ActivityUtils.push(getActivity(), ProductDetailAct.class,intent);
            }
        });
        shop_jing_recyv2.setAdapter(recommendAdapter2);
    }
    /**
     * Sends the current p as the page field with what code 3; onLoadMore has already raised p
     * before calling this.
     */
    private void callLoadMoreHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/v1/shop/haowu_car", RequestMethod.POST);
        request.add("page", p);
        CallServer.getRequestInstance().add(getActivity(), 3, request, objectListener, true, loading);

    }
    /**
     * With jumpType 1 the argument is the product id itself; otherwise it is a position in mList
     * whose id is used. jmpId is a field that the what-2 reply reads when it arrives, so the reply
     * carries the id from the latest call.
     */
    private void callProdetailHttp(int pos) {
        if (jumpType==1){
            jmpId=pos;
        }else {
            jmpId = mList.get(pos).getId();
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/v1/shop/product_car_details", RequestMethod.POST);
        request.add("id", jmpId);
        // Unlike the home and load-more requests, this one always passes true as the last
        // argument.
        CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, true);
    }
    /**
     * Filled by jumpEvent from the selected banner or jing entry and then read by its dispatch.
     */
    String url, title;
    int bannerId;
    int type;
    int app_type;
    /**
     * Dispatches on type: 1 opens url in a web view with title, 2 opens an in-app screen chosen by
     * app_type, 3 opens a detail page built from bannerId. Any other type opens nothing.
     */
    private void jumpEvent(int intentType, int position) {
        if (intentType==1){//banner
            // Jump data is copied into fields from the banner list or jingList at the given
            // position. For any other intentType the fields keep whatever the previous call left in
            // them, and the dispatch below uses those.
            url = bean.getData().getBanner().get(position).getUrl();
            type = bean.getData().getBanner().get(position).getType();
            app_type = bean.getData().getBanner().get(position).getApp_type();
            title = bean.getData().getBanner().get(position).getTitle();
            bannerId = bean.getData().getBanner().get(position).getId();
        } else if (intentType==2){//惊
            url = jingList.get(position).getUrl();
            type = jingList.get(position).getType();
            app_type = jingList.get(position).getApp_type();
            title = jingList.get(position).getTitle();
            bannerId = jingList.get(position).getId();
        }

        if (type == 1) {//h5跳转
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
        } else if (type == 2) {//app内跳转
            //跳转类型(1.跳转首页2.跳转商品3.跳转签到4.跳转奖励5.跳转油卡包6.跳转注册7.跳转领取油卡8.跳转油卡包9.油卡直充中心10.话费充值中心11.收益中心12.拉新奖励13.积分记录)
            if (app_type == 1) {
                // Writes the value 4 under the "home" key in shared preferences before opening
                // MainActivity.
                SPUtil.putAndApply(getContext(), "home", 4);
                ActivityUtils.push(getActivity(), MainActivity.class);
            } else if (app_type == 2) {
                // For app_type 2, url holds a numeric product id; an empty url opens nothing.
                if (!StringUtil.isEmpty(url)){
                    Intent intent=new Intent();
                    intent.putExtra("id",Integer.parseInt(url));
                    ActivityUtils.push(getActivity(), ProductDetailAct.class,intent);
                }
            }else if (app_type == 3) {
                // Most in-app targets send a user who is not logged in, per MyApplication's isLand
                // flag, to the login screen. app_type 6 is the reverse: it opens registration when
                // logged out and only shows a toast when logged in.
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                } else {
                    ActivityUtils.push(getActivity(), SignAct.class);
                }
            } else if (app_type==4){
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                } else {
                    ActivityUtils.push(getActivity(), MyRewardAct.class);
                }
            } else if (app_type==5){
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                } else {
                    ActivityUtils.push(getActivity(), OilCardPackageAct.class);
                }
            } else if (app_type==6){
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), RegistAct.class);
                } else {
                    AppTools.toast("您已登录");
                }
            } else if (app_type==7){
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                } else {
                    ActivityUtils.push(getActivity(), GetOilCardAct.class);
                }
            } else if (app_type==8){
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                } else {
                    ActivityUtils.push(getActivity(), OilCardPackageAct.class);
                }
            }  else if (app_type==9){
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                } else {
                    ActivityUtils.push(getActivity(), OilCardStraightAct.class);
                }
            }  else if (app_type==10){
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                } else {
                    ActivityUtils.push(getActivity(), PhoneChargeAct.class);
                }
            }  else if (app_type==11){
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                } else {
                    ActivityUtils.push(getActivity(), RevenueCenterActivity.class);
                }
            }  else if (app_type==12){
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                } else {
                    ActivityUtils.push(getActivity(),InviteFriendAct.class);
                }
            }else if (app_type==13){
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                } else {
                    ActivityUtils.push(getActivity(),IntegeralRecordAct.class);
                }
            }
        } else if (type == 3) {//资讯详情
            Intent intent = new Intent();
            intent.putExtra("url", "https://api.app.example/v1/index/banner_detali?id=" + bannerId);
            intent.putExtra("title", title);
            ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
        }
    }
    /**
     * ButterKnife's unbind sets the bound fields back to null, and the rcyview == null checks in
     * objectListener rely on that to drop replies that arrive after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The message button opens the message list; the search bar opens CarListAct with no extras.
     */
    @OnClick({R.id.message_btn, R.id.search_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_btn:
                ActivityUtils.push(getActivity(), MyMsgeAct.class);
                break;
            case R.id.search_view:
                ActivityUtils.push(getActivity(), CarListAct.class);
                break;
        }
    }

    /**
     * Product id captured by callProdetailHttp and passed on by the what-2 reply.
     */
    private int jmpId;
    private int jumpType;

    /**
     * Location is started before the callback is registered; each result that reaches the callback
     * writes its city name into the city label.
     */
    private void startLocation() {
        locationUtil = new LocationUtil();
        locationUtil.startLocate(getActivity());
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String address, double lat, double lng, AMapLocation aMapLocation) {
                city.setText(aMapLocation.getCity());//城市信息
            }
        });
    }
}
