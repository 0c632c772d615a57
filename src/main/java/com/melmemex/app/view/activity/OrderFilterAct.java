/*
 * Shows a filter screen. Its confirm button merges two selection strings into one comma-separated
 * label and returns it, together with countId and levelId, to the calling screen through setResult
 * with code 100, then finishes. The back item only pops the screen. An HTTP listener handles
 * request codes 0 and 1. It shows the server's message when the reply's code is not 1, and a
 * network-error toast on failure.
 */
package com.melmemex.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.StringUtil;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class OrderFilterAct extends AppCompatActivity {

    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;

    /**
     * Read from the "id" extra in onCreate; -1 when the caller supplied none.
     */
    private int id;
    /**
     * Sent back as they stand in the result extras on confirm.
     */
    private String countId = "";
    private String levelId = "";

    /**
     * The two selection parts combined into ids on confirm; an empty string means nothing is
     * chosen for that part.
     */
    String tiXinId = "";
    private String ids = "";
    private String knowledgeId = "";

    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        actionbarTvTitle.setText("筛选");
        id = getIntent().getIntExtra("id", -1);
    }

    @OnClick({R.id.actionbar_ll_left, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ll_left:
                ActivityUtils.pop(this);
                break;
            case R.id.confirm_btn:
                // Joins only the non-empty parts, so the label never starts or ends with a comma:
                // tiXinId "3" and knowledgeId "7" give "3,7", only knowledgeId "7" gives "7", and
                // both empty give "".
                if (StringUtil.isEmpty(tiXinId) && StringUtil.isEmpty(knowledgeId)) {
                    ids = "";
                } else if (StringUtil.isEmpty(tiXinId) && !StringUtil.isEmpty(knowledgeId)) {
                    ids = knowledgeId;
                } else if (!StringUtil.isEmpty(tiXinId) && StringUtil.isEmpty(knowledgeId)) {
                    ids = tiXinId;
                } else {
                    ids = tiXinId + "," + knowledgeId;
                }

                Log.e("====", "ids: " + ids);

                Intent intent = new Intent();
                intent.putExtra("label", ids);
                intent.putExtra("countId", countId);
                intent.putExtra("levelId", levelId);
                // Uses result code 100 rather than RESULT_OK, so the caller must check for 100
                // before reading label, countId and levelId.
                setResult(100, intent);
                finish();
                break;
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Both request codes count a code field of 1 as success and otherwise toast the
            // server's "str" message; optInt yields 0 when code is missing, which therefore counts
            // as failure.
            JSONObject object = response.get();
            Log.e("错题标签", object.toString());

            switch (what) {
                case 0:
                    if (object.optInt("code") == 1) {

                    } else {
                        //处理异常业务，给用户提示
                        AppTools.toast(object.optString("str"));
                    }
                    break;
                case 1:
                    if (object.optInt("code") == 1) {

                    } else {
                        //处理异常业务，给用户提示
                        AppTools.toast(object.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
        }
    };
}
