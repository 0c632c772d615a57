/*
 * Account page: ButterKnife binds the view fields when the view is created, and the page reloads
 * its data each time it resumes or is shown again after being hidden. When MyApplication's isLand
 * is false, callHttp writes placeholder texts and shows the add-card entry without sending a
 * request. Otherwise it posts the token and uid and fills phone, points, coupon count, service
 * phone and the first fuel card from the reply. onViewClicked routes each tapped id to a screen,
 * sending protected ids to LoginActYiJian while isLand is false. onDestroyView unbinds, and a
 * reply that arrives after that is dropped.
 */
package com.melmemex.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melmemex.app.GlideApp;
import com.melmemex.app.R;
import com.melmemex.app.bean.MyPersonalInfo;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.MyApplication;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.SPUtil;
import com.melmemex.app.view.activity.AddOilCardAct;
import com.melmemex.app.view.activity.GuanYuAct;
import com.melmemex.app.view.activity.IntegeralRecordAct;
import com.melmemex.app.view.activity.InviteFriendAct;
import com.melmemex.app.view.activity.LoginActYiJian;
import com.melmemex.app.view.activity.MyKeFuCenterAct;
import com.melmemex.app.view.activity.MyOilCardListAct;
import com.melmemex.app.view.activity.MyOilCardOrderListAct;
import com.melmemex.app.view.activity.MyRewardAct;
import com.melmemex.app.view.activity.MyTrafficVQueryOrdeListrAct;
import com.melmemex.app.view.activity.PersonalAct;
import com.melmemex.app.view.activity.QuestionAnwserAct;
import com.melmemex.app.view.activity.RechargeOrderListActivity;
import com.melmemex.app.view.activity.RevenueCenterActivity;
import com.melmemex.app.view.activity.SignAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 我的: the user's phone, points, first fuel card and coupon count, the service phone (kept as
 * "kefu_phone" for the screens that call it) and the app version, with links to the user's screens.
 * Every link but help, service, about and version needs a login.
 */
