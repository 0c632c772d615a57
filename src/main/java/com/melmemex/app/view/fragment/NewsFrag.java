/*
 * News list built on BasicFragment with the Recycler_frag holder. onActivityCreated sets the
 * header, the adapter and the refresh and load-more handlers, then requests page 1. Refresh resets
 * the page counter p to 1 and load-more increments it before callHttp runs. Each reply stops both
 * indicators and either replaces or extends the shared list.
 */
package com.melmemex.app.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melmemex.app.bean.FindBean;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.adapter.NewsAdapter;
import com.melmemex.app.view.viewholder.Recycler_frag;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻资讯: a paged list of news; a tap opens the article.
 */
public class NewsFrag extends BasicFragment<Recycler_frag> {
    /**
     * Passed to NewsAdapter by reference, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private final List<FindBean.DataBean.NewsBean> list = new ArrayList<>();
    private NewsAdapter adapter;
    /**
     * Starts at 1, so the first call from onActivityCreated fetches the first page.
     */
    private int p = 1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "新闻资讯", null);
        adapter = new NewsAdapter(getActivity(), list);
        viewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewHolder.recycler_view.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                p++;
                callHttp();
            }
        });
        viewHolder.recycler_view.setAdapter(adapter);
        // viewHolder can be used here because onCreateView, which sets it, runs before
        // onActivityCreated.
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.newsapp.example/v1/find/news_list", RequestMethod.POST);
        request.add("page", p);
        request.add("page_size", 10);
        CallServer.getRequestInstance().add(getActivity(), 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                viewHolder.recycler_view.completeRefresh();
                viewHolder.recycler_view.completeLoadMore();
                JSONObject jsonObject = response.get();
                if (jsonObject.optInt("code") != 200) {
                    AppTools.toast(jsonObject.optString("message"));
                    return;
                }
                // Only page 1 clears the list. For p of 2 and up, the new news items are appended
                // after those already shown.
                if (p == 1) {
                    list.clear();
                }
                list.addAll(new Gson().fromJson(jsonObject.toString(), FindBean.class).getData().getNews());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                AppTools.toast("网络异常");
            }
        }, true, false);
    }
}
