/*
 * Adds a car or edits one. A MyCarListBean.DataBean in the "carInfo" extra switches the title to
 * editing, fills the four fields and makes save send that car's id; without it the id sent is
 * empty. Saving checks that all four fields hold non-blank text and posts them with the login
 * token. The server's message is toasted, and the screen closes only when the code is 200.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.bean.MyCarListBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 添加车辆: plate (region and number), engine number and frame number; with a "carInfo" extra it
 * edits that car.
 */
public class AddCarAct extends AppCompatActivity {
    /**
     * Null in add mode. It is read once in onCreate and used again by save for the id.
     */
    private MyCarListBean.DataBean car;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);
        car = (MyCarListBean.DataBean) getIntent().getSerializableExtra("carInfo");
        ((TextView) findViewById(R.id.title_name)).setText(car == null ? "添加车辆" : "修改车辆");
        if (car != null) {
            field(R.id.region).setText(car.getRegion());
            field(R.id.car_number).setText(car.getCar_number());
            field(R.id.engineno).setText(car.getEngineno());
            field(R.id.classno).setText(car.getClassno());
        }
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(AddCarAct.this);
            }
        });
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * findViewById's generic return type lets this hand back an EditText without a cast.
     */
    private EditText field(int id) {
        return findViewById(id);
    }

    private void save() {
        // The first blank field stops the save with a single toast, so no request goes out with
        // missing data.
        for (int id : new int[]{R.id.region, R.id.car_number, R.id.engineno, R.id.classno}) {
            if (StringUtil.isEmpty(field(id).getText().toString())) {
                AppTools.toast("请填写完整的车辆信息");
                return;
            }
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.carapp.example/v1/user/add_car", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("id", car == null ? "" : car.getId());
        request.add("region", field(R.id.region).getText().toString().trim());
        // The plate number is trimmed and upper-cased, so "ab123" is sent as "AB123".
        request.add("car_number", field(R.id.car_number).getText().toString().trim().toUpperCase());
        request.add("engineno", field(R.id.engineno).getText().toString().trim());
        request.add("classno", field(R.id.classno).getText().toString().trim());
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                // The message is toasted for success and failure codes alike, so the user sees why
                // a save was refused.
                AppTools.toast(jsonObject.optString("message"));
                if (jsonObject.optInt("code") == 200) {
                    ActivityUtils.pop(AddCarAct.this);
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // A network failure leaves the screen open with its input, so the user can try
                // again.
                AppTools.toast("网络异常");
            }
        }, true, true);
    }
}