public class MyFragment extends Fragment {
    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbinder.unbind(). They
     * must not be touched before onCreateView or after onDestroyView.
     */
    TextView accountUesrName;
    LinearLayout accountShezi;
    TextView currentIntegralTxt;
    ImageView oidcard_icon;
    TextView oidCardName;
    TextView oidcardNum;
    LinearLayout addOilCard;
    LinearLayout haveOilcard;
    TextView myOilCardView;
    TextView coupon_txt;
    RelativeLayout myCoupon;
    TextView rechargeOrderView;
    TextView violation_order;
    TextView myOrderView;
    RelativeLayout myIntegralView;
    RelativeLayout aboutUsView;
    RelativeLayout accountHelpFankui;
    TextView kefu_phone;
    RelativeLayout myKefuView;
    RelativeLayout my_invite_view;
    TextView sign_btn;
    TextView currentVersionTxt;
    RelativeLayout currentVersionView;
    RelativeLayout my_tixian_view;
    ImageView head_icon;
    LinearLayout head_icon_view;
    View vew1;
    /**
     * Also serves as a view-alive flag: onDestroyView sets it to null, and the request callback
     * checks it before writing to any view.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Set once here; callHttp never changes this label.
        currentVersionTxt.setText("V" + getString(R.string.version));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a pushed screen such as login, profile or card
        // pages shows fresh data.
        callHttp();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is switched by show and hide, onResume does not fire again. Becoming
        // visible therefore triggers the same reload.
        if (!hidden) {
            callHttp();
        }
    }

    private void callHttp() {
        // With isLand false no request is sent. The fields show 登录/注册, 0 points and 0张, and the
        // add-card entry takes the place of the card block.
        if (!MyApplication.getInstance().isLand) {
            accountUesrName.setText("登录/注册");
            currentIntegralTxt.setText("0");
            coupon_txt.setText("0张");
            haveOilcard.setVisibility(View.GONE);
            addOilCard.setVisibility(View.VISIBLE);
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/user/user_info", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        // getUserInfoBean() is dereferenced without a check, so it must already hold data whenever
        // isLand is true.
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        CallServer.getRequestInstance().add(getActivity(), 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                if (jsonObject.optInt("code") != 200) {
                    AppTools.toast(jsonObject.optString("message"));
                    return;
                }
                // This check comes after the code test. A reply that lands after onDestroyView
                // finds unbinder null and returns, because the bound fields are already null. An
                // error reply still toasts before reaching this point.
                if (unbinder == null) {
                    return;
                }
                MyPersonalInfo.DataBean data = new Gson().fromJson(jsonObject.toString(), MyPersonalInfo.class).getData();
                accountUesrName.setText(data.getMobile());
                currentIntegralTxt.setText(data.getIntegral());
                coupon_txt.setText(data.getCoupon() + "张");
                kefu_phone.setText(data.getKefu_phone());
                SPUtil.putAndApply(getActivity(), "kefu_phone", data.getKefu_phone());
                // Only the first card is shown. A null or empty card list shows addOilCard and
                // hides haveOilcard, the same as the isLand-false state.
                if (data.getFuelcard() != null && data.getFuelcard().size() > 0) {
                    haveOilcard.setVisibility(View.VISIBLE);
                    addOilCard.setVisibility(View.GONE);
                    oidCardName.setText(data.getFuelcard().get(0).getName());
                    oidcardNum.setText(data.getFuelcard().get(0).getCardno());
                    // Loading through this fragment ties the image request to its lifecycle. A
                    // failed load shows shiyou2.
                    GlideApp.with(MyFragment.this).load(data.getFuelcard().get(0).getPic()).error(R.mipmap.shiyou2).into(oidcard_icon);
                } else {
                    haveOilcard.setVisibility(View.GONE);
                    addOilCard.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                AppTools.toast("网络异常");
            }
        }, true, false);
    }

    /**
     * The order of the checks decides access: the first four ids open without any check, the
     * isLand test comes next, and every id after it is reached only when isLand is true. For
     * example, a tap on my_coupon with isLand false opens LoginActYiJian, not MyRewardAct, and an
     * unmatched id with isLand true does nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.account_help_fankui) {
            ActivityUtils.push(getActivity(), QuestionAnwserAct.class);
        } else if (id == R.id.my_kefu_view) {
            ActivityUtils.push(getActivity(), MyKeFuCenterAct.class);
        } else if (id == R.id.about_us_view) {
            ActivityUtils.push(getActivity(), GuanYuAct.class);
        } else if (id == R.id.current_version_view) {
            AppTools.toast("已是最新版本");
        } else if (!MyApplication.getInstance().isLand) {
            ActivityUtils.push(getActivity(), LoginActYiJian.class);
        } else if (id == R.id.account_shezi || id == R.id.head_icon_view) {
            ActivityUtils.push(getActivity(), PersonalAct.class);
        } else if (id == R.id.add_oil_card) {
            ActivityUtils.push(getActivity(), AddOilCardAct.class);
        } else if (id == R.id.have_oil_card || id == R.id.my_oil_card_view) {
            ActivityUtils.push(getActivity(), MyOilCardListAct.class);
        } else if (id == R.id.my_coupon) {
            ActivityUtils.push(getActivity(), MyRewardAct.class);
        } else if (id == R.id.recharge_order_view) {
            Intent intent = new Intent();
            intent.putExtra("orderType", 1);
            intent.putExtra("title", "油卡充值订单");
            ActivityUtils.push(getActivity(), MyOilCardOrderListAct.class, intent);
        } else if (id == R.id.violation_order) {
            Intent intent = new Intent();
            intent.putExtra("title", "违章查询订单");
            ActivityUtils.push(getActivity(), MyTrafficVQueryOrdeListrAct.class, intent);
        } else if (id == R.id.my_order_view) {
            ActivityUtils.push(getActivity(), RechargeOrderListActivity.class);
        } else if (id == R.id.my_integral_view) {
            ActivityUtils.push(getActivity(), IntegeralRecordAct.class);
        } else if (id == R.id.my_invite_view) {
            ActivityUtils.push(getActivity(), InviteFriendAct.class);
        } else if (id == R.id.sign_btn) {
            ActivityUtils.push(getActivity(), SignAct.class);
        } else if (id == R.id.my_tixian_view) {
            ActivityUtils.push(getActivity(), RevenueCenterActivity.class);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field. The unbinder is cleared after it so late callbacks
        // see null and skip their view updates.
        unbinder.unbind();
        unbinder = null;
    }
}
