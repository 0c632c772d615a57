/*
 * Shows the shop's goods in a two-column grid, loaded page by page from the server.
 * Pull-to-refresh and load-more both set the page number p and then call callHttp(). callHttp()
 * posts that page with a page size of 10. On success it replaces the list for page 1 and appends
 * for any later page, then tells the adapter. The adapter reads the same list instance, so its
 * contents are changed in place and never reassigned.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melmemex.app.R;
import com.melmemex.app.bean.ShopSelectBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.adapter.ShopSelectAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 汽车用品: the goods of the shop, paged; a tap opens the product.
 */
public class ShopSelectAct extends AppCompatActivity {
    /**
     * Shared by reference with ShopSelectAdapter. Only clear() and addAll() change it, followed by
     * notifyDataSetChanged().
     */
    private final List<ShopSelectBean.DataBean> list = new ArrayList<>();
    private ShopSelectAdapter adapter;
    private SuperRecyclerView rcyview;
    /**
     * One-based page number that callHttp() reads. Refresh resets it to 1 and load-more increments
     * it before requesting: after the first load, two load-mores request pages 2 and 3.
     */
    private int p = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes its title from the "title" extra and needs title_name, ic_back and recycler_view
        // in this layout.
        setContentView(R.layout.activity_order_list);
        ((TextView) findViewById(R.id.title_name)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(ShopSelectAct.this);
            }
        });
        rcyview = findViewById(R.id.recycler_view);
        rcyview.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ShopSelectAdapter(this, list);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes onSucceed clear the list before adding, so a refresh replaces
                // rather than duplicates the rows.
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                p++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
        // First load runs with p still at its initial 1.
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/shop/goods_list", RequestMethod.POST);
        request.add("page", p);
        request.add("page_size", 10);
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                // Stops both indicators whichever gesture started the request, since one handler
                // serves both.
                rcyview.completeRefresh();
                rcyview.completeLoadMore();
                JSONObject jsonObject = response.get();
                // A code other than 200 shows the server message and leaves the list as it was.
                if (jsonObject.optInt("code") != 200) {
                    AppTools.toast(jsonObject.optString("message"));
                    return;
                }
                // Page 1 replaces the rows and later pages append: ten rows from page 1 plus ten
                // from page 2 leaves twenty.
                if (p == 1) {
                    list.clear();
                }
                // Reparses the whole response with Gson and appends only its data list.
                list.addAll(new Gson().fromJson(jsonObject.toString(), ShopSelectBean.class).getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                AppTools.toast("网络异常");
            }
        }, true, false);
    }
}
