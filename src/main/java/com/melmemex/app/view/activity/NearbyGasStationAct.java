/*
 * Shows a list of nearby gas stations that a server returns for the device's current location,
 * with sort and fuel filters and hand-off to map apps for navigation. The first fix from
 * LocationUtil sends the first request, builds the recycler and its header, and fills in the
 * location text. Later fixes only update the stored coordinates and city. Every reload goes
 * through callHttp, which posts the coordinates, sort status and fuel type. objectListener then
 * refills mList and ends the refresh indicator. An item's map control opens a bottom popup that
 * passes the station's coordinates to one of three map apps, if that app is installed.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.melmemex.app.R;
import com.melmemex.app.bean.NearByGasStationBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.GpsUtil;
import com.melmemex.app.utils.LocationUtil;
import com.melmemex.app.utils.MapUtil;
import com.melmemex.app.view.adapter.NearGasStationAdapter;
import com.melmemex.app.view.customview.PopWindowUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NearbyGasStationAct extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    private int page = 1;
    /**
     * Passed as the last argument to CallServer add. Title and filter clicks set it true;
     * pull-to-refresh sets it false. The fuel popup leaves it unchanged.
     */
    boolean isLoading = true;
    /**
     * Handed to the adapter in initRecycler. onSucceed refills it in place with clear and addAll,
     * then calls notifyDataSetChanged.
     */
    List<NearByGasStationBean.DataBean> mList = new ArrayList<>();
    private NearByGasStationBean bean;
    private NearGasStationAdapter adapter;
    /**
     * Null until initRecycler inflates the header view, so it must not be touched before then.
     */
    private TextView location_txt;
    private LocationUtil locationUtil;

    private TextView shortest_filter_btn;
    private TextView price_filter_btn;
    private TextView oil_filter_btn;

    /**
     * Overwritten with the street of each location fix, and shown in the header only after the
     * first fix.
     */
    String city = "杭州";
    double longitude;
    double latitude;
    /**
     * Sort mode sent with each request: 1 after the shortest-distance button, 2 after the price
     * button.
     */
    int status = 1;
    /**
     * Fuel code sent with each request, changed by the fuel popup; "E93" matches the popup's
     * second entry.
     */
    String type = "E93";
    PopWindowUtil menuPop;
    PopWindowUtil mapPop;
    /**
     * Makes the first location fix the only one that triggers setup, so later fixes do not rebuild
     * the list or send new requests.
     */
    private boolean first = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_gas_station);
        ButterKnife.bind(this);
        titleName.setText("附近加油站");
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setImageResource(R.mipmap.shuaxin);
        // This only warns; location is still started, and callHttp checks the same condition again
        // before each request.
        if (!GpsUtil.isOPen(NearbyGasStationAct.this)) {
            AppTools.toast("定位服务没有开启，请在设置中打开定位服务开关");
        }
        initLocation();
    }

    private void initLocation() {
        locationUtil = new LocationUtil();
        locationUtil.startLocate(NearbyGasStationAct.this);//开启定位
        //定位成功回调信息，设置相关消息
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String address, double lat, double lng, AMapLocation aMapLocation) {
                // These are written on every fix, so later refreshes and filter changes send the
                // latest position.
                longitude = lng;
                latitude = lat;
                city = aMapLocation.getStreet();
                Log.e("=====", "city：" + city);
                Log.e("=====", "精度：longitude：" + longitude);
                Log.e("=====", "维度：latitude：" + latitude);
                // initRecycler must run before location_txt.setText, because location_txt is only
                // assigned while the header is inflated there. The response is asynchronous, so
                // the request may be sent before the adapter exists.
                if (first) {
                    callHttp();
                    initRecycler();
                    location_txt.setText(city);
                    first = false;
                }
            }
        });
    }

    /**
     * With location services off, this only toasts and calls completeRefresh so a pull-to-refresh
     * indicator does not keep spinning. Otherwise it posts lon, lat, status and type, and the
     * response arrives in objectListener.
     */
    private void callHttp() {
        if (!GpsUtil.isOPen(NearbyGasStationAct.this)) {
            AppTools.toast("定位服务没有开启，请在设置中打开定位服务开关");
            rcyview.completeRefresh();
        } else {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.fuel-app.example/v1/find/oil_local", RequestMethod.POST);
            request.add("lon", longitude);
            request.add("lat", latitude);
            request.add("status", status);
            request.add("type", type);
            // The request id 0 sends the result to case 0 of onSucceed.
            CallServer.getRequestInstance().add(NearbyGasStationAct.this, 0, request, objectListener, true, isLoading);
        }
    }

    private void initRecycler() {
        adapter = new NearGasStationAdapter(NearbyGasStationAct.this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(NearbyGasStationAct.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);  //设置是否可以下拉刷新
        // Load-more is off, so only pull-to-refresh reaches this listener. Both callbacks reload
        // the same full list with the current filters.
        rcyview.setLoadMoreEnabled(false);
        //默认下拉刷新初始化样式
        rcyview.setRefreshProgressStyle(22);
        //加载更多样式
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {//下拉刷新
                isLoading = false;
                callHttp();
            }

            @Override
            public void onLoadMore() {//加载更多
                isLoading = false;
                callHttp();
            }
        });
        // The header's buttons are wired here to this activity's onClick, because they live in the
        // adapter's header and not in the bound layout.
        View headview = LayoutInflater.from(this).inflate(R.layout.near_gas_station_headview, null);
        location_txt = headview.findViewById(R.id.location_txt);
        TextView recharge_oilfees_btn = headview.findViewById(R.id.recharge_oilfees_btn);
        shortest_filter_btn = headview.findViewById(R.id.shortest_filter_btn);
        price_filter_btn = headview.findViewById(R.id.price_filter_btn);
        oil_filter_btn = headview.findViewById(R.id.oil_filter_btn);
        adapter.addHeaderView(headview);
        recharge_oilfees_btn.setOnClickListener(this);
        shortest_filter_btn.setOnClickListener(this);
        price_filter_btn.setOnClickListener(this);
        oil_filter_btn.setOnClickListener(this);

        adapter.setOnItemMapClickListener(new NearGasStationAdapter.OnItemMapClickListener() {
            @Override
            public void onMapClick(int position) {
                showMapPop(position);
            }
        });
        rcyview.setAdapter(adapter);
    }

    /**
     * Shared by every request from this screen. Each outcome, whether success, error code or
     * failure, ends the refresh indicator.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("附近加油站", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0://附近加油站
                    // Only a body code of 200 is accepted; any other code shows the server's
                    // message and leaves the current list as it is.
                    if (jsonObject.optInt("code") == 200) {
                        bean = gson.fromJson(jsonObject.toString(), NearByGasStationBean.class);
                        // The whole result set replaces the old one, so repeated reloads never
                        // append.
                        mList.clear();
                        mList.addAll(bean.getData());
                        // This ends the pull-to-refresh indicator, as the other code and a
                        // failure do.
                        rcyview.completeRefresh();
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        rcyview.completeRefresh();
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network and parse failures show the exception message and keep the existing list.
            AppTools.toast(exception.getMessage());
            rcyview.completeRefresh();
        }

        @Override
        public void onStart(int what) {
        }
    };

    @OnClick({R.id.ic_back, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.title_right_btn:
                // Resets to the first page and reloads with the current status, type and
                // coordinates.
                isLoading = true;
                page = 1;
                callHttp();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge_oilfees_btn:
                ActivityUtils.push(this, OilCardStraightAct.class);
                break;
            case R.id.shortest_filter_btn:
                // The two sort buttons swap colours, so the darker one marks the active sort.
                shortest_filter_btn.setTextColor(getResources().getColor(R.color.color_4d4d4d));
                price_filter_btn.setTextColor(getResources().getColor(R.color.color_999999));
                isLoading = true;
                status = 1;
                callHttp();
                break;
            case R.id.price_filter_btn:
                shortest_filter_btn.setTextColor(getResources().getColor(R.color.color_999999));
                price_filter_btn.setTextColor(getResources().getColor(R.color.color_4d4d4d));
                isLoading = true;
                status = 2;
                callHttp();
                break;
            case R.id.oil_filter_btn:
                showOilPop();
                break;
        }
    }

    /**
     * A new popup is built on each tap. Picking an entry changes the fuel code, relabels the
     * header button, reloads and closes the popup.
     */
    private void showOilPop() {
        menuPop = new PopWindowUtil(this);
        menuPop.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtil popWindow) {
                popWindow.setFocusable(true);
                popWindow.setWidth(250);
                List<String> stringList = new ArrayList<>();
                stringList.add("90#汽油");
                stringList.add("93#汽油");
                stringList.add("97#汽油");
                stringList.add("0#柴油");
                ListView listview = contentView.findViewById(R.id.listview);
                ArrayAdapter arrayAdapter = new ArrayAdapter(NearbyGasStationAct.this, R.layout.item_text_view, stringList);
                listview.setAdapter(arrayAdapter);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        oil_filter_btn.setText(stringList.get(position) + "");
                        // The list order fixes the code. For example, tapping position 2, "97#汽油",
                        // sets type to "E97". Any other position would leave type as it was.
                        if (position == 0) {
                            type = "E90";
                        } else if (position == 1) {
                            type = "E93";
                        } else if (position == 2) {
                            type = "E97";
                        } else if (position == 3) {
                            type = "E0";
                        }
                        callHttp();
                        menuPop.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_oil_type_view).showDropDown(oil_filter_btn);
    }

    /**
     * position indexes mList directly. The popup reads the station's address and its "lon,lat"
     * position, then each map button passes both on.
     */
    private void showMapPop(int position) {
        mapPop = new PopWindowUtil(this);
        mapPop.setOnViewClickListener(new PopWindowUtil.ContentView() {
            // Filled when the content view is built and read later by the three click listeners.
            private Double lat;
            private Double lon;

            @Override
            public void getContentView(View contentView, PopWindowUtil popWindow) {
                popWindow.setFocusable(true);
                popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                TextView map_baidu = contentView.findViewById(R.id.map_baidu);
                TextView map_gaode = contentView.findViewById(R.id.map_gaode);
                TextView map_tengxun = contentView.findViewById(R.id.map_tengxun);
                TextView cancel_btn = contentView.findViewById(R.id.cancel_btn);
                String mAddressStr = mList.get(position).getAddress();
                // getPosition must hold "lon,lat". For "120.15,30.28", lon is 120.15 and lat is
                // 30.28. With fewer than two parts, split[1] throws.
                String[] split = mList.get(position).getPosition().split(",");
                lat = Double.valueOf(split[1]);
                lon = Double.valueOf(split[0]);
                map_baidu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goBaiduMap(mAddressStr, lat, lon);
                    }
                });
                map_gaode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goGaodeMap(mAddressStr, lat, lon);
                    }
                });
                map_tengxun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goTengxunMap(mAddressStr, lat, lon);
                    }
                });
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mapPop.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_map_select_view).showInBottom(rcyview);
    }

    /**
     * 高德地图
     */
    private void goGaodeMap(String mAddressStr, double lat, double lon) {
        // The popup closes only when the app is installed. Otherwise a toast is shown and the
        // popup stays open so another map can be chosen.
        if (MapUtil.isGdMapInstalled()) {
            if (mapPop != null) {
                mapPop.dismiss();
            }
            MapUtil.openGaoDeNavi(this, 0, 0, null, lat, lon, mAddressStr);
        } else {
            Toast.makeText(this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 百度地图
     */
    private void goBaiduMap(String mAddressStr, double mAMapLat, double mAMapLng) {
        // Same flow as goGaodeMap, but it checks for and opens the Baidu app.
        if (MapUtil.isBaiduMapInstalled()) {
            if (mapPop != null) {
                mapPop.dismiss();
            }
            MapUtil.openBaiDuNavi(this, 0, 0, null, mAMapLat, mAMapLng, mAddressStr);
        } else {
            Toast.makeText(this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 腾讯地图
     */
    private void goTengxunMap(String mAddressStr, double mAMapLat, double mAMapLng) {
        // Same flow again, for the Tencent map app.
        if (MapUtil.isTencentMapInstalled()) {
            if (mapPop != null) {
                mapPop.dismiss();
            }
            MapUtil.openTencentMap(this, 0, 0, null, mAMapLat, mAMapLng, mAddressStr);
        } else {
            Toast.makeText(this, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
        }
    }
}
