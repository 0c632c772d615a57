package com.melmemex.app.view.activity;

/**
 * 手机充值订单: the order list of MyOilCardOrderListAct for phone orders.
 */
public class MyPhoneOrderListAct extends MyOilCardOrderListAct {
    @Override
    protected String kind() {
        return "phone";
    }
}
