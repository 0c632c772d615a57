/*
 * Supplies PriceCellAdapter's title and subtitle for a direct fuel top-up: the price followed by
 * 元, then 售价 with the discounted price and 元. For price 500 and dis_price 490 the cell reads
 * "500元" and "售价490元". Selection and taps are handled by the parent class.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;

import com.melmemex.app.bean.OidCardStraightBean;

import java.util.List;

/**
 * 直充面额: a face value with its price after discount.
 */
public class OidCardStraightAdapter extends PriceCellAdapter<OidCardStraightBean.DataBean.OilBean> {
    public OidCardStraightAdapter(Context context, List<OidCardStraightBean.DataBean.OilBean> data) {
        super(context, data);
    }

    @Override
    protected String title(OidCardStraightBean.DataBean.OilBean item) {
        return item.getPrice() + "元";
    }

    @Override
    protected String subtitle(OidCardStraightBean.DataBean.OilBean item) {
        return "售价" + item.getDis_price() + "元";
    }
}
