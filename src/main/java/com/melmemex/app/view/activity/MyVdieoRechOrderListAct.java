package com.melmemex.app.view.activity;

/**
 * 视频充值订单: the order list of MyOilCardOrderListAct for video orders.
 */
public class MyVdieoRechOrderListAct extends MyOilCardOrderListAct {
    @Override
    protected String kind() {
        return "video";
    }
}
