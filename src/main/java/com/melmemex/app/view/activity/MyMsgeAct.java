/*
 * Shows a messages screen with four summary rows and fetches their preview texts from the server
 * once, when the screen is created. onCreate inflates the layout and binds the views before
 * callHttp, because the response handler writes into the bound TextViews. Tapping a row opens
 * either XitongGonggaoAct or MessageActivity with an int extra that tells the two rows sharing a
 * screen apart. The back control closes the screen.
 */
package com.melmemex.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMsgeAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tz_content)
    TextView tzContent;
    @BindView(R.id.tz_view)
    RelativeLayout tzView;
    @BindView(R.id.gg_content)
    TextView ggContent;
    @BindView(R.id.gg_view)
    RelativeLayout ggView;
    @BindView(R.id.bz_content)
    TextView bzContent;
    @BindView(R.id.bd_view)
    RelativeLayout bdView;
    @BindView(R.id.zx_content)
    TextView zxContent;
    @BindView(R.id.zx_view)
    RelativeLayout zxView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_msge);
        // Binding must follow setContentView so the ids resolve, and must precede the first use of
        // titleName.
        ButterKnife.bind(this);
        titleName.setText("消息");
        callHttp();
    }

    /**
     * Posts with no parameters under request code 0; only the success callback changes the UI.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/find/message_list", RequestMethod.POST);

        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
				Log.e("消息：", jsonObject.toString());
                // Only code 200 fills the rows; any other code, including a missing one (optInt
                // yields 0), shows the server's message as a toast.
                if (jsonObject.optInt("code") == 200) {
                    try {
                        // getJSONObject throws if "data" is missing or not an object, and the
                        // catch then leaves all four texts unchanged; a missing key inside data
                        // gives optString's empty string and blanks only that row.
                        JSONObject data=jsonObject.getJSONObject("data");
                        tzContent.setText(data.optString("message"));
                        ggContent.setText(data.optString("msg"));
                        bzContent.setText(data.optString("meiti"));
                        zxContent.setText(data.optString("zixun"));
                    } catch (JSONException e) {

                    }


                } else {
                    AppTools.toast(jsonObject.optString("message"));
                }
            }

            // Network failures are ignored, so the rows keep whatever text the layout gave them.
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }
        }, true, false);
    }

    /**
     * These five ids are the views that MyMsgeAct_ViewBinding wires to this method.
     */
    @OnClick({R.id.ic_back, R.id.tz_view, R.id.gg_view, R.id.bd_view, R.id.zx_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            // The two notice rows share XitongGonggaoAct and differ only in news_flag: 1 for
            // tz_view, 2 for gg_view.
            case R.id.tz_view:
                Intent intent = new Intent();
                intent.putExtra("news_flag", 1);
                ActivityUtils.push(this, XitongGonggaoAct.class, intent);
                break;
            case R.id.gg_view:
                Intent intent1 = new Intent();
                intent1.putExtra("news_flag", 2);
                ActivityUtils.push(this, XitongGonggaoAct.class, intent1);
                break;
            // bd_view and zx_view likewise share MessageActivity and pass class_id 1 or 2.
            case R.id.bd_view:
                Intent intent2 = new Intent();
                intent2.putExtra("class_id", 1);
                ActivityUtils.push(this, MessageActivity.class, intent2);
                break;
            case R.id.zx_view:
                Intent intent3 = new Intent();
                intent3.putExtra("class_id", 2);
                ActivityUtils.push(this, MessageActivity.class, intent3);
                break;
        }
    }
}
