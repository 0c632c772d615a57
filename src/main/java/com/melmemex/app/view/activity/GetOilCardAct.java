/*
 * Assembles a fuel-card application from two picker results and hands it to PayAct as an
 * OrderInfoBean. The package row and the address row each start an activity for result.
 * onActivityResult keeps the whole package Intent in pack and the chosen addr_id, and updates the
 * matching summary text. The confirm button refuses until both are present. Then toPay copies the
 * package extras into the order, adds the fixed postage and stores the combined price.
 */
package com.melmemex.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.bean.OrderInfoBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.utils.AppTools;

/**
 * 申请油卡: a new fuel card comes with a recharge package (picked on OilCardPackageAct) and is
 * posted to a delivery address; the order is paid on PayAct as "getOilcardInfo".
 */
public class GetOilCardAct extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request codes for the two pickers. onActivityResult treats any code other than PACKAGE as
     * the address result.
     */
    private static final int PACKAGE = 1;
    private static final int ADDRESS = 2;
    /**
     * Fixed postage in yuan. The same value is used in the label, in the order's postage and in
     * the total price.
     */
    private static final double POSTAGE = 10;
    /**
     * The whole result Intent from OilCardPackageAct, kept so toPay can read all its extras later.
     * It stays null until a package is chosen.
     */
    private Intent pack;
    /**
     * Null until the address picker returns; the confirm check relies on that.
     */
    private String addrId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_oil_card);
        ((TextView) findViewById(R.id.title_name)).setText("申请油卡");
        ((TextView) findViewById(R.id.postage_txt)).setText("邮费" + POSTAGE + "元");
        findViewById(R.id.ic_back).setOnClickListener(this);
        findViewById(R.id.taocan_view).setOnClickListener(this);
        findViewById(R.id.address_view).setOnClickListener(this);
        findViewById(R.id.confirm_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.taocan_view:
                Intent intent = new Intent(this, OilCardPackageAct.class);
                intent.putExtra("intentType", 200);
                intent.putExtra("noSelect", 1);
                startActivityForResult(intent, PACKAGE);
                break;
            case R.id.address_view:
                startActivityForResult(new Intent(this, ConsigeeAddressListAct.class).putExtra("select", true), ADDRESS);
                break;
            case R.id.confirm_btn:
                // The package is checked before the address, so with neither chosen only the
                // package prompt shows.
                if (pack == null) {
                    AppTools.toast("请选择充值套餐");
                } else if (addrId == null) {
                    AppTools.toast("请选择收货地址");
                } else {
                    toPay();
                }
                break;
        }
    }

    private void toPay() {
        // A missing double extra becomes 0. String extras read below come back null when absent
        // and are passed to the bean as they are.
        double packageMoney = pack.getDoubleExtra("packageMoney", 0);
        OrderInfoBean info = new OrderInfoBean();
        info.setTitle("申请油卡");
        info.setNum("1");
        info.setType("2");
        info.setAmount(pack.getStringExtra("yuechongMoney"));
        // Ints are turned into strings by concatenating with "", so a missing month or item id
        // becomes "0".
        info.setTotal_periods("" + pack.getIntExtra("month", 0));
        info.setSale(pack.getStringExtra("sale"));
        info.setCoupon_id(pack.getStringExtra("coupon_id"));
        info.setIntegral(pack.getStringExtra("integral"));
        info.setOil_item_id("" + pack.getIntExtra("oil_item_id", 0));
        // Double concatenation keeps the decimal, so a package of 300 is stored as "300.0".
        info.setMoney("" + packageMoney);
        info.setPostage("" + POSTAGE);
        // The total is package plus postage, e.g. 300.0 + 10.0 = 310.0, passed through
        // AppTools.scienceTurnNum before it is stored.
        info.setPrice(AppTools.scienceTurnNum(packageMoney + POSTAGE));
        info.setAddr_id(addrId);
        Intent intent = new Intent();
        intent.putExtra("getOilcardInfo", info);
        ActivityUtils.push(this, PayAct.class, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty result changes nothing, so any earlier choice is kept.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == PACKAGE) {
            // The Intent is kept rather than copied field by field; toPay reads month,
            // yuechongMoney, packageMoney and the other extras from it.
            pack = data;
            ((TextView) findViewById(R.id.taocan_txt)).setText(data.getIntExtra("month", 0) + "个月 每月" + data.getStringExtra("yuechongMoney")
                    + "元 共" + data.getDoubleExtra("packageMoney", 0) + "元");
        } else {
            // Any code that is not PACKAGE is the address picker, which returns addr_id and
            // address from ConsigeeAddressListAct.
            addrId = data.getStringExtra("addr_id");
            ((TextView) findViewById(R.id.address_txt)).setText(data.getStringExtra("address"));
        }
    }
}
