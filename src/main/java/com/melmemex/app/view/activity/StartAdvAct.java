/*
 * Shows a startup advertisement with a skip countdown, then opens MainActivity. onCreate goes
 * fullscreen, posts to the startup endpoint and wires the clicks. The reply picks the picture and
 * the countdown length, then starts the one shared Timer, which ticks once a second on the UI
 * thread. A tap on the picture is routed by jumpEvent from the ad's type and app_type, with login
 * checks, while next_btn skips straight to MainActivity. onDestroy cancels and nulls timer and
 * timerTask, and the HTTP callbacks treat a null timer as a closed screen.
 */
package com.melmemex.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melmemex.app.MainActivity;
import com.melmemex.app.R;
import com.melmemex.app.bean.StartAppBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.MyApplication;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.SPUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class StartAdvAct extends Activity {
    //点击跳转相关参数
    int type;
    /**
     * Route fields filled by jumpEvent from the tapped startup entry; they keep their last values
     * between calls.
     */
    int app_type;
    String url;
    String title;
    int bannerId;

    @BindView(R.id.qidongye)
    ImageView qidongye;
    @BindView(R.id.exit_btn)
    ImageView exit_btn;
    @BindView(R.id.next_btn)
    LinearLayout next_btn;
    @BindView(R.id.time_txt)
    TextView time_txt;
    Timer timer = new Timer();
    /**
     * Seconds left; replaced by the server's seconds or by 3 before the countdown starts.
     */
    int time = 5;
    /**
     * Parsed reply; stays null unless the reply carried code 200, and picture taps do nothing
     * while it is null.
     */
    private StartAppBean info;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adv_view);
        ButterKnife.bind(this);
        changeWindows();
        callHttp();
        initEvent();
    }

    private void callHttp() {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest("https://api.fuel-app.example/v1/index/startup_homepage", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, mRequest, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                // Skipped or left before the reply: onDestroy has dropped the timer.
                if (timer == null) {
                    return;
                }
                JSONObject jsonObject = response.get();
                Log.e("启动页:", jsonObject.toString());
                Gson gson = new Gson();
                // Success here means code 200; any other code falls back to the bundled picture
                // and 3 seconds.
                if (jsonObject.optInt("code") == 200) {
                    info = gson.fromJson(jsonObject.toString(), StartAppBean.class);
                    // Only the first startup entry is shown, and the picture tap calls jumpEvent
                    // with position 0 to match it.
                    if (info.getData().getStartup().size() > 0) {
                        String picUrl = info.getData().getStartup().get(0).getImages();
                        time = info.getData().getSeconds();
                        Glide.with(StartAdvAct.this).load(picUrl).
                                into(qidongye);
                        // Each reply path schedules timerTask exactly once, first after 1000 ms
                        // and then every 1000 ms; a TimerTask cannot be scheduled a second time.
                        timer.schedule(timerTask, 1000, 1000);
                    } else {
                        time = 3;
                        timer.schedule(timerTask, 1000, 1000);
                        qidongye.setImageResource(R.mipmap.qidongye);
                    }
                } else {
                    time = 3;
                    timer.schedule(timerTask, 1000, 1000);
                    qidongye.setImageResource(R.mipmap.qidongye);
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                if (timer == null) {
                    return;
                }
                // A network failure takes the same fallback as a non-200 reply: 3 seconds and the
                // bundled image.
                time = 3;
                timer.schedule(timerTask, 1000, 1000);
                qidongye.setImageResource(R.mipmap.qidongye);
            }
        }, true, false);
    }


    private void initEvent() {
        qidongye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The guard skips taps before a successful reply. An empty startup list makes
                    // get(0) throw, and the empty catch absorbs that, so the tap does nothing.
                    if (info != null && info.getData().getStartup() != null) {
                        jumpEvent(1, 0);
                    }
                } catch (Exception e) {

                }
            }
        });

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip: open MainActivity and finish this screen; onDestroy then stops the timer.
                ActivityUtils.push(StartAdvAct.this, MainActivity.class);
                finish();
            }
        });
    }

    //跳转到另一页面事件
    private void jumpEvent(int intentType, int position) {
        // intentType 1 reloads the route fields from the startup entry at position; any other
        // value reuses the fields from the previous call.
        if (intentType == 1) {
            //取轮播的地址值
            url = info.getData().getStartup().get(position).getUrl();
            //1.是跳到外部网站，2.跳到应用内页面，3.跳到详情
            type = info.getData().getStartup().get(position).getType();
            app_type = info.getData().getStartup().get(position).getApp_type();
            title = info.getData().getStartup().get(position).getTitle();
            bannerId = info.getData().getStartup().get(position).getId();
        }
        // No branch finishes this activity or stops the timer, so the countdown keeps running
        // behind the opened page and still ends by pushing MainActivity.
        if (type == 1) {
            // 判断type,跳到不同的网页
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            ActivityUtils.push(StartAdvAct.this, WebViewMarkAct.class, intent);
        } else if (type == 2) {
            //按app_type跳到应用内页面，未登录时先跳到登录页
            if (app_type == 1) {
                // app_type 1 stores 4 under "home" with SPUtil before opening MainActivity;
                // app_type 2 opens MainActivity without it.
                SPUtil.putAndApply(NoHttp.getContext(), "home", 4);
                ActivityUtils.push(StartAdvAct.this, MainActivity.class);
            } else if (app_type == 2) {
                ActivityUtils.push(StartAdvAct.this, MainActivity.class);
            } else if (app_type == 3) {
                // From here on each app_type checks isLand, and when it is false the user goes to
                // LoginActYiJian instead of the target page. app_type 6 is the exception: it opens
                // RegistAct when signed out and shows a toast when signed in.
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(StartAdvAct.this, LoginActYiJian.class);
                } else {
                    ActivityUtils.push(StartAdvAct.this, SignAct.class);
                }
            } else if (app_type == 4) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(StartAdvAct.this, LoginActYiJian.class);
                } else {
                    ActivityUtils.push(StartAdvAct.this, MyRewardAct.class);
                }

            } else if (app_type == 5) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(StartAdvAct.this, LoginActYiJian.class);
                } else {
                    ActivityUtils.push(StartAdvAct.this, OilCardPackageAct.class);
                }

            } else if (app_type == 6) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(StartAdvAct.this, RegistAct.class);
                } else {
                    AppTools.toast("您已登录");
                }

            } else if (app_type == 7) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(StartAdvAct.this, LoginActYiJian.class);
                } else {
                    ActivityUtils.push(StartAdvAct.this, GetOilCardAct.class);
                }

            } else if (app_type == 8) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(StartAdvAct.this, LoginActYiJian.class);
                } else {
                    ActivityUtils.push(StartAdvAct.this, OilCardPackageAct.class);
                }

            } else if (app_type == 9) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(StartAdvAct.this, LoginActYiJian.class);
                } else {
                    ActivityUtils.push(StartAdvAct.this, OilCardStraightAct.class);
                }

            } else if (app_type == 10) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(StartAdvAct.this, LoginActYiJian.class);
                } else {
                    ActivityUtils.push(StartAdvAct.this, PhoneChargeAct.class);
                }
            } else if (app_type == 11) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(StartAdvAct.this, LoginActYiJian.class);
                } else {
                    ActivityUtils.push(StartAdvAct.this, RevenueCenterActivity.class);
                }
            } else if (app_type == 12) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(StartAdvAct.this, LoginActYiJian.class);
                } else {
                    ActivityUtils.push(StartAdvAct.this, InviteFriendAct.class);
                }
            } else if (app_type == 13) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(StartAdvAct.this, LoginActYiJian.class);
                } else {
                    ActivityUtils.push(StartAdvAct.this, IntegeralRecordAct.class);
                }
            }
        } else if (type == 3) {
            //能跳到另一个网页页面
            Intent intent = new Intent();
            // Type 3 ignores the entry url and appends the entry id as the id query parameter; for
            // example, id 12 ends the address with id=12.
            intent.putExtra("url", "https://api.fuel-app.example/v1/index/banner_detali?id=" + bannerId);
            intent.putExtra("title", title);
            ActivityUtils.push(StartAdvAct.this, WebViewMarkAct.class, intent);
        }
    }

    //改变顶部任务栏
    private void changeWindows() {
        // FLAG_FULLSCREEN hides the status bar; it is added only from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    //倒计时，结束后跳到首页
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Timer threads must not touch views, so each tick is posted to the UI thread. Example
            // with time 3: ticks after 1, 2 and 3 seconds show 2, 1 and 0, and at 0 the timer is
            // cancelled and MainActivity opens.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    time--;
                    time_txt.setText(time + "s      跳过");
                    if (time < 1) {
                        timer.cancel();
                        ActivityUtils.push(StartAdvAct.this, MainActivity.class);
                        finish();
                    }
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The task and the timer are cancelled and nulled. The null timer is what the HTTP
        // callbacks check, so a reply arriving after this point is dropped.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
