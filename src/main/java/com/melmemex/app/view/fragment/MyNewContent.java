/*
 * Shows one class of messages in a pull-to-refresh list. newInstance puts the class into the
 * arguments, and onActivityCreated reads it back into status before building the adapter and
 * requesting the first page. Each request sends page, status and the token. objectListener either
 * replaces or extends beanList, depending on page. page is the shared state: the refresh listeners
 * move it before calling callHttp, and both failure paths step it back.
 */
package com.melmemex.app.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.melmemex.app.bean.MessageBean;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.library.PullToRefreshBase;
import com.melmemex.app.view.adapter.MyNewAdapter;
import com.melmemex.app.view.viewholder.Include_pull_listview;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Paged message list: pull down reloads from the first page, pull up fetches the next. status is
 * the class listed, passed to the request and to the adapter.
 */
public class MyNewContent extends BasicFragment<Include_pull_listview> {
    private MyNewAdapter mAdapter;
    private  int status=0;
    private int page=1;
    
    /**
     * The value travels in the arguments Bundle rather than through a constructor, because Android
     * recreates fragments with the no-argument constructor and restores their arguments.
     */
    public static MyNewContent newInstance(int status) {
        MyNewContent fragment = new MyNewContent();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    private SharedInfo sharedInfo = SharedInfo.getInstance();
    private MessageBean myNewBean;
    private List<MessageBean.DataBean>  beanList=new ArrayList<>();
    
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This must run before initView, because the adapter is created with status.
        status =getArguments().getInt("status");
        initView();
        callHttp();
    }

    private void initView() {
        mAdapter = new MyNewAdapter(getActivity(), beanList,status);
        getViewHolder().pl_listview.setAdapter(mAdapter);
        // BOTH enables pulling down and pulling up, which map to the two listener methods below.
        getViewHolder().pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
        getViewHolder().pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reload starts again at page 1, whose reply replaces the rows.
                page = 1;
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // page is advanced before the request. If the reply fails, the handlers step it
                // back. For example, from page 2 a pull up asks for 3, and a failure returns page
                // to 2.
                page++;
                callHttp();
            }

        });
        
        getViewHolder().pl_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/index/message", RequestMethod.POST);
        // p is the page number and class_id is the status that newInstance was given.
        request.add("p", page);
        request.add("class_id", status);
        request.add("token", sharedInfo.gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject object = response.get();
            // The log tag includes page, so each reply can be matched to the page that was
            // requested.
            Log.e(">>>>>>" + page, object.toString());
            if (object.optInt("code") == 1) {
                Gson gson = new Gson();
                myNewBean = gson.fromJson(object.toString(), MessageBean.class);

                // Page 1 replaces the rows. An empty later page adds nothing, so the list keeps
                // the pages loaded so far.
                if (page == 1) {
                    beanList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (myNewBean.getData().size()>0){
                    beanList.addAll(myNewBean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                getViewHolder().pl_listview.onRefreshComplete();

            } else {
                AppTools.toast(object.optString("str"));
                // The pull ends, and the page that did not come is asked for again next time.
                getViewHolder().pl_listview.onRefreshComplete();
                // Page 1 is never lowered, so a failed first load is retried as page 1.
                if (page > 1) {
                    page--;
                }
            }
        }


        // A network failure is handled like an error code. The refresh indicator stops, a toast is
        // shown and the page advance is undone.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            getViewHolder().pl_listview.onRefreshComplete();
            if (page > 1) {
                page--;
            }
        }

        @Override
        public void onStart(int what) {

        }

    };
}
