/*
 * A paged notice list whose kind comes from the news_flag argument: 1 gives the title 通知, and any
 * other value gives 公告. The same flag is sent to the server. onCreateView sets the title, the back
 * action and a SuperRecyclerView whose refresh and load-more gestures change the page counter p
 * before calling callHttp, and it requests the first page right away. Each reply stops both
 * loading indicators, then replaces the list for page 1 or appends to it for later pages.
 */
package com.melmemex.app.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melmemex.app.R;
import com.melmemex.app.bean.MessageBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.adapter.MessageAdapter;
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
 * 通知 (news_flag 1) or 公告 (2) in XitongGonggaoAct: a paged list; a tap opens the item's page.
 */
public class MyXitongXiaoFrg extends SupportFragment {
    /**
     * Shared with MessageAdapter by reference; it is only ever cleared or appended to.
     */
    private final List<MessageBean.DataBean> list = new ArrayList<>();
    private MessageAdapter adapter;
    private SuperRecyclerView rcyview;
    /**
     * 1-based page counter that callHttp reads when it builds the request. onRefresh resets it to
     * 1, and onLoadMore increments it before the call.
     */
    private int p = 1;

    /**
     * onCreateView and callHttp both read news_flag from the arguments, so the fragment must be
     * built through this factory.
     */
    public static MyXitongXiaoFrg newInstance(int newsFlag) {
        MyXitongXiaoFrg fragment = new MyXitongXiaoFrg();
        Bundle args = new Bundle();
        args.putInt("news_flag", newsFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_order_list, container, false);
        ((TextView) view.findViewById(R.id.title_name)).setText(getArguments().getInt("news_flag") == 1 ? "通知" : "公告");
        view.findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(getActivity());
            }
        });
        rcyview = view.findViewById(R.id.recycler_view);
        rcyview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MessageAdapter(getActivity(), list);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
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
        rcyview.setAdapter(adapter);
        callHttp();
        return view;
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/find/notice_list", RequestMethod.POST);
        request.add("news_flag", getArguments().getInt("news_flag"));
        request.add("page", p);
        request.add("page_size", 10);
        CallServer.getRequestInstance().add(getActivity(), 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                // Both indicators are stopped before the code check, so an error reply still ends
                // the spinner.
                rcyview.completeRefresh();
                rcyview.completeLoadMore();
                JSONObject jsonObject = response.get();
                if (jsonObject.optInt("code") != 200) {
                    AppTools.toast(jsonObject.optString("message"));
                    return;
                }
                // Page 1 replaces the list, so a refresh drops older items, while later pages
                // append. For example, after pages 1 and 2 load, the list holds both pages in
                // order.
                if (p == 1) {
                    list.clear();
                }
                list.addAll(new Gson().fromJson(jsonObject.toString(), MessageBean.class).getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                AppTools.toast("网络异常");
            }
        }, true, false);
    }
}
