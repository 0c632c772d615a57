/*
 * Shows the user's current points, the values the server sends for six tasks, and buttons that
 * open the screen for each task. Every resume posts the uid and token to the integral list
 * endpoint. A code 200 reply is parsed into integralInfo and the total and its discount are shown.
 * initData then fills the task texts and puts the sign, car and oil card buttons into an active or
 * done state. onViewClicked routes each button and the detail row to its activity, or closes the
 * screen on back.
 */
package com.melmemex.app.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.melmemex.app.R;
import com.melmemex.app.bean.MyIntegralInfo;
import com.melmemex.app.bean.MyPointsBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.activity.AddCarAct;
import com.melmemex.app.view.activity.AddOilCardAct;
import com.melmemex.app.view.activity.IntegeraDetailAct;
import com.melmemex.app.view.activity.InviteFriendAct;
import com.melmemex.app.view.activity.OilCardPackageAct;
import com.melmemex.app.view.activity.SignAct;
import com.melmemex.app.view.adapter.MyPointsAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

public class JinfenRecordFragment extends SupportFragment {
    @BindView(R.id.sign_btn)
    TextView signBtn;
    @BindView(R.id.ic_back)
    LinearLayout icBack;

    @BindView(R.id.invite_btn)
    TextView inviteBtn;
    @BindView(R.id.recharge_btn)
    TextView rechargeBtn;

    @BindView(R.id.bind_car_btn)
    TextView bindCarBtn;
    @BindView(R.id.bind_oilcard_btn)
    TextView bindOilcardBtn;


