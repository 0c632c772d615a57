/*
 * Shows one product's details and a bottom popup for picking a spec and a quantity before moving
 * on to exchange confirmation or login. onCreate reads the product id and starts two POST requests
 * that share objectListener, with what 0 for the details and what 1 for the spec data, then loads
 * an HTML description into the WebView. Building the popup captures its views into fields, and the
 * firstOpen and dataUpdate flags tell later spec responses whether those views and the adapter
 * exist to refresh. Tag choices rebuild key_id, which goes out with the next spec request and into
 * the confirm intent.
 */
package com.melmemex.app.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.melmemex.app.GlideApp;
import com.melmemex.app.R;
import com.melmemex.app.bean.ProductDetailBean;
import com.melmemex.app.bean.ShopDetailSpecBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.MyApplication;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.PopWindowUtils;
import com.melmemex.app.utils.StringUtil;
import com.melmemex.app.view.adapter.ShopDetailSpecAdapter;
import com.melmemex.app.view.customview.FlyBanner;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductDetailAct extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.integral_flybanner)
    FlyBanner integralFlybanner;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.market_price)
    TextView marketPrice;
    @BindView(R.id.sell_count)
    TextView sellCount;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_lable)
    TextView productLable;
    @BindView(R.id.select_spec_view)
    LinearLayout selectSpecView;
    @BindView(R.id.product_more_img)
    WebView webview;
    @BindView(R.id.exchange_btn)
    TextView exchangeBtn;
    /**
     * The product id, which is 0 if the intent carries no "id" extra. It is sent in both requests,
     * in the description URL, and in the confirm intent.
     */
    private int id;
    private Unbinder bind;
    private TagFlowLayout taglayout;
    PopWindowUtils popWindowUtils;
    private ShopDetailSpecAdapter specAdapter;
    /**
     * Stays null until a detail response with code 200 arrives. The popup cover loader checks for
     * that null because the two responses can arrive in either order.
     */
    private ProductDetailBean info;
    /**
     * Stays null until a spec response with code 200 arrives. While it is null, the exchange and
     * spec buttons only show a toast.
     */
    private ShopDetailSpecBean specBean;
    @BindView(R.id.spec_info)
    TextView spec_info;
    /**
     * This same list instance is handed to every adapter, so responses clear and refill it in
     * place rather than replace it. That keeps notifyDataSetChanged pointing at the current
     * contents.
     */
    List<ShopDetailSpecBean.DataBean.SpacResBean> specList = new ArrayList<>();
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    /**
     * Set true when the popup content is built and false after a tag click. While it is true, a
     * spec response calls notifyDataSetChanged on the adapter.
     */
    boolean firstOpen;
    boolean dataUpdate;
    /**
     * The selected spec keys joined with underscores. It is empty on the first spec request, then
     * overwritten by each spec response and each tag click.
     */
    String key_id = "";
    private List<String> carousel = new ArrayList<>();
    private SuperRecyclerView spec_rcyv;
    private ImageView pop_product_img;
    private TextView pop_product_price;
    private TextView pop_product_kucun;
    private EditText input_num_edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_product_detail);
        bind = ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", 0);
        // Both requests are queued here without waiting for each other, so the order of their
        // responses is not fixed.
        callHttp();
        callSpecHttp();
        // Runs after ButterKnife.bind, because it dereferences the bound webview field.
        initWebview();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop-service.example/v1/shop/product_details", RequestMethod.POST);
        request.add("id", id);
        // The what value 0 routes this response to the detail branch of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private void callSpecHttp() {
         Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop-service.example/v1/shop/spec_data", RequestMethod.POST);
        request.add("id", id);
        request.add("key_id", key_id);
        // The what value 1 selects the spec branch. The current key_id tells the server which
        // combination to describe.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, false);
    }


    private void initWebview() {
        webview.loadUrl("https://api.shop-service.example/v1/shop/details_content?id=" + id);
        webview.getSettings().setJavaScriptEnabled(true);
        //设置缩放
        WebSettings setting = webview.getSettings();
        setting.setSupportZoom(true); // 设置是否应该支持使用其屏幕缩放控件和手势缩放
        setting.setBuiltInZoomControls(false);//设置是否应使用其内置的缩放机制
        //缩放到适应屏幕
        setting.setUseWideViewPort(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);	        //单列布局
        setting.setLoadWithOverviewMode(true);

        //返回上一个页面
        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // While the page has history, Back steps back inside the WebView. Returning false
                // otherwise lets the activity handle Back normally.
                if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
                    webview.goBack();   //后退
                    return true;    //已处理
                }
                return false;
            }
        });


        webview.setWebViewClient(new MyWebViewClient());

    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true for every URL means taps on links in the description never navigate,
            // so the view keeps showing the first page.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Returning null lets the WebView fetch every resource itself.
            return null;
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Both request codes arrive here, and the switch on what picks how to parse the body.
            JSONObject jsonObject = response.get();
            Log.e("商品详情:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // optInt yields 0 when "code" is absent, so such a body goes to the toast
                    // branch.
                    if (jsonObject.optInt("code") == 200) {
                        info = gson.fromJson(jsonObject.toString(), ProductDetailBean.class);

                        productName.setText(info.getData().getTitle());
                        productPrice.setText("￥" + info.getData().getDis_price());
                        marketPrice.setText("￥" + info.getData().getPrice());
                        // setFlags replaces the paint's flags as a whole, leaving only
                        // strike-through and anti-aliasing.
                        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //给划线的TextView加上中划线
                        sellCount.setText("库存： " + info.getData().getSold_num() + "件");
                        if (info.getData() != null && info.getData().getPics().size() > 0) {
                            // The banner starts only when the detail has at least one picture.
                            // Otherwise the carousel stays as it was.
                            carousel = info.getData().getPics();
                            initBanner();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        specBean = gson.fromJson(jsonObject.toString(), ShopDetailSpecBean.class);
                        // An empty spec list in a response leaves the previous entries untouched
                        // instead of emptying the list.
                        if (specBean.getData().getSpacRes().size() > 0) {
                            specList.clear();
                            specList.addAll(specBean.getData().getSpacRes());
                        }
                        if (firstOpen) {
                            specAdapter.notifyDataSetChanged();
                        }
                        // dataUpdate is only set once the popup views exist, so the pop_* fields
                        // are assigned before they are written here. The cover comes from info, and
                        // shows the error image until the detail response (what 0) has arrived.
                        if (dataUpdate) {
                            pop_product_price.setText("￥" + specBean.getData().getProduct().getPrice());
                            pop_product_kucun.setText("库存" + specBean.getData().getProduct().getStore_count() + "件");
                            GlideApp.with(ProductDetailAct.this)
                                    .load(info == null ? null : info.getData().getCover())
                                    .error(R.mipmap.kongbaiye)
                                    .into(pop_product_img);
                        }
                        // The server's chosen keys become the next key_id. For example,
                        // ["12","35"] gives "12_35", ["7"] gives "7", and an empty list gives "".
                        List<String> keyList = specBean.getData().getProduct().getKey();
                        StringBuffer buffer = new StringBuffer();
                        for (int i =0;i<keyList.size();i++){
                            if (i==keyList.size()-1){
                                buffer.append(keyList.get(i));
                            }else {
                                buffer.append(keyList.get(i)+"_");
                            }
                        }
                        key_id = buffer.toString();


                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failure on either request only shows the exception message, and no field is
            // changed.
            AppTools.toast(exception.getMessage());
        }

        @Override
        public void onStart(int what) {
        }
    };


    private void initBanner() {
        // Both call sites already guarantee a non-empty carousel, so this check only matters for
        // future callers.
        if (carousel.size() > 0) {
            integralFlybanner.setImagesUrl(carousel);
            integralFlybanner.startAutoPlay();
            integralFlybanner.setPointsIsVisible(true);
        }
    }


    /**
     * The exchange and spec-row buttons do the same thing. Each needs a spec response to have
     * succeeded first.
     */
    @OnClick({R.id.ic_back, R.id.select_spec_view, R.id.exchange_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.exchange_btn://兑换
                if (specBean == null) {
                    AppTools.toast("规格不存在");
                    return;
                }
                // showBuyPop must come first, because initSpecAdapter uses spec_rcyv, which is
                // assigned only in the popup's content callback.
                showBuyPop();
                initSpecAdapter();
                break;
            case R.id.select_spec_view:
                if (specBean == null) {
                    AppTools.toast("规格不存在");
                    return;
                }
                showBuyPop();
                initSpecAdapter();
                break;
        }
    }

    private void showBuyPop() {
        // A new popup is built on every open, and the field is replaced. Confirm and exit
        // therefore always dismiss the latest one.
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindowUtils.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popWindowUtils.setFocusables(true);
                firstOpen = true;
                // From here on a spec response also rewrites the popup's price, stock and cover.
                dataUpdate = true;
                popWindowUtils.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                pop_product_img = contentView.findViewById(R.id.product_img);
                pop_product_price = contentView.findViewById(R.id.product_price);
                pop_product_kucun = contentView.findViewById(R.id.product_kucun);
                spec_rcyv = contentView.findViewById(R.id.spec_rcyv);
                TextView sub_btn = contentView.findViewById(R.id.sub_btn);
                TextView add_btn = contentView.findViewById(R.id.add_btn);
                input_num_edit = contentView.findViewById(R.id.input_num_edit);
                TextView confirm_btn = contentView.findViewById(R.id.confirm_btn);
                // The price, stock and cover fill in right away from the last spec response. On a
                // load error this path shows loadfaild_img, while later refreshes in
                // objectListener show kongbaiye.
                if (specBean != null) {
                    pop_product_price.setText("￥" + specBean.getData().getProduct().getPrice());
                    pop_product_kucun.setText("库存" + specBean.getData().getProduct().getStore_count() + "件");
                    GlideApp.with(ProductDetailAct.this)
                            .load(info == null ? null : info.getData().getCover())
                            .error(R.mipmap.loadfaild_img)
                            .into(pop_product_img);
                }
                // These three buttons reach onClick below, which switches on their ids.
                confirm_btn.setOnClickListener(ProductDetailAct.this);
                sub_btn.setOnClickListener(ProductDetailAct.this);
                add_btn.setOnClickListener(ProductDetailAct.this);
                contentView.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popWindowUtils.dismiss();
                    }
                });
            }
        }).setConView(R.layout.buy_pop_view).showBottom(ll_layout);
    }

    private void initSpecAdapter() {
        // A new adapter is built on each open, but it wraps the shared specList.
        specAdapter = new ShopDetailSpecAdapter(this, specList);
        spec_rcyv.setLayoutManager(new LinearLayoutManager(this));
        spec_rcyv.setRefreshEnabled(false);
        spec_rcyv.setLoadMoreEnabled(false);
        specAdapter.setOnItemClickListener(new ShopDetailSpecAdapter.OnItemTagClickListener() {
            @Override
            public void onItemTagClick(String select_id, List<String> keyList) {
                StringBuffer buffer = new StringBuffer();
                // Empty keys are skipped with a toast. For example, ["3","","9"] builds "3_9", and
                // ["3",""] builds "3_" with a trailing underscore. The request is sent either way.
                for (int i =0;i<keyList.size();i++){
                    String key = keyList.get(i);
                    if (!TextUtils.isEmpty(key)){
                        if (i==keyList.size()-1){
                            buffer.append(key);
                        }else {
                            buffer.append(key+"_");
                        }
                    }else {
                        AppTools.toast("请选择对应的属性");
                    }
                }
                key_id = buffer.toString();
                dataUpdate = true;
                // Clearing firstOpen stops the coming spec response from calling
                // notifyDataSetChanged, while dataUpdate still lets it refresh the popup's price
                // and stock.
                firstOpen = false;
                Log.e("=====","key_id: "+key_id);
                // key_id is sent with this request, and the response then replaces key_id with the
                // server's own key list.
                callSpecHttp();
            }
        });
        spec_rcyv.setAdapter(specAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sub_btn:
                if (StringUtil.isEmpty(input_num_edit.getText().toString().trim())) {
                    AppTools.toast("请输入数量");
                    return;
                }
                int subCount = Integer.parseInt(input_num_edit.getText().toString().trim());
                // The count is decremented first and written back only if it is still at least 1.
                // So 3 becomes 2, while 1 stays 1.
                if(--subCount >= 1){
                    input_num_edit.setText(subCount + "");
                }
                break;
            case R.id.add_btn:
                if (StringUtil.isEmpty(input_num_edit.getText().toString().trim())) {
                    AppTools.toast("请输入数量");
                    return;
                }
                int addCount = Integer.parseInt(input_num_edit.getText().toString().trim());
                // The count rises by one with no limit checked here. For example, 4 becomes 5.
                input_num_edit.setText((++addCount) + "");
                break;
            case R.id.confirm_btn:
                if (StringUtil.isEmpty(input_num_edit.getText().toString().trim())) {
                    AppTools.toast("请输入数量");
                    return;
                }
                int num = Integer.parseInt(input_num_edit.getText().toString().trim());
                // A signed-in user gets the popup dismissed and moves on with the spec key,
                // product id and count. Otherwise the login screen opens and the popup stays as it
                // is.
                if (MyApplication.getInstance().isLand) {
                    if (popWindowUtils != null) {
                        popWindowUtils.dismiss();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("spec_key",key_id);
                    intent.putExtra("product_id",id);
                    intent.putExtra("num",num);
                    ActivityUtils.push(this,ConfirmExchangeAct.class,intent);

                } else {
                    ActivityUtils.push(this, LoginActYiJian.class);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This clears the ButterKnife fields after the activity is torn down. It runs once per
        // bind, since a second unbind would throw.
        bind.unbind();
    }
}
