/*
 * Shows a paged list with a header that holds a carousel, a two-column grid and a horizontal video
 * row, and all of them are filled from one POST to index_list. callHttp asks for page p with 15
 * items, pull-to-refresh resets p to 1, and load-more raises it. The listener replaces the list on
 * page 1 and appends on later pages, and it refreshes the carousel, video and grid data from any
 * section of the reply that is not empty. When a list reply fails, p steps back. A click on the
 * carousel or the grid goes through jumpEvent, which opens a web page, an app screen (most of them
 * behind a login check) or an activity detail page, chosen by the item's type and app_type.
 */
package com.melmemex.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.melmemex.app.MainActivity;
import com.melmemex.app.R;
import com.melmemex.app.bean.FuliBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.MyApplication;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.SPUtil;
import com.melmemex.app.utils.StringUtil;
import com.melmemex.app.view.activity.GetOilCardAct;
import com.melmemex.app.view.activity.IntegeralRecordAct;
import com.melmemex.app.view.activity.InviteFriendAct;
import com.melmemex.app.view.activity.LoginActYiJian;
import com.melmemex.app.view.activity.MyRewardAct;
import com.melmemex.app.view.activity.OilCardPackageAct;
import com.melmemex.app.view.activity.OilCardStraightAct;
import com.melmemex.app.view.activity.PhoneChargeAct;
import com.melmemex.app.view.activity.ProductDetailAct;
import com.melmemex.app.view.activity.RegistAct;
import com.melmemex.app.view.activity.RevenueCenterActivity;
import com.melmemex.app.view.activity.SignAct;
import com.melmemex.app.view.activity.VideoVipRechargeAct;
import com.melmemex.app.view.activity.WebViewMarkAct;
import com.melmemex.app.view.adapter.FuliAdapter;
import com.melmemex.app.view.adapter.FuliHeadAdapter;
import com.melmemex.app.view.adapter.FuliVideoAdapter;
import com.melmemex.app.view.customview.FlyBanner;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FuliFrag extends Fragment {

    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    Unbinder unbinder;
    /**
     * This is the 1-based page that callHttp asks for. Load-more raises it before the request, and
     * a failed list reply lowers it again.
     */
    private int p = 1;
    /**
     * This is true only for the first request, because refresh and load-more clear it. It is
     * passed as the last argument to CallServer.add.
     */
    boolean loading = true;
    FuliAdapter adapter;
    /**
     * The list adapter is built over this list, which is changed in place with clear and addAll
     * and never reassigned.
     */
    List<FuliBean.DataBean.ActivityBean> mList = new ArrayList<>();
    private FuliBean bean;

    private ImageView iv_fuli_banner;

    String url;
    int type;
    int bannerId;
    int app_type;
    String title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fuli, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initRecycler assigns this field again with the header's view, so the click listener is
        // set on the header's copy.
        iv_fuli_banner = view.findViewById(R.id.iv_fuli_banner);

        callHttp();
        initRecycler();
        return view;
    }


    /**
     * 场景列表
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.fuel-app.example/v1/fuli/index_list", RequestMethod.POST);
        // Each request asks for page p with 15 items, so load-more on page 2 asks for items 16 to
        // 30.
        request.add("page", p);
        request.add("page_size", 15);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);
    }

    private void initRecycler() {
        adapter = new FuliAdapter(getActivity(), mList);
        rcyview.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // A refresh always asks for page 1 again, and the listener then replaces the whole
                // list.
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                // p is raised before the call so the request asks for the next page, and a failure
                // undoes this.
                p++;
                callHttp();
            }
        });

        //添加到HeadView
        View head_view = LayoutInflater.from(getContext()).inflate(R.layout.fuli_headview, null);
        // The grid, the video row, the carousel and the banner image all live in the header view,
        // which is added to the list adapter below.
        home_guide_recy = head_view.findViewById(R.id.home_guide_recy);
        video_more_view = head_view.findViewById(R.id.video_more_view);
        home_video_recy = head_view.findViewById(R.id.home_video_recy);
        home_flybanner = head_view.findViewById(R.id.home_flybanner);
        // This replaces the view found in onCreateView, so later uses of iv_fuli_banner point at
        // the header's image.
        iv_fuli_banner = head_view.findViewById(R.id.iv_fuli_banner);

        video_more_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), VideoVipRechargeAct.class);
            }
        });

        iv_fuli_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoList != null) {
                    ActivityUtils.push(getActivity(), VideoVipRechargeAct.class);
                }
            }
        });


        initVideoRecy();
        // The header is added before the adapter is attached to the list.
        adapter.addHeaderView(head_view);
        rcyview.setAdapter(adapter);


    }

    private RecyclerView home_guide_recy;
    private FuliHeadAdapter guideAdapter;

    /**
     * This is called again after each successful list reply and builds a new grid adapter every
     * time, so guideAdapter exists before it is notified in the listener.
     */
    private void initNewRecy() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        home_guide_recy.setLayoutManager(gridLayoutManager);

        List<String> mTopList = new ArrayList<>();
        // The image URLs keep the order of fuliBannerList, so grid position i matches index i,
        // which jumpEvent(2, i) reads.
        for (int i = 0; i < fuliBannerList.size(); i++) {
            mTopList.add(fuliBannerList.get(i).getImages());
        }
        guideAdapter = new FuliHeadAdapter(mTopList, getActivity());
        guideAdapter.setOnItemClickListener(new FuliHeadAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                jumpEvent(2, position);
            }
        });
        home_guide_recy.setAdapter(guideAdapter);
    }


    private RecyclerView home_video_recy;
    List<FuliBean.DataBean.VideoBean> videoList = new ArrayList<>();
    private FuliVideoAdapter videoAdapter;
    private LinearLayout video_more_view;

    /**
     * The video row scrolls horizontally, and its adapter is built over videoList, which the
     * listener fills in place.
     */
    private void initVideoRecy() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_video_recy.setLayoutManager(layoutManager);
        videoAdapter = new FuliVideoAdapter(videoList, getActivity());

        home_video_recy.setAdapter(videoAdapter);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Every reply, not only the list one below, is dropped once the view is gone.
            if (rcyview == null) {
                return;
            }
            JSONObject jsonObject = response.get();
            Log.e("福利", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            bean = gson.fromJson(jsonObject.toString(), FuliBean.class);

                            if (rcyview != null) {
                                // On page 1 the list is replaced: a refresh after three pages
                                // clears the 45 items and puts in the first 15.
                                if (p == 1) {
                                    mList.clear();
                                    mList.addAll(bean.getData().getActivity());
                                    rcyview.completeRefresh();
                                } else {
                                    // A later page with no items appends nothing, but it still
                                    // ends the load-more state.
                                    if (bean.getData().getActivity().size() > 0) {
                                        mList.addAll(bean.getData().getActivity());
                                    }
                                    rcyview.completeLoadMore();
                                }
                                ////banner处理
                                if (bean.getData().getBanner().size() > 0) {
                                    carousel.clear();
                                    carousel.addAll(bean.getData().getBanner());
                                    initBanner();
                                }

                                ////视频处理
                                if (bean.getData().getVideo().size() > 0) {
                                    videoList.clear();
                                    videoList.addAll(bean.getData().getVideo());
                                }
                                ////福利专区
                                if (bean.getData().getFuli_banner().size() > 0) {
                                    fuliBannerList.clear();
                                    fuliBannerList.addAll(bean.getData().getFuli_banner());
                                }

                                // The grid is rebuilt from fuliBannerList before the three
                                // adapters are notified.
                                initNewRecy();
                                adapter.notifyDataSetChanged();
                                guideAdapter.notifyDataSetChanged();
                                videoAdapter.notifyDataSetChanged();

                            }
                        } catch (Exception e) {
                            AppTools.toast("数据异常");
                            rcyview.completeRefresh();
                            rcyview.completeLoadMore();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        // The pull ends, and the page that did not come is asked for again next
                        // time.
                        rcyview.completeRefresh();
                        rcyview.completeLoadMore();
                        // When a load-more of page 3 fails, p goes back to 2 so the next p++ asks
                        // for page 3 again, and p never drops below 1.
                        if (p > 1) {
                            p--;
                        }
                    }
                    break;

                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Every failed request shows a network error toast. A failed list page also ends the
            // pull, and is asked for again next time.
            if (rcyview == null) {
                return;
            }
            AppTools.toast("网络异常");
            // Only a list request (id 0) has pull states to end and a page to roll back.
            if (what == 0) {
                rcyview.completeRefresh();
                rcyview.completeLoadMore();
                if (p > 1) {
                    p--;
                }
            }
        }
    };

    /**
     * These are the carousel entries, and their order matches the banner positions passed to
     * jumpEvent(1, position).
     */
    private List<FuliBean.DataBean.BannerBean> carousel = new ArrayList<>();
    List<FuliBean.DataBean.FuliBannerBean> fuliBannerList = new ArrayList<>();

    private FlyBanner home_flybanner;

    private void initBanner() {
        List<String> images = new ArrayList<>();
        // Images keep the order of carousel, so a click on banner position i reads carousel entry
        // i.
        if (carousel.size() > 0) {
            for (FuliBean.DataBean.BannerBean bean : carousel) {
                images.add(bean.getImages());
            }

            home_flybanner.setImagesUrl(images);
            home_flybanner.startAutoPlay();//开始轮播
            home_flybanner.setPointsIsVisible(false);//设置是否显示小圆点
            home_flybanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    jumpEvent(1, position);
                }
            });
        }
    }


    //1 banner点击 2 福利专区点击
    private void jumpEvent(int intentType, int position) {
        // The chosen item's fields are stored in the fragment fields and then read by the type
        // dispatch below.
        if (intentType == 1) {
            // Banner clicks read carousel, the banners shown, and grid clicks read fuliBannerList.
            // position indexes the matching list.
            url = carousel.get(position).getUrl();
            type = carousel.get(position).getType();
            app_type = carousel.get(position).getApp_type();
            title = carousel.get(position).getTitle();
            bannerId = carousel.get(position).getId();
        } else if (intentType == 2) {
            url = fuliBannerList.get(position).getUrl();
            type = fuliBannerList.get(position).getType();
            app_type = fuliBannerList.get(position).getApp_type();
            title = fuliBannerList.get(position).getTitle();
            bannerId = fuliBannerList.get(position).getId();
        }

        //只有type 为1时 1为url 跳转 ；为2时 app_type 跳转到那个页面
        if (type == 1) {
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
        } else if (type == 2) {
            if (app_type == 1) {  //app_type 1 首页
                // Before MainActivity is pushed, the value 4 is stored under the "home"
                // preference.
                SPUtil.putAndApply(getContext(), "home", 4);
                ActivityUtils.push(getActivity(), MainActivity.class);

            } else if (app_type == 2) {  //app_type 2 产品详情
                // For app_type 2 the url holds the product id as decimal text, such as "42", which
                // is sent as the int extra "id". An empty url opens nothing.
                if (!StringUtil.isEmpty(url)) {
                    Intent intent = new Intent();
                    intent.putExtra("id", Integer.parseInt(url));
                    ActivityUtils.push(getActivity(), ProductDetailAct.class, intent);
                }
            } else if (app_type == 3) {  //签到
                // From here on, when the user is not logged in (isLand false), the login screen
                // opens instead of the target screen.
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                } else {
                    ActivityUtils.push(getActivity(), SignAct.class);
                }

            } else if (app_type == 4) {  //我的奖品
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                } else {
                    ActivityUtils.push(getActivity(), MyRewardAct.class);
                }

            } else if (app_type == 5) {
                // app_type 5 and app_type 9 both open OilCardStraightAct.
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                } else {
                    ActivityUtils.push(getActivity(), OilCardStraightAct.class);
                }

            } else if (app_type == 6) {   //注册
                // Registration works the other way round: it opens only when the user is not
                // logged in, and a logged-in user sees a toast instead.
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), RegistAct.class);
                } else {
                    AppTools.toast("您已登录");
                }

            } else if (app_type == 7) {   //领取石油卡
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                } else {
                    ActivityUtils.push(getActivity(), GetOilCardAct.class);
                }

            } else if (app_type == 8) {   //石油卡套餐
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                } else {
                    ActivityUtils.push(getActivity(), OilCardPackageAct.class);
                }

            } else if (app_type == 9) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                } else {
                    ActivityUtils.push(getActivity(), OilCardStraightAct.class);
                }

            } else if (app_type == 10) {   //话费充值
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                } else {
                    ActivityUtils.push(getActivity(), PhoneChargeAct.class);
                }
            } else if (app_type == 11) {   //营收中心
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                } else {
                    ActivityUtils.push(getActivity(), RevenueCenterActivity.class);
                }
            } else if (app_type == 12) {   //邀请好友
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                } else {
                    ActivityUtils.push(getActivity(), InviteFriendAct.class);
                }
            } else if (app_type == 13) {   //积分记录
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginActYiJian.class);
                } else {
                    ActivityUtils.push(getActivity(), IntegeralRecordAct.class);
                }
            }

        } else if (type == 3) {//活动详情跳转
            Intent intent = new Intent();
            // The detail URL is built from the item id, so id 7 gives banner_detali?id=7.
            intent.putExtra("url", "https://api.fuel-app.example/v1/index/banner_detali?id=" + bannerId);
            intent.putExtra("title", title);
            ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind sets the bound views to null, so after this the listener's rcyview
        // null check drops any late replies.
        unbinder.unbind();
    }
}
