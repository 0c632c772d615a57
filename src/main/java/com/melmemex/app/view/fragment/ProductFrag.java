/*
 * Lists products in a two-column grid, loaded page by page, with pull to refresh and load more.
 * The page counter p drives every request. Refresh resets it to 1 and load more increments it, and
 * each then calls callHttp. The response replaces the list for page 1 and is appended for any
 * later page. The back icon hands the host activity to ActivityUtils.pop.
 */
package com.melmemex.app.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 更多商品 in ProductMoreAct: every product, cars and goods, paged; a tap opens the product.
 */
public class ProductFrag extends SupportFragment {
    private final List<ShopSelectBean.DataBean> list = new ArrayList<>();
    private ShopSelectAdapter adapter;
    private SuperRecyclerView rcyview;
    /**
     * Page number for the next request. It starts at 1 and is changed only by the two loading
     * callbacks, each time just before they call callHttp.
     */
    private int p = 1;

    public static ProductFrag newInstance() {
        return new ProductFrag();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the order list layout for its title bar, back icon and recycler view; only the
        // title text is changed.
        View view = inflater.inflate(R.layout.activity_order_list, container, false);
        ((TextView) view.findViewById(R.id.title_name)).setText("更多商品");
        view.findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(getActivity());
            }
        });
        rcyview = view.findViewById(R.id.recycler_view);
        rcyview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new ShopSelectAdapter(getActivity(), list);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Example: after two load-mores p is 3; a refresh sets it back to 1, so the reply
                // clears the list instead of adding a fourth page.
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
        // The first load runs with p at 1 against the empty list.
        callHttp();
        return view;
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/v1/shop/haowu_car", RequestMethod.POST);
        request.add("page", p);
        CallServer.getRequestInstance().add(getActivity(), 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                // Both indicators are stopped before the code check, because the callback cannot
                // tell which gesture started the request and an error reply must still end the
                // spinner.
                rcyview.completeRefresh();
                rcyview.completeLoadMore();
                JSONObject jsonObject = response.get();
                if (jsonObject.optInt("code") != 200) {
                    AppTools.toast(jsonObject.optString("message"));
                    return;
                }
                // Page 1 replaces the contents and later pages are appended; if each page returns
                // 10 items, the list holds 20 rows after page 2.
                if (p == 1) {
                    list.clear();
                }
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
