/*
 * Gives PriceCellAdapter the lines of a phone package cell: the month count followed by 个月, and
 * the sale value followed by 折. num 6 and sale 9.5 show "6个月" over "9.5折". The sale value is shown
 * as given, not converted.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;

import com.melmemex.app.bean.PhoneRechargeListBean;

import java.util.List;

/**
 * 话费套餐: a package (months and discount).
 */
public class PhoneRechargeAdapter extends PriceCellAdapter<PhoneRechargeListBean.DataBean.PhoneTeamBean> {
    public PhoneRechargeAdapter(Context context, List<PhoneRechargeListBean.DataBean.PhoneTeamBean> data) {
        super(context, data);
    }

    @Override
    protected String title(PhoneRechargeListBean.DataBean.PhoneTeamBean item) {
        return item.getNum() + "个月";
    }

    @Override
    protected String subtitle(PhoneRechargeListBean.DataBean.PhoneTeamBean item) {
        return item.getSale() + "折";
    }
}
