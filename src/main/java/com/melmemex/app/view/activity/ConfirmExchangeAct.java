/*
 * Shows an order for one product spec before payment. onCreate reads the product, spec and
 * starting quantity from the intent and posts order_confirm. Its reply sets the price, postage,
 * spec id and points, and draws the product. The quantity buttons and the address picker update
 * this state, and confirm builds a ProductOrderInfo from it and passes it to PayAct. Confirm is
 * refused until the reply has set specId and an address has been picked.
 */
package com.melmemex.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmemex.app.GlideApp;
import com.melmemex.app.R;
import com.melmemex.app.bean.ProductOrderInfo;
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
 * 确认订单: the product ("product_id") in the chosen spec ("spec_key"), its quantity ("num"), a
 * delivery address and a remark; paying opens PayAct with the order as "orderInfo".
 */
public class ConfirmExchangeAct extends AppCompatActivity implements View.OnClickListener {
    /**
     * The request code that matches the address picker's result in onActivityResult.
     */
    private static final int ADDRESS = 1;
    private String productId;
    private String specKey;
    /**
     * Starts at the "num" extra, or 1 when it is missing. The minus button never takes it below 1.
     */
    private int num;
    private double price;
    private double postage;
    /**
     * Null until the order_confirm reply arrives; confirm uses this to tell whether the product
     * data has loaded.
     */
    private String specId;
    /**
     * Sent as the points value if the reply never sets one.
     */
    private String integral = "0";
    private String addrId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_exchange);
        ((TextView) findViewById(R.id.title_name)).setText("确认订单");
        // String.valueOf accepts the id whether the extra was put as a number or as a string.
        productId = String.valueOf(getIntent().getExtras().get("product_id"));
        specKey = getIntent().getStringExtra("spec_key");
        num = getIntent().getIntExtra("num", 1);
        findViewById(R.id.ic_back).setOnClickListener(this);
        findViewById(R.id.address_view).setOnClickListener(this);
        findViewById(R.id.sub_btn).setOnClickListener(this);
        findViewById(R.id.add_btn).setOnClickListener(this);
        findViewById(R.id.confirm_btn).setOnClickListener(this);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/shop/order_confirm", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("id", productId);
        request.add("key_id", specKey);
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                JSONObject data = jsonObject.optJSONObject("data");
                // A non-200 code or a missing data object shows the server message and leaves the
                // price fields unset.
                if (jsonObject.optInt("code") != 200 || data == null) {
                    AppTools.toast(jsonObject.optString("message"));
                    return;
                }
                price = data.optDouble("price");
                postage = data.optDouble("postage");
                specId = data.optString("spec_id");
                integral = data.optString("integral");
                ((TextView) findViewById(R.id.product_name)).setText(data.optString("title"));
                ((TextView) findViewById(R.id.spec_info)).setText(data.optString("spec_name"));
                ((TextView) findViewById(R.id.product_price)).setText("￥" + AppTools.scienceTurnNum(price));
                GlideApp.with(ConfirmExchangeAct.this).load(data.optString("cover")).error(R.mipmap.product_null_icon)
                        .into((ImageView) findViewById(R.id.product_img));
                // Draws the quantity and total now that price and postage are known.
                showTotal();
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                AppTools.toast("网络异常");
            }
        }, true, true);
    }

    /**
     * The total is price times quantity plus postage, added once: price 12.5, num 3 and postage 10
     * give 47.5.
     */
    private void showTotal() {
        ((TextView) findViewById(R.id.num_txt)).setText(String.valueOf(num));
        ((TextView) findViewById(R.id.postage_txt)).setText("运费：￥" + AppTools.scienceTurnNum(postage));
        ((TextView) findViewById(R.id.money_all)).setText("合计：￥" + AppTools.scienceTurnNum(price * num + postage));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.address_view:
                // The select flag asks the address list to return a choice, which arrives in
                // onActivityResult.
                startActivityForResult(new Intent(this, ConsigeeAddressListAct.class).putExtra("select", true), ADDRESS);
                break;
            case R.id.sub_btn:
                if (num > 1) {
                    num--;
                    showTotal();
                }
                break;
            case R.id.add_btn:
                // No upper limit is applied to the quantity here.
                num++;
                showTotal();
                break;
            case R.id.confirm_btn:
                if (specId == null) {
                    AppTools.toast("商品信息加载中");
                } else if (StringUtil.isEmpty(addrId)) {
                    AppTools.toast("请选择收货地址");
                } else {
                    toPay();
                }
                break;
        }
    }

    private void toPay() {
        ProductOrderInfo info = new ProductOrderInfo();
        info.setPid(productId);
        info.setSpec_id(specId);
        info.setPrice(AppTools.scienceTurnNum(price));
        info.setNum("" + num);
        info.setPostage(AppTools.scienceTurnNum(postage));
        // The money sent to PayAct is computed the same way as the total shown on screen.
        info.setMoney(AppTools.scienceTurnNum(price * num + postage));
        // No coupon is applied on this screen, so the coupon id is empty.
        info.setCoupon_id("");
        info.setIntegral(integral);
        info.setAddr_id(addrId);
        EditText remark = findViewById(R.id.remark_edit);
        info.setRemark(remark.getText().toString().trim());
        ActivityUtils.push(this, PayAct.class, new Intent().putExtra("orderInfo", info));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick keeps the address chosen earlier.
        if (requestCode == ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            addrId = data.getStringExtra("addr_id");
            ((TextView) findViewById(R.id.address_txt)).setText(data.getStringExtra("address"));
        }
    }
}
