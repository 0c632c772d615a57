/*
 * Routes to a product screen. It takes a product id from the intent, asks the server for the
 * product's details, opens one of two detail activities depending on the returned product type,
 * and then closes itself. All the work happens in the response callback of the single POST request
 * sent from onCreate; this layout is on screen while the request is pending. The error paths (a
 * server code other than 200, an exception while parsing or routing, or a failed request) also end
 * by finishing the activity.
 */
package com.melmemex.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.melmemex.app.R;
import com.melmemex.app.bean.CarShopDetailBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class ProductMiddleActivity extends AppCompatActivity {
    private int id;//商品id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_middle);
        // Defaults to 0 when the extra is missing, and 0 is then sent to the server unchanged.
        id = getIntent().getIntExtra("id", 0);
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/shop/product_car_details", RequestMethod.POST);
        // The same id is forwarded unchanged to whichever detail screen is opened.
        request.add("id", id);
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                Log.e("商品详情:", jsonObject.toString());
                Gson gson = new Gson();
                try {
                    // optInt yields 0 when code is absent, which leads to the else branch.
                    if (jsonObject.optInt("code") == 200) {
                        CarShopDetailBean info = gson.fromJson(jsonObject.toString(), CarShopDetailBean.class);
                        if (info != null) {
                            // A mold_type of 1 selects the car product screen; any other value,
                            // including 0, selects ProductDetailAct.
                            if (info.getData().getProduct().getMold_type() == 1) {
                                Intent intent = new Intent();
                                intent.putExtra("id", id);
                                ActivityUtils.push(ProductMiddleActivity.this, ProductCarDetailAct.class, intent);
                                // Finishing after the push removes this screen from the back
                                // stack, so Back from the detail screen skips it.
                                ProductMiddleActivity.this.finish();
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("id", id);
                                ActivityUtils.push(ProductMiddleActivity.this, ProductDetailAct.class, intent);
                                ProductMiddleActivity.this.finish();
                            }

                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        ProductMiddleActivity.this.finish();
                    }
                } catch (Exception e) {
                    // Catches failures such as a missing data or product object in the reply,
                    // which would throw from the getter chain above.
                    ProductMiddleActivity.this.finish();
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // Shows the network error's message, then closes because there is no product type
                // to route by.
                AppTools.toast(exception.getMessage());
                ProductMiddleActivity.this.finish();
            }
        }, true, false);
    }
}
