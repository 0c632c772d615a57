/*
 * Shows one car product's detail screen, keyed by the int "id" extra that onCreate reads. The id
 * is posted to the product-details endpoint and also appended to a details page URL loaded into
 * the embedded WebView. The shared objectListener routes each response by its request code: code 0
 * parses the product into info and fills prices, banner and the scrolling enquiry list, while code
 * 1 handles the low-price enquiry and closes its popup. Three bottom popups (customer service,
 * low-price enquiry, instalment specs) read from info. Choosing an instalment spec opens
 * ConfirmExchangeAct, or the login screen when no user info is stored.
 */
package com.melmemex.app.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.melmemex.app.R;
import com.melmemex.app.bean.CarShopDetailBean;
import com.melmemex.app.bean.ShopDetailSpecBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.PopWindowUtils;
import com.melmemex.app.utils.StringUtil;
import com.melmemex.app.view.adapter.PopFenQiAdapter;
import com.melmemex.app.view.adapter.PopKefuAdapter;
import com.melmemex.app.view.adapter.ShopDetailSpecAdapter;
import com.melmemex.app.view.customview.AutoVerticalView;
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

/**
 * 车辆详情
 */

public class ProductCarDetailAct extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.kefu_btn)
    TextView kefuBtn;
    /**
     * Receives the "name  phone  刚刚咨询" lines built from the enquiry list on a successful code-0
     * response.
     */
    @BindView(R.id.home_auto_view)
    AutoVerticalView home_gonggao_view;
    @BindView(R.id.integral_flybanner)
    FlyBanner integralFlybanner;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_lable)
    TextView productLable;
    @BindView(R.id.zhigong_txt)
    TextView zhigongTxt;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.staging_price)
    TextView stagingPrice;
    @BindView(R.id.market_price)
    TextView marketPrice;
    @BindView(R.id.sell_count)
    TextView sellCount;
    @BindView(R.id.select_spec_view)
    LinearLayout selectSpecView;
    @BindView(R.id.spec_info)
    TextView spec_info;
    /**
     * Shows the product's detail page, loaded from a URL built from id in initWebview.
     */
    @BindView(R.id.product_more_img)
    WebView webview;
    @BindView(R.id.low_price_btn)
    TextView lowPriceBtn;
    @BindView(R.id.detail_btn)
    TextView detail_btn;
    @BindView(R.id.exchange_btn)
    TextView exchangeBtn;
    /**
     * Anchor view for all three popups, which are shown from the bottom against it.
     */
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    /** 轮播图 */
    private List<String> carousel = new ArrayList<>();
    /**
     * Holds the ButterKnife binding so that onDestroy can release the bound views.
     */
    private Unbinder bind;
    /**
     * A new PopWindowUtils is created on every open, so this holds only the most recent
     * customer-service popup.
     */
    PopWindowUtils kefuPop;
    /**
     * Kept as a field so that a successful code-1 response in objectListener can dismiss the
     * enquiry popup.
     */
    PopWindowUtils pricePop;
    PopWindowUtils fenQiPop;
    /**
     * Read by the quantity add/sub handlers in onClick, which parse its trimmed text as an int.
     */
    private EditText input_num_edit;

    /**
     * Product id from the intent, 0 when the extra is absent; it is sent to the detail endpoint
     * and to the WebView URL.
     */
    private int id;
    /**
     * Stays null until the first successful code-0 response, which is why the click handlers and
     * callConsultHttp test it before use.
     */
    private CarShopDetailBean info;
    private TagFlowLayout taglayout;
    private ShopDetailSpecBean specBean;
    private ShopDetailSpecAdapter specAdapter;
    /**
     * Replaced with the response's spec list only when that list is non-empty; an empty list
     * leaves the previous contents in place.
     */
    List<CarShopDetailBean.DataBean.SpecBean> specList = new ArrayList<>();
    private SuperRecyclerView spec_rcyv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_car_detail);
        // Binding must happen before callHttp and initWebview, because initWebview uses the bound
        // webview at once and the response callback writes to bound views.
        bind = ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", 0);
        callHttp();
        initWebview();
    }

    /**
     * Requests the product details with request code 0, so objectListener handles the reply in its
     * case 0 branch.
     */
    private void callHttp() {
        Request<JSONObject> objectRequest = NoHttp.createJsonObjectRequest("https://api.carmall.example/v1/shop/product_car_details", RequestMethod.POST);
        objectRequest.add("id", id);
        CallServer.getRequestInstance().add(this, 0, objectRequest, objectListener, true, true);
    }

    //商品规格
    private void callSpecHttp() {
        Request<JSONObject> objectRequest = NoHttp.createJsonObjectRequest("https://api.carmall.example/v1/shop/product_car_details", RequestMethod.POST);
        objectRequest.add("id", id);
        CallServer.getRequestInstance().add(this, 1, objectRequest, objectListener, true, false);
    }

    /**
     * The single listener for every request in this screen; the what argument is the request code
     * passed to CallServer and selects the branch.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品详情:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only a body whose "code" field is 200 counts as success; any other value
                    // shows the server's "message" field as a toast.
                    if (jsonObject.optInt("code") == 200) {
                        info = gson.fromJson(jsonObject.toString(), CarShopDetailBean.class);
                        // initData runs before the spec and enquiry lists are read, so the price
                        // labels and banner are filled first from the same parsed info.
                        initData();

                        if (info.getData().getSpec().size() > 0) {
                            specList.clear();
                            specList.addAll(info.getData().getSpec());
                        }
                        //轮播刚刚咨询
                        if (info.getData().getEnquiry().size() > 0) {
                            List<String> msgList = new ArrayList<>();
                            for (int i = 0; i < info.getData().getEnquiry().size(); i++) {
                                // Each enquiry entry becomes one line of the form name, two
                                // spaces, phone, two spaces, then the fixed suffix, so an entry
                                // with name "A" and phone "123" gives "A  123  刚刚咨询".
                                String msg = info.getData().getEnquiry().get(i).getName() + "  " + info.getData().getEnquiry().get(i).getPhone() + "  刚刚咨询";
                                msgList.add(msg);
                            }
                            home_gonggao_view.setViews(msgList);
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    // Code 1 covers the consult request; on success the price popup is closed and
                    // the server message shown, on failure only the message is shown.
                    if (jsonObject.optInt("code") == 200) {
                        if (pricePop != null) {
                            pricePop.dismiss();
                        }
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network or parse failures for any request code are reported only by toasting the
            // exception message.
            AppTools.toast(exception.getMessage());
        }
    };

    /**
     * Fills the header from info. The displayed price is the down payment plus month times the
     * monthly payment: dis_price "30000", monthly "2000" and month "36" give 30000 + 36 × 2000 =
     * 102000, which is then formatted by AppTools.toWanNumber. The guide price is shown separately
     * as the struck-out market price.
     */
    private void initData() {
        productName.setText(info.getData().getProduct().getTitle());
        // Double.parseDouble and Integer.parseInt throw on null or non-numeric strings, so every
        // one of these four product fields must hold a number.
        String zhidao = AppTools.toWanNumber(Double.parseDouble(info.getData().getProduct().getPrice()));
        double shoufu = Double.parseDouble(info.getData().getProduct().getDis_price());
        double yuegong = Double.parseDouble(info.getData().getProduct().getMonthly());
        int month = Integer.parseInt(info.getData().getProduct().getMonth());
        double carPrice = shoufu + month * yuegong;
        productPrice.setText(AppTools.toWanNumber(carPrice) + "元");
        marketPrice.setText("指导价" + zhidao + "元");
        productLable.setText(info.getData().getProduct().getDescription());
        //分期价格装换
        if (info.getData().getSpec().size() > 0) {
            String stPrice = AppTools.toWanNumber(Double.parseDouble(info.getData().getSpec().get(0).getPrice()));
            stagingPrice.setText(stPrice + "元");
        }

        // setFlags replaces the paint's whole flag set, so only strike-through and anti-aliasing
        // remain set on the market price text.
        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线

        if (info.getData() != null && info.getData().getProduct().getPics().size() > 0) {
            // The carousel field is replaced by the response's picture list itself, and the banner
            // is started only when that list has entries.
            carousel = info.getData().getProduct().getPics();
            initBanner();
        }
    }

    /**
     * Hands the URL list to FlyBanner, starts auto-play and shows the page dots; an empty carousel
     * leaves the banner untouched.
     */
    private void initBanner() {
        if (carousel.size() > 0) {
            integralFlybanner.setImagesUrl(carousel);
            integralFlybanner.startAutoPlay();
            integralFlybanner.setPointsIsVisible(true);
        }
    }

    /**
     * The detail and exchange buttons take identical paths: both need a loaded info with at least
     * one spec before the instalment popup opens.
     */
    @OnClick({R.id.detail_btn, R.id.exchange_btn, R.id.ic_back, R.id.kefu_btn, R.id.low_price_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_btn:
                if (info == null) {
                    AppTools.toast("规格不存在");
                } else if (info.getData().getSpec().size() == 0) {
                    AppTools.toast("暂无规格");
                } else {//分期购
                    showFenQiPop();
                }

                break;

            case R.id.exchange_btn:
                if (info == null) {
                    AppTools.toast("规格不存在");
                } else if (info.getData().getSpec().size() == 0) {
                    AppTools.toast("暂无规格");
                } else {
                    showFenQiPop();
                }
                break;
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            // When info has not loaded yet the customer-service button does nothing, not even a
            // toast.
            case R.id.kefu_btn:
                if (info != null) {
                    if (info.getData().getService().size() == 0) {
                        AppTools.toast("暂无客服");
                    } else {//客服
                        showKefuPop();
                    }
                }
                break;
            // The enquiry popup opens without checking info; callConsultHttp does that check when
            // the form is submitted.
            case R.id.low_price_btn:
                //最低优惠价
                showLowPricePop();
                break;
        }
    }


    /**
     * Builds a new bottom popup from pop_kefu_view. The content callback copies the service
     * strings from info into a non-refreshing, non-paging list, and both exit and confirm simply
     * dismiss it.
     */
    private void showKefuPop() {
        kefuPop = new PopWindowUtils(this);
        kefuPop.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, final PopWindowUtils popWindow) {
                kefuPop.setOutsideTouchable(true);
                kefuPop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                SuperRecyclerView pop_recyview = contentView.findViewById(R.id.pop_recyview);
                List<String> stringList = new ArrayList<>();
                if (info!=null){
                    if (info.getData().getService().size() > 0) {
                        for (int i = 0; i < info.getData().getService().size(); i++) {
                            stringList.add(info.getData().getService().get(i));
                        }
                    }
                }
                PopKefuAdapter popKefuAdapter = new PopKefuAdapter(ProductCarDetailAct.this, stringList);
                pop_recyview.setLayoutManager(new LinearLayoutManager(ProductCarDetailAct.this));
                pop_recyview.setRefreshEnabled(false);
                pop_recyview.setLoadMoreEnabled(false);
                pop_recyview.setAdapter(popKefuAdapter);
                popKefuAdapter.notifyDataSetChanged();

                contentView.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        kefuPop.dismiss();
                    }
                });
                contentView.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        kefuPop.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_kefu_view).showBottom(ll_layout);
    }

    //最低优惠价
    private void showLowPricePop() {
        // Builds the enquiry form popup from pop_price_view. It is focusable so its two EditTexts
        // can take input.
        pricePop = new PopWindowUtils(this);
        pricePop.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @SuppressLint("WrongConstant")
            @Override
            public void getContentView(View contentView, final PopWindowUtils popWindow) {
                pricePop.setOutsideTouchable(true);
                pricePop.setFocusables(true);
                pricePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                pricePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                pricePop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                final EditText edit_name = contentView.findViewById(R.id.edit_name);
                final EditText edit_phone = contentView.findViewById(R.id.edit_phone);
                contentView.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pricePop.dismiss();
                    }
                });
                // Confirm does not dismiss the popup; it stays open so that a validation toast
                // leaves the entered text in place, and it is closed only by a successful code-1
                // response.
                contentView.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //咨询

                        callConsultHttp(edit_name.getText().toString(), edit_phone.getText().toString());
                    }
                });
            }
        }).setConView(R.layout.pop_price_view).showBottom(ll_layout);
    }

    /**
     * Checks run in a fixed order and the first failure wins: no stored user opens the login
     * screen, then an empty name, then an empty phone, then missing product data each show a
     * toast. For example, a logged-in user with an empty name sees the name prompt, and no request
     * is sent.
     */
    private void callConsultHttp(String name, String phone) {
        if (SharedInfo.getInstance().getUserInfoBean() == null) {
            //未登录
            ActivityUtils.push(this, LoginActYiJian.class);
        } else if (StringUtil.isEmpty(name)) {
            AppTools.toast("请输入您的姓名");
        } else if (StringUtil.isEmpty(phone)) {
            AppTools.toast("请输入您的手机号码");
        } else if (info == null || info.getData() == null) {
            AppTools.toast("商品异常");
        } else {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.carmall.example/v1/user/product_enquiry", RequestMethod.POST);
            // Sends the stored uid and token together with the form fields and the product's title
            // and id, so the enquiry is tied to both the user and this product.
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("phone", phone);
            request.add("pro_name", info.getData().getProduct().getTitle());
            request.add("pid", info.getData().getProduct().getId());
            request.add("name", name);
            // Request code 1 routes the reply to objectListener's case 1, which dismisses pricePop
            // on a 200 code.
            CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
        }

    }


    //分期购
    private void showFenQiPop() {
        // Lists info's specs with PopFenQiAdapter. The callers open this popup only after checking
        // that info is loaded and has at least one spec, because the adapter reads
        // info.getData().getSpec() directly.
        fenQiPop = new PopWindowUtils(this);
        fenQiPop.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, final PopWindowUtils popWindow) {
                fenQiPop.setOutsideTouchable(true);
                fenQiPop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                //初始化属性
                SuperRecyclerView pop_fenqi_recyview = contentView.findViewById(R.id.pop_fenqi_recyview);
                PopFenQiAdapter popFenQiAdapter = new PopFenQiAdapter(ProductCarDetailAct.this, info.getData().getSpec());
                pop_fenqi_recyview.setLayoutManager(new LinearLayoutManager(ProductCarDetailAct.this));
                pop_fenqi_recyview.setRefreshEnabled(false);
                pop_fenqi_recyview.setLoadMoreEnabled(false);
                popFenQiAdapter.setOnItemClickListener(new PopFenQiAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        // The popup is dismissed before the login check, so it closes whether the
                        // user goes to login or to confirmation.
                        fenQiPop.dismiss();
                        if (SharedInfo.getInstance().getUserInfoBean() == null) {
                            //未登录
                            ActivityUtils.push(ProductCarDetailAct.this, LoginActYiJian.class);
                        } else {
                            Intent intent = new Intent();
                            // The spec key is passed as a String and the quantity is fixed at 1;
                            // the clicked position i indexes the same spec list the adapter
                            // displays.
                            intent.putExtra("spec_key", "" + info.getData().getSpec().get(i).getKey());
                            intent.putExtra("product_id", info.getData().getSpec().get(i).getProduct_id());
                            intent.putExtra("num", 1);
                            ActivityUtils.push(ProductCarDetailAct.this, ConfirmExchangeAct.class, intent);
                        }
                    }
                });

                pop_fenqi_recyview.setAdapter(popFenQiAdapter);
                popFenQiAdapter.notifyDataSetChanged();

            }
        }).setConView(R.layout.pop_fenqi_view).showBottom(ll_layout);
    }


    //详情
    private void initWebview() {
        // The page URL is the fixed base with the id appended, so a missing extra loads the page
        // for id 0.
        String url = "https://api.carmall.example/v1/shop/details_content?id=" + id;
        webview.loadUrl(url);
        webview.getSettings().setJavaScriptEnabled(true);
        WebSettings setting = webview.getSettings();
        setting.setSupportZoom(true); //设置缩放
        setting.setBuiltInZoomControls(false); //是否使用内置缩放机制

        // Wide viewport together with overview mode shrinks the page to the screen width; zoom is
        // allowed but the built-in zoom controls are off.
        setting.setUseWideViewPort(true); //将图片调整到适合webview的大小
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        //设置返回键可用
        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
                    webview.goBack();
                    return true;
                }
                return false;
            }
        });

        webview.setWebViewClient(new MyWebViewClient());

    }


    /**
     * Quantity handlers: add increments the parsed number, and sub decrements but writes the
     * result only when it is still at least 1, so "1" stays "1". Empty text shows a prompt
     * instead, and non-digit text makes Integer.parseInt throw.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_btn:
                if (StringUtil.isEmpty(input_num_edit.getText().toString().trim())) {
                    AppTools.toast("请输入数量");
                } else {
                    int count = Integer.parseInt(input_num_edit.getText().toString().trim());
                    count++;
                    input_num_edit.setText(count + "");
                }

                break;
            case R.id.sub_btn:
                if (StringUtil.isEmpty(input_num_edit.getText().toString().trim())) {
                    AppTools.toast("请输入数量");
                } else {
                    int count = Integer.parseInt(input_num_edit.getText().toString().trim());
                    count--;
                    if (count >= 1) {
                        input_num_edit.setText(count + "");
                    }
                }
                break;
        }
    }


    /**
     * Returning true from shouldOverrideUrlLoading keeps the WebView from following links clicked
     * inside the page. Returning null from shouldInterceptRequest leaves every resource to load
     * normally.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        //拦截页面内跳转
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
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
            return null;
        }
    }

    /**
     * Unbinding after super.onDestroy releases the ButterKnife view references held by this
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
