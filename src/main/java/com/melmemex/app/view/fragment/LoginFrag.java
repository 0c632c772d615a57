/*
 * Runs a phone-number login with two requests that share objectListener, which branches on the
 * what value. Typing a valid eleven-digit number enables the code button, which starts a 60-second
 * countdown and asks the server for a verification code as request 0. The login button sends the
 * number, the code, and device and app details as request 1. Because callHttp reads the device id,
 * login first checks for phone-state permission on API levels above 22 and continues from
 * onRequestPermissionsResult once it is granted. After a successful login the user flags and info
 * are saved, the gesture-lock setup screen opens and the hosting activity finishes.
 */
package com.melmemex.app.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melmemex.app.R;
import com.melmemex.app.bean.RUserInfoBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.lock.LockSetupActivity;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.SPUtil;
import com.melmemex.app.utils.ToastUtils;
import com.melmemex.app.view.customview.CountDownTimerUtils;
import com.melmemex.app.view.viewholder.Login_frag;
import com.umeng.analytics.AnalyticsConfig;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class LoginFrag extends BasicFragment<Login_frag> {
    /**
     * Replaced by the parsed reply when login succeeds; the empty instance created in
     * onActivityCreated only fills the field until then.
     */
    private RUserInfoBean userInfoBean;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setHeader(true, "登录", null);
        userInfoBean = new RUserInfoBean();
        initView();
    }

    private void initView() {
        // The code button starts disabled, and only EditChangedListener enables it again once a
        // valid number has been typed.
        viewHolder.login_code.setEnabled(false);
        viewHolder.login_et_phone.addTextChangedListener(new EditChangedListener());
        viewHolder.login_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 倒计时秒数
                 */
                CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(viewHolder.login_code, 60000, 1000);
                mCountDownTimerUtils.start();

                // The number is read at click time, so the request carries whatever the field
                // holds at that moment.
                String mobile = viewHolder.login_et_phone.getText().toString().trim();

                final Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest("https://api.fuelcard.example/v1/login/phone_code", RequestMethod.POST);
                //提交参数
                mRequest.add("mobile", mobile);
                CallServer.getRequestInstance().add(getActivity(), 0, mRequest, objectListener, true, true);
            }
        });
        viewHolder.login_tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // READ_PHONE_STATE is a runtime permission from API 23; on older versions it is
                // granted at install time, so callHttp runs directly.
                if (android.os.Build.VERSION.SDK_INT > 22 && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE);
                } else {
                    callHttp();
                }

            }
        });
    }

    /**
     * The request code matched in onRequestPermissionsResult; any other code falls through to the
     * default branch and is only passed on to super.
     */
    private static final int REQUEST_READ_PHONE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_PHONE:
                // An empty grantResults array, which the platform can deliver when the permission
                // request is interrupted, is treated as a denial and shows the retry toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callHttp();
                } else {
                    ToastUtils.showShort("请获取权限后重试!");
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 登录
     */
    private void callHttp() {
        String mobile = viewHolder.login_et_phone.getText().toString().trim();
        String mobile_auth_code = viewHolder.login_et_code.getText().toString().trim();

        // getDeviceId is the call that needs READ_PHONE_STATE, which both paths into this method
        // have checked or obtained beforehand.
        TelephonyManager telephonyMgr = (TelephonyManager)
                getActivity().getSystemService(Context.TELEPHONY_SERVICE);

        String deviceSerialId = telephonyMgr.getDeviceId();
        int phoneSystemVersion = android.os.Build.VERSION.SDK_INT; //系统版本
        int deviceType = 2; //设备类型
        String channel = AnalyticsConfig.getChannel(getContext()); //渠道来源
        String versionName = getString(R.string.version);//版本号
        final Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest("https://api.fuelcard.example/v1/login/login", RequestMethod.POST);
        //提交参数
        mRequest.add("mobile", mobile);
        mRequest.add("mobile_auth_code", mobile_auth_code);
        mRequest.add("deviceSerialId", deviceSerialId);
        mRequest.add("phoneSystemVersion", phoneSystemVersion);
        mRequest.add("deviceType", deviceType);
        mRequest.add("channel", channel);
        mRequest.add("versionName", versionName);
        mRequest.add("invite", viewHolder.login_et_invite.getText().toString());
        // Request id 1 sends this reply to the login branch of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 1, mRequest, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            SharedInfo sharedInfo = SharedInfo.getInstance();
            JSONObject jsonObject = response.get();
            Gson gson = new Gson();
            // The what value picks the branch, 0 for the code request and 1 for login; any other
            // value falls through the switch and is ignored.
            switch (what) {
                case 0:{
                    Log.e("获取验证码", jsonObject.toString());
                    // Success is code 1; for any other code the server's str message is toasted,
                    // and a missing code reads as 0.
                    if (jsonObject.optInt("code") == 1) {
                        Toast.makeText(getContext(), "已发送", Toast.LENGTH_LONG).show();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                }
                case 1: {
                    Log.e("登录", jsonObject.toString());
                    if (jsonObject.optInt("code") == 1) {
                        Toast.makeText(getContext(), "登录成功", Toast.LENGTH_LONG).show();
                        // The whole reply is parsed so that getData() can supply the bank and open
                        // flags that are stored next.
                        userInfoBean = gson.fromJson(jsonObject.toString(), RUserInfoBean.class);
                        Log.e("登录", userInfoBean.toString());
                        // The "bank" and "open" flags and the user info are stored before the lock setup
                        // screen is pushed and this activity finishes.
                        SPUtil.putAndApply(getContext(), "bank", userInfoBean.getData().getIs_bank());
                        SPUtil.putAndApply(getContext(), "open", userInfoBean.getData().getIs_open());
                        sharedInfo.setUserInfoBean(userInfoBean);
                        /**
                         * 登录成功，进入手势密码设置页面
                         */
                        SPUtil.putAndApply(getContext(), "shoushi", true);
                        ActivityUtils.push(getActivity(), LockSetupActivity.class);
                        getActivity().finish();


                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                }
            }
        }

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int
                responseCode, long networkMillis) {

        }
    };

    /**
     * Gates the code button on the phone field: every edit first disables it in beforeTextChanged,
     * and afterTextChanged enables it again only when the trimmed text is exactly 11 characters
     * long and passes AppTools.checkIphoneNumber.
     */
    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            viewHolder.login_code.setEnabled(false);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String number = viewHolder.login_et_phone.getText().toString().trim();
            // Lengths other than 11 leave the button disabled without any message, and only an
            // 11-character number that fails the check shows a toast. For example, typing the 11th
            // digit of a valid number enables the button, and deleting one digit disables it
            // again.
            if (number.length() == 11) {
                if (!AppTools.checkIphoneNumber(number)) {
                    Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_LONG).show();
                } else {
                    viewHolder.login_code.setEnabled(true);
                }
            }
        }
    }
}
