/*
 * Shows a paged, pull-to-refresh list of cars that can be filtered by category, car type, sort
 * order and a search word. On creation it reads the starting filter from the launching Intent. It
 * then sends three POST requests (categories, car types, first product page) through one shared
 * listener that tells the replies apart by request code 1, 2 or 0, and starts a location lookup to
 * show the city. The fields p, id, key, order and search_name hold the current query. Each filter
 * change sets p back to 1 and calls callHttp, and the listener either replaces the list (page 1)
 * or appends to it.
 */
package com.melmemex.app.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.melmemex.app.GlideApp;
import com.melmemex.app.R;
import com.melmemex.app.bean.CarListBean;
import com.melmemex.app.bean.CarTypeBean;
import com.melmemex.app.bean.ProductClassifyBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.LocationUtil;
import com.melmemex.app.utils.PopWindowUtils;
import com.melmemex.app.utils.SPUtil;
import com.melmemex.app.utils.StringUtil;
import com.melmemex.app.view.adapter.CarListAdapter;
import com.melmemex.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CarListAct extends AppCompatActivity {

    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.message_btn)
    ImageView messageBtn;
    @BindView(R.id.cartype_txt)
    TextView cartype_txt;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_view)
    LinearLayout searchView;
    @BindView(R.id.product_select_name)
    TextView product_select_name;
    @BindView(R.id.xiala_icon1)
    ImageView xialaIcon1;
    @BindView(R.id.rb_shop_select)
    LinearLayout rbShopSelect;
    @BindView(R.id.sort_txt)
    TextView sort_txt;
    @BindView(R.id.xiala_icon2)
    ImageView xialaIcon2;
    @BindView(R.id.rb_sort)
    LinearLayout rbSort;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.more_txt)
    TextView sortMoreTxt;
    @BindView(R.id.rb_more)
    LinearLayout rbMore;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rb_cartype)
    LinearLayout rbCartype;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    private CarListAdapter adapter;
    /**
     * Page number sent to the server, starting at 1. Refresh, search and every filter pick set it
     * to 1, load-more raises it by one, and a failed later page lowers it again.
     */
    private int p = 1;
    /**
     * Passed as the last argument of the request-queue call in callHttp. The first load, searches
     * and filter picks set it to true, while pull-to-refresh and load-more set it to false.
     */
    boolean loading = true;
    /**
     * Rows shown by CarListAdapter. The adapter is built on this same list object, so it is
     * changed in place and then notifyDataSetChanged is called.
     */
    List<CarListBean.DataBean.ProBean> mList = new ArrayList<>();
    private CarListBean bean;
    PopWindowUtils popWindowUtils;
    PopWindowUtils sortPop;
    PopWindowUtils carTypePop;
    /**
     * Car types from request 2. The car-type popup builds its labels from this list, so a popup
     * row position indexes this list directly.
     */
    List<CarTypeBean.DataBean> carTypeList = new ArrayList<>();
    private ImageView head_img;
    private ProductClassifyBean pclassInfo;
    /**
     * Category names from request 1, in the same order as pclassInfo.getData(), so a row position
     * in the category popup indexes both lists.
     */
    List<String> stringList = new ArrayList<>();
    LocationUtil locationUtil;
    int class_type;
    private int id;
    private String name;
    /**
     * Sort code sent as "order": 0 default, 1 price high to low, 2 price low to high, 3 units
     * sold. It is set from the sort popup's row position.
     */
    private int order = 0;
    private String title = "全部车型";
    int mold_type = 1;
    String search_name = ""; //搜索标题
    /**
     * Empty until a car type is picked, then the chosen type's id as text.
     */
    String key = ""; //车类id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_list_view);
        // Binding must come after setContentView, because the bound views are looked up in the
        // layout that setContentView inflates.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
            // If the Intent has no mold_type extra, the field's starting value of 1 is replaced
            // here by 0.
            mold_type = getIntent().getIntExtra("mold_type", 0);
            class_type = getIntent().getIntExtra("class_type", 0);
            name = getIntent().getStringExtra("name");
            title = getIntent().getStringExtra("title");
            if (!StringUtil.isEmpty(name)) {
                product_select_name.setText(name);
            }
        }
        if (StringUtil.isEmpty(title)) {
            title = "全部车型";
        }
        titleName.setText(title);
        // The category, car-type and product requests go out one after another with request codes
        // 1, 2 and 0. Each reply is routed by that code in objectListener, whatever order the
        // replies come back in.
        callFenleiHttp();
        callCarTypeHttp();
        callHttp();
        // Sets up the adapter and the header banner view head_img, which the code-0 branch of
        // objectListener uses for every product reply.
        initRecycler();
        startLocation();

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it, and
                // any other action returns false so the system handles it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty text just clears search_name and sends no request, so the list keeps
                    // showing the last results until another request goes out.
                    if (StringUtil.isEmpty(searchEdit.getText().toString())) {
                        search_name = "";
                    } else {
                        hideKeyboard(searchEdit);
                        search_name = searchEdit.getText().toString();
                        p = 1;
                        loading = true;
                        callHttp();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds the product query from the current filter fields, with a fixed page size of 15.
     * Request code 0 sends the reply to the list-handling branch of objectListener.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.carmall.example/v1/shop/product_car", RequestMethod.POST);
        request.add("class_id", id);
        request.add("mold_type", mold_type);
        request.add("class_type", class_type);
        request.add("title", search_name);
        request.add("key", key);
        request.add("page", p);
        request.add("order", order);
        request.add("page_size", 15);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);

    }

    private void initRecycler() {
        adapter = new CarListAdapter(this, mList);
        // Pull-to-refresh and load-more are both on. Each gesture ends only when objectListener or
        // onFailed calls completeRefresh or completeLoadMore.
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                // Back to page 1, so the reply replaces mList instead of appending to it.
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                // Example: after pages 1 and 2 have loaded, p becomes 3. If page 3 fails, the
                // listener sets p back to 2.
                p++;
                callHttp();
            }
        });
        // The header is inflated with no parent and added to the adapter before setAdapter. Its
        // head_img is kept so each product reply can show or hide the banner.
        View headview = LayoutInflater.from(this).inflate(R.layout.carlist_head_view, null);
        head_img = headview.findViewById(R.id.head_img);
        adapter.addHeaderView(headview);
        rcyview.setAdapter(adapter);
    }

    @OnClick({R.id.ic_back, R.id.message_btn, R.id.rb_sort, R.id.rb_shop_select, R.id.rb_cartype})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.message_btn: //打电话
                // The phone number comes from SPUtil under "kefu_phone", with "" when it is not
                // stored.
                String phone = (String) SPUtil.get(this, "kefu_phone", "");
                AppTools.callTel(this, phone);
                break;
            case R.id.rb_shop_select: //分类选择
                // The other two popups are closed first, but their open flags are left unchanged.
                if (sortPop != null) {
                    sortPop.dismiss();
                }
                if (carTypePop != null) {
                    carTypePop.dismiss();
                }
                // stringList stays empty until request 1 returns a non-empty category list, so
                // until then a tap only shows a toast.
                if (stringList.size() == 0) {
                    AppTools.toast("暂无数据");
                } else {
                    // classPopClosed, sortPopClosed and carTypePopClosed are true while their popup
                    // is closed. Each tap shows or dismisses that popup and flips the flag. The
                    // other popups are dismissed first so only one stays open.
                    if (classPopClosed) {
                        showShopPop();
                        classPopClosed = false;
                    } else {
                        if (popWindowUtils != null) {
                            popWindowUtils.dismiss();
                        }
                        classPopClosed = true;
                    }
                }
                break;
            case R.id.rb_sort: //排序
                // Same toggle pattern as the category button, but with no empty-data check,
                // because the sort choices are fixed.
                if (popWindowUtils != null) {
                    popWindowUtils.dismiss();
                }
                if (carTypePop != null) {
                    carTypePop.dismiss();
                }
                if (sortPopClosed) {
                    showSortPop();
                    sortPopClosed = false;
                } else {
                    if (sortPop != null) {
                        sortPop.dismiss();
                    }
                    sortPopClosed = true;
                }
                break;
            case R.id.rb_cartype: //车型
                if (popWindowUtils != null) {
                    popWindowUtils.dismiss();
                }
                if (sortPop != null) {
                    sortPop.dismiss();
                }
                // carTypeList is filled only by a successful request 2 that returns data.
                if (carTypeList.size() == 0) {
                    AppTools.toast("暂无车型");
                } else {
                    if (carTypePopClosed) {
                        showCarTypePop();
                        carTypePopClosed = false;
                    } else {
                        if (carTypePop != null) {
                            carTypePop.dismiss();
                        }
                        carTypePopClosed = true;
                    }

                }

                break;


        }
    }

    /**
     * Each flag is true while its popup is treated as closed, and only the taps in onViewClicked
     * change it.
     */
    boolean classPopClosed = true;
    boolean sortPopClosed = true;
    boolean carTypePopClosed = true;

    /**
     * A new popup object is made on every open. Its list and click handler are set up in the
     * content-view callback, and it drops down under the category bar.
     */
    private void showShopPop() {
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindowUtils.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popWindowUtils.setFocusables(true);
                popWindowUtils.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                ListView listview = contentView.findViewById(R.id.listview);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter(CarListAct.this, R.layout.item_text_view, stringList);
                listview.setAdapter(arrayAdapter);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long ids) {
                        // The row position picks the matching entry in pclassInfo.getData(), whose
                        // id becomes class_id for the new page-1 request.
                        id = pclassInfo.getData().get(position).getId();
                        product_select_name.setText(pclassInfo.getData().get(position).getName());
                        p = 1;
                        loading = true;
                        callHttp();
                    }
                });
            }
        }).setConView(R.layout.shop_select_pop_view).showDropDown(rbShopSelect);
    }

    /**
     * One listener serves all three request codes. Code 0 fills the car list and header, code 1
     * fills the category names, and code 2 fills the car types.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {

            JSONObject jsonObject = response.get();
            Log.e("全部车型", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // A reply counts as a success only when its JSON "code" field is 200, and any
                    // other value shows the reply's "message" as a toast.
                    if (jsonObject.optInt("code") == 200) {
                        bean = gson.fromJson(jsonObject.toString(), CarListBean.class);
                        if (null != rcyview) {
                            // After a successful list load, any open popup is dismissed, so a
                            // filter pick closes its popup once the new data arrives.
                            if (null != popWindowUtils) {
                                popWindowUtils.dismiss();
                            }
                            if (null != sortPop) {
                                sortPop.dismiss();
                            }
                            if (null != carTypePop) {
                                carTypePop.dismiss();
                            }
                            // Page 1 replaces the rows and ends a refresh. Later pages append any
                            // rows they contain and end a load-more.
                            if (p == 1) {
                                mList.clear();
                                mList.addAll(bean.getData().getPro());
                                rcyview.completeRefresh();
                            } else {
                                if (bean.getData().getPro().size() > 0) {
                                    mList.addAll(bean.getData().getPro());
                                }
                                rcyview.completeLoadMore();
                            }
                            // The first shop_shang entry's image is loaded into the header with a
                            // round-corner transform of 5. With no entries, the header image is
                            // hidden.
                            if (bean.getData().getShop_shang().size() > 0) {
                                head_img.setVisibility(View.VISIBLE);
                                GlideApp.with(CarListAct.this).load(bean.getData().getShop_shang().get(0).getImages())
                                        .transform(new GlideRoundTransform(CarListAct.this, 5))
                                        .into(head_img);
                            } else {
                                head_img.setVisibility(View.GONE);
                            }

                            // When no rows are left, the empty-state view replaces the list.
                            if (mList.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                rcyview.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                rcyview.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        // The pull ends, and the page that did not come is asked for again next
                        // time.
                        rcyview.completeRefresh();
                        rcyview.completeLoadMore();
                        // Example: if page 3 returns a non-200 code, p drops back to 2. Page 1 is
                        // never lowered.
                        if (p > 1) {
                            p--;
                        }
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        pclassInfo = gson.fromJson(jsonObject.toString(), ProductClassifyBean.class);
                        // The names are rebuilt only when the reply has data. An empty reply keeps
                        // the names already loaded.
                        if (pclassInfo.getData().size() > 0) {
                            stringList.clear();
                            for (int i = 0; i < pclassInfo.getData().size(); i++) {
                                stringList.add(pclassInfo.getData().get(i).getName());
                            }
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 200) {
                        CarTypeBean carTypeInfo = gson.fromJson(jsonObject.toString(), CarTypeBean.class);
                        // As with the categories, an empty reply leaves the car types already
                        // loaded in place.
                        if (carTypeInfo.getData().size() > 0) {
                            carTypeList.clear();
                            carTypeList.addAll(carTypeInfo.getData());
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            if (what == 0) {
                rcyview.completeRefresh();
                rcyview.completeLoadMore();
                if (p > 1) {
                    p--;
                }
            }
        }
    };

    //获取产品分类
    private void callFenleiHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.carmall.example/v1/shop/product_car_cat", RequestMethod.POST);
        // Request code 1, with false as the last queue argument. The reply fills stringList and
        // pclassInfo.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, false);
    }

    //车型类别
    private void callCarTypeHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.carmall.example/v1/shop/product_car_class", RequestMethod.POST);
        // Request code 2, whose reply fills carTypeList.
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, false);
    }

    //排序
    private void showSortPop() {
        // Four fixed labels, each row position mapped directly to an order code. A pick updates
        // the sort label and requests page 1 again.
        sortPop = new PopWindowUtils(this);
        sortPop.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                sortPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                sortPop.setFocusables(true);
                sortPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                ListView listview = contentView.findViewById(R.id.listview);
                List<String> sortList = new ArrayList<>();
                sortList.add("默认排序");
                sortList.add("价格由高到低");
                sortList.add("价格由低到高");
                sortList.add("已售数量");
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter(CarListAct.this, R.layout.item_text_view, sortList);
                listview.setAdapter(arrayAdapter);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            order = 0;
                            sort_txt.setText("默认排序");
                        } else if (position == 1) {
                            order = 1;
                            sort_txt.setText("价格由高到低");
                        } else if (position == 2) {
                            order = 2;
                            sort_txt.setText("价格由低到高");
                        } else {
                            order = 3;
                            sort_txt.setText("已售数量");
                        }
                        p = 1;
                        loading = true;
                        callHttp();
                    }
                });
            }
        }).setConView(R.layout.shop_select_pop_view).showDropDown(rbSort);
    }

    //车型
    private void showCarTypePop() {
        // The popup labels are built fresh from carTypeList each time it opens. A pick sets key
        // and reloads page 1.
        carTypePop = new PopWindowUtils(this);
        carTypePop.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                carTypePop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                carTypePop.setFocusables(true);
                carTypePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                ListView listview = contentView.findViewById(R.id.listview);
                // This local list hides the field of the same name, so the category names in the
                // field are not changed here.
                List<String> stringList = new ArrayList<>();
                stringList.clear();
                for (int i = 0; i < carTypeList.size(); i++) {
                    stringList.add(carTypeList.get(i).getItem());
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter(CarListAct.this, R.layout.item_text_view, stringList);
                listview.setAdapter(arrayAdapter);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        cartype_txt.setText(carTypeList.get(position).getItem());
                        // The type id is turned into a string because key is sent as text.
                        key = carTypeList.get(position).getId() + "";
                        p = 1;
                        loading = true;
                        callHttp();
                    }
                });
            }
        }).setConView(R.layout.shop_select_pop_view).showDropDown(rbCartype);
    }

    /**
     * Starts a location lookup, and the callback writes the located city name into the title bar.
     */
    private void startLocation() {
        locationUtil = new LocationUtil();
        locationUtil.startLocate(this);
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String address, double lat, double lng, AMapLocation aMapLocation) {
                city.setText(aMapLocation.getCity());

            }

        });
    }

    //隐藏键盘
    public void hideKeyboard(View v) {
        // Closes the soft keyboard using the window token of the given view, here the search box.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
