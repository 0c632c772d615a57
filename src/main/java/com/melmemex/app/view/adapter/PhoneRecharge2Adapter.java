/*
 * Gives PriceCellAdapter the two lines of a phone top-up cell, in the same format as the fuel
 * amounts. Price 50 with dis_price 49.5 becomes "50元" above "售价49.5元". Marking the cell and
 * reporting taps stay in PriceCellAdapter.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;

import com.melmemex.app.bean.PhoneRechargeListBean;

import java.util.List;

/**
 * 话费直充面额: a face value with its price.
 */
public class PhoneRecharge2Adapter extends PriceCellAdapter<PhoneRechargeListBean.DataBean.RechargeBean> {
    public PhoneRecharge2Adapter(Context context, List<PhoneRechargeListBean.DataBean.RechargeBean> data) {
        super(context, data);
    }

    @Override
    protected String title(PhoneRechargeListBean.DataBean.RechargeBean item) {
        return item.getPrice() + "元";
    }

    @Override
    protected String subtitle(PhoneRechargeListBean.DataBean.RechargeBean item) {
        return "售价" + item.getDis_price() + "元";
    }
}
