/*
 * Lists the signed-in user's delivery addresses and adds new ones, and both requests carry the
 * stored token. onCreate queues the list load as what 0, and the form's add button sends what 1.
 * Both replies go to the shared listener: a successful add clears the form and queues a fresh list
 * load, and a list reply rebuilds the parallel texts and ids lists behind the adapter. When
 * launched with the select flag, tapping a row returns that row's id and text to the caller;
 * otherwise taps do nothing.
 */
package com.melmemex.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.nohttp.CallServer;
import com.melmemex.app.nohttp.HttpListener;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址: the user's delivery addresses and a form to add one. Opened to pick one ("select"
 * extra, at checkout), tapping an address returns its addr_id and text.
 */
public class ConsigeeAddressListAct extends AppCompatActivity {
    /**
     * Row labels the adapter shows. They stay index-aligned with ids because both are cleared and
     * refilled in the same loop, so ListView position p maps to ids.get(p).
     */
    private final List<String> texts = new ArrayList<>();
    /**
     * Server ids of the addresses, in the same order as texts.
     */
    private final List<String> ids = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText addr_name;
    private EditText addr_phone;
    private EditText addr_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignee_address_list);
        ((TextView) findViewById(R.id.title_name)).setText("收货地址");
        addr_name = findViewById(R.id.addr_name);
        addr_phone = findViewById(R.id.addr_phone);
        addr_detail = findViewById(R.id.addr_detail);
        ListView listview = findViewById(R.id.listview);
        // The adapter wraps texts directly, so the list refreshes when that list is mutated and
        // notifyDataSetChanged is called.
        adapter = new ArrayAdapter<>(this, R.layout.item_text_view, texts);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flag is read on every tap. Without it the rows are display-only.
                if (getIntent().getBooleanExtra("select", false)) {
                    // Returns the same two-line text the row shows, together with the id at the
                    // same position.
                    setResult(Activity.RESULT_OK, new Intent().putExtra("addr_id", ids.get(position)).putExtra("address", texts.get(position)));
                    finish();
                }
            }
        });
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(ConsigeeAddressListAct.this);
            }
        });
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and detail go to isEmpty untrimmed, while the phone is trimmed before
                // checkIphoneNumber. One toast covers all three failures, and the values sent
                // below are trimmed.
                if (StringUtil.isEmpty(addr_name.getText().toString()) || !AppTools.checkIphoneNumber(addr_phone.getText().toString().trim())
                        || StringUtil.isEmpty(addr_detail.getText().toString())) {
                    AppTools.toast("请填写收货人、正确的手机号和详细地址");
                    return;
                }
                Request<JSONObject> request = request("https://api.shop.example/v1/user/address_add");
                request.add("name", addr_name.getText().toString().trim());
                request.add("phone", addr_phone.getText().toString().trim());
                request.add("address", addr_detail.getText().toString().trim());
                // what 1 marks an add, so the listener reloads the list instead of parsing this
                // reply as one.
                CallServer.getRequestInstance().add(ConsigeeAddressListAct.this, 1, request, listener, true, true);
            }
        });
        // Initial load as what 0. Its reply fills the list through the same listener.
        CallServer.getRequestInstance().add(this, 0, request("https://api.shop.example/v1/user/address_list"), listener, true, true);
    }

    /**
     * Builds a POST JSON request that carries the token from SharedInfo; callers add their own
     * fields afterwards.
     */
    private Request<JSONObject> request(String url) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        return request;
    }

    private final HttpListener<JSONObject> listener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            // A non-200 code from either request is toasted and leaves the list and the form
            // untouched.
            if (jsonObject.optInt("code") != 200) {
                AppTools.toast(jsonObject.optString("message"));
                return;
            }
            // After a successful add, the form is emptied and a new list request is queued with
            // this same listener, so the new address shows up once that reply arrives.
            if (what == 1) {
                addr_name.setText("");
                addr_phone.setText("");
                addr_detail.setText("");
                CallServer.getRequestInstance().add(ConsigeeAddressListAct.this, 0, request("https://api.shop.example/v1/user/address_list"), this, true, true);
                return;
            }
            // Any what other than 1 is treated as a list reply. If the data array is missing, the
            // loop never runs after the clears, so the list shows empty.
            JSONArray data = jsonObject.optJSONArray("data");
            texts.clear();
            ids.clear();
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject a = data.optJSONObject(i);
                ids.add(a.optString("id"));
                // Row text is the name, two spaces, the phone, then the address on a second line.
                texts.add(a.optString("name") + "  " + a.optString("phone") + "\n" + a.optString("address"));
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
        }
    };
}
