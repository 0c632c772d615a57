/*
 * Shows the image list of one project in a vertical RecyclerView built in code, fetching it from
 * the invest detail endpoint by project id. The first id comes from the "project_id" argument when
 * the view is created. Later ids come from any StringEvent posted while the fragment is started.
 * Each load replaces the contents of the shared list that the adapter reads.
 */
package com.melmemex.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.melmemex.app.R;
import com.melmemex.app.bean.ProductDetailInfo;
import com.melmemex.app.bean.StringEvent;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.adapter.ProductDetaiImgAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品详情 tab of ProductDetailActivity: the pictures describing the project ("project_id").
 */
public class ProductDtailFragment extends Fragment {
    /**
     * Handed to the adapter once and then changed in place, never replaced, so the adapter always
     * reads the current images.
     */
    private final List<ProductDetailInfo.DataBean.ImgListBean> list = new ArrayList<>();
    private ProductDetaiImgAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final RecyclerView view = new RecyclerView(getActivity());
        // A view created in code has no id, and Android only saves and restores state, such as the
        // scroll position, for views that have one.
        view.setId(R.id.recycler_view);
        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ProductDetaiImgAdapter(list);
        view.setAdapter(adapter);
        // Requires an arguments Bundle; when none was set, getArguments() returns null and this
        // line throws.
        load(getArguments().getString("project_id"));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the fragment is
        // stopped are not delivered and trigger no reload.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ProductDetailActivity posts the project id when this tab is selected again.
     */
    @Subscribe
    public void onEvent(StringEvent event) {
        // The event's message is used directly as the project id for the reload.
        load(event.getMsg());
    }

    private void load(String id) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/invest/detail", RequestMethod.POST);
        request.add("id", id);
        CallServer.getRequestInstance().add(getActivity(), 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                // Any code other than 200 shows the server's message and leaves the images already
                // shown untouched.
                if (jsonObject.optInt("code") != 200) {
                    AppTools.toast(jsonObject.optString("message"));
                    return;
                }
                // Clearing before adding keeps a reload for another id from mixing its images with
                // the previous ones.
                list.clear();
                list.addAll(new Gson().fromJson(jsonObject.toString(), ProductDetailInfo.class).getData().getImgList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                AppTools.toast("网络异常");
            }
        }, true, false);
    }
}