    @BindView(R.id.sign_txt)
    TextView signTxt;
    @BindView(R.id.share_txt)
    TextView shareTxt;
    @BindView(R.id.invite_txt)
    TextView inviteTxt;
    @BindView(R.id.recharge_txt)
    TextView rechargeTxt;
    @BindView(R.id.bind_oil_txt)
    TextView bindOilTxt;
    @BindView(R.id.bind_car_txt)
    TextView bindCarTxt;

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.jifen_detail_view)
    RelativeLayout jifen_detail_view;
    Unbinder unbinder;
    @BindView(R.id.share_btn)
    TextView shareBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.current_integral_txt)
    TextView current_integral_txt;
    @BindView(R.id.jifen_icon)
    ImageView jifenIcon;
    @BindView(R.id.jj)
    TextView jj;

    /**
     * Last parsed reply: null until the first code 200 response, and replaced on each later one.
     */
    private MyIntegralInfo integralInfo;
    private MyPointsAdapter myPointsAdapter1;
    private List<MyPointsBean.DataBean.RewardBean> myPointsBeanList = new ArrayList<>();
    private int id;
    private String title;
    private int type;
    private boolean isLoading = true;

    SharedInfo sharedInfo = SharedInfo.getInstance();

    public static JinfenRecordFragment newInstance() {

        Bundle args = new Bundle();

        JinfenRecordFragment fragment = new JinfenRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are bound here, so the @BindView fields and the @OnClick handler are live only
        // from this point until onDestroyView.
        View view = inflater.inflate(R.layout.fragment_jifen_record_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        titleName.setText("积分");


        return view;
    }

    /**
     * Runs on every resume, including a return from any screen opened by onViewClicked, so button
     * states are read from the server again each time.
     */
    @Override
    public void onResume() {
        super.onResume();

        callHttp();
    }

    private void callHttp() {
        // The uid comes from the stored user info, so without it no request is sent and a toast
        // asks the user to log in.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {

            Request<JSONObject> objectRequest = NoHttp.createJsonObjectRequest("https://api.fuelpoints.example/v1/user/integral_list", RequestMethod.POST);
            objectRequest.add("uid", sharedInfo.getUserInfoBean().getData().getUid());
            objectRequest.add("token", SharedInfo.getInstance().gettToken());
            // The last flag is always true here, since onResume is the only caller.
            CallServer.getRequestInstance().add(getActivity(), 0, objectRequest, objectListener, true, true);
        } else {
            AppTools.toast("您尚未登录,请先登录");
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {

            JSONObject jsonObject = response.get();

            Log.e("积分详情", jsonObject.toString());
            Gson gson = new Gson();

            // Only code 200 is parsed; other codes show the reply's msg field and leave the screen
            // as it was.
            if (jsonObject.optInt("code") == 200) {
                integralInfo = gson.fromJson(jsonObject.toString(), MyIntegralInfo.class);

                double jifen = integralInfo.getData().getIntegral();
                // 250 points show as a discount of 2.5 yuan, at 100 points per yuan.
                current_integral_txt.setText(integralInfo.getData().getIntegral() + "  (折扣" + jifen / 100 + "元)");
                initData();


            } else {
                AppTools.toast(jsonObject.optString("msg"));
            }


        }

        // A network failure is ignored: no message is shown, and the values shown last stay on
        // screen.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    /**
     * Copies the six task texts from the last reply and sets the state of the three buttons.
     */
    private void initData() {
        // integralInfo stays null until the first successful response.
        if (integralInfo != null) {

            MyIntegralInfo.DataBean data = integralInfo.getData();
            this.signTxt.setText(data.getSign());
            this.shareTxt.setText(data.getShare());
            this.inviteTxt.setText(data.getZhuce());
            this.rechargeTxt.setText(data.getOil());
            this.bindOilTxt.setText(data.getBind());
            this.bindCarTxt.setText(data.getCar());


            // A flag of 1 means the task is still open, which gives the themed background, an
            // action label and taps allowed. Any other value, including 0, gives the grey done
            // state.
            if (data.getIs_sign() == 1) {
                this.signBtn.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_zhuti_yuan_30));
                this.signBtn.setText("签到");
                this.signBtn.setClickable(true);
            } else {
                this.signBtn.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_grey_yuan_30));
                this.signBtn.setText("已签到");
                // ButterKnife set the click listener in onCreateView. Setting clickable to false
                // after that keeps taps on a grey button from reaching onViewClicked.
                this.signBtn.setClickable(false);
            }
            // Same rule for the car button: 1 shows the go-bind label, and any other value shows
            // it as bound and disables it.
            if (data.getIs_car() == 1) {
                this.bindCarBtn.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_zhuti_yuan_30));
                this.bindCarBtn.setText("前往绑定");
                this.bindCarBtn.setClickable(true);
            } else {
                this.bindCarBtn.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_grey_yuan_30));
                this.bindCarBtn.setText("已绑定");
                this.bindCarBtn.setClickable(false);
            }
            // Same rule again for the oil card button.
            if (data.getIs_oil() == 1) {
                this.bindOilcardBtn.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_zhuti_yuan_30));
                this.bindOilcardBtn.setText("前往绑定");
                this.bindOilcardBtn.setClickable(true);

            } else {
                this.bindOilcardBtn.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_grey_yuan_30));
                this.bindOilcardBtn.setText("已绑定");
                this.bindOilcardBtn.setClickable(false);
            }

        }
    }


    /**
     * Routes taps by view id. The invite and share buttons both open InviteFriendAct, and the
     * detail row opens IntegeraDetailAct.
     */
    @OnClick({R.id.bind_car_btn, R.id.bind_oilcard_btn, R.id.invite_btn, R.id.jifen_detail_view, R.id.recharge_btn, R.id.ic_back, R.id.share_btn, R.id.sign_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_car_btn:
                ActivityUtils.push(getActivity(), AddCarAct.class);
                break;
            case R.id.bind_oilcard_btn:
                ActivityUtils.push(getActivity(), AddOilCardAct.class);
                break;
            case R.id.invite_btn:
                ActivityUtils.push(getActivity(), InviteFriendAct.class);
                break;
            case R.id.jifen_detail_view:
                ActivityUtils.push(getActivity(), IntegeraDetailAct.class);
                break;
            case R.id.recharge_btn:
                ActivityUtils.push(getActivity(), OilCardPackageAct.class);
                break;
            // Back closes this screen instead of opening another one.
            case R.id.ic_back:
                ActivityUtils.pop(getActivity());
                break;
            case R.id.share_btn:
                ActivityUtils.push(getActivity(), InviteFriendAct.class);
                break;
            case R.id.sign_btn:
                ActivityUtils.push(getActivity(), SignAct.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
