/*
 * Lets the user trade a balance for interest-rate coupons. onActivityCreated sets the header, then
 * initView builds the grid adapter over couponList, requests the balance and coupon list, and
 * prepares the success dialog. initEvent then wires the grid and the exchange button. Both
 * requests share objectListener, which tells them apart by request code: 0 for loading the list
 * and 1 for an exchange. A tap records current_position, and the exchange button posts that
 * coupon's type. A successful exchange shows the dialog, empties the list and loads it again.
 */
package com.melmemex.app.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melmemex.app.R;
import com.melmemex.app.bean.MyGoldBean;
import com.melmemex.app.framework.log.Log;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.adapter.JiaXiQuanExchangeAdapter;
import com.melmemex.app.view.viewholder.MyGold_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyGoldFrag extends BasicFragment<MyGold_frag> {
    private SharedInfo sharedInfo;
    private Dialog dialog;

    private TextView dialog_gold_text;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The header's click listener does nothing.
        setHeader(true, "兑换加息券", "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // This must be set before initView, because initView calls callHttp, which reads the token
        // from sharedInfo.
        sharedInfo = SharedInfo.getInstance();

        initView();

        initEvent();

    }

    private JiaXiQuanExchangeAdapter mAdapter;
    private MyGoldBean bean ;
    private int p=1;
    /**
     * This list is handed to the adapter in initView. Code here changes it and then calls
     * notifyDataSetChanged to refresh the grid.
     */
    private List<MyGoldBean.DataBean.ListBean> couponList = new ArrayList<>();

    private void initEvent() {
        viewHolder.jifen_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setSelection records the tapped cell, and notifyDataSetChanged redraws the grid
                // so the highlight moves to it.
                mAdapter.setSelection(position);
                mAdapter.notifyDataSetChanged();

                // Kept for the exchange button. It indexes couponList, so it is only valid
                // while the list matches what the grid shows.
                current_position = position;
            }
        });
        viewHolder.exchange_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 means no coupon is chosen. That is the state on start and after each
                // successful exchange.
                if (current_position==-1){
                    AppTools.toast("请选择要兑换的加息券");
                }else {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/user/gold_conversion", RequestMethod.POST);
                    request.add("token", sharedInfo.gettToken());
                    // The type of the chosen coupon is what identifies it to the server. Request
                    // code 1 routes the reply to the exchange branch of objectListener.
                    request.add("type", couponList.get(current_position).getType());
                    CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
                }


            }
        });
    }
    /**
     * Index into couponList of the tapped coupon, or -1 when none is chosen. The grid listener and
     * the exchange reply handler both read and reset it.
     */
    int current_position=-1;
    private void initView() {
        mAdapter = new JiaXiQuanExchangeAdapter(getActivity(),  couponList);
        viewHolder.jifen_gridview.setAdapter(mAdapter);
        callHttp();
        // The dialog is built once and shown again after each successful exchange.
        // dialog_gold_text is kept so the reply handler can fill in the coupon's interest.
        dialog = new Dialog(getContext(), R.style.selectorDialog);
        View view = View.inflate(getContext(), R.layout.dialog_view2, null);
       dialog_gold_text= view.findViewById(R.id.dialog_gold_text);
        //将布局设置给Dialog
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject object = response.get();
            Log.e("兑换加息券" ,object.toString());
            Gson gson = new Gson();
            // what is the request code passed to CallServer: 0 from callHttp and 1 from the
            // exchange button.
            switch (what) {
                case 0:
                    if (object.optInt("code") == 1) {
                        bean = gson.fromJson(object.toString(), MyGoldBean.class);
                        // The balance field is set on every successful load, including the reload
                        // after an exchange, so it shows the balance after the deduction.
                        viewHolder.my_gold.setText(bean.getData().getRx_gold());
                        // An empty list leaves the grid as it is. Items are appended to whatever
                        // couponList already holds.
                        if (bean.getData().getList().size()>0){
                            couponList.addAll(bean.getData().getList());
                            mAdapter.notifyDataSetChanged();
                        }

                    } else {

                        AppTools.toast(object.optString("str"));
                    }
                    break;
                case 1:
                    if (object.optInt("code") == 1) {//兑换成功
                        AppTools.toast("兑换成功");
                        if (current_position!=-1){
                            // This is read before couponList.clear below, while current_position
                            // still points at the coupon just exchanged. For example, an interest
                            // of 0.5 gives the text +0.5% followed by the coupon label.
                            dialog_gold_text.setText("+"+couponList.get(current_position).getInterest()+"%加息券");
                        }
                        dialog.show();
                        p=1;
                        // Emptied before reloading so the fresh server list replaces the old items
                        // instead of being appended to them. The choice indexed the old list, so
                        // the user picks again from the new one.
                        couponList.clear();
                        current_position = -1;
                        mAdapter.setSelection(-1);
                        mAdapter.notifyDataSetChanged();
                        callHttp();
                    } else {
                        AppTools.toast(object.optString("str"));
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }

        @Override
        public void onStart(int what) {

        }

    };

    /**
     * Loads the balance and coupon list with request code 0. The token is the only parameter, so
     * every call fetches the full list and case 0 appends it.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/user/rx_interest_list", RequestMethod.POST);

        request.add("token", sharedInfo.gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }


}
