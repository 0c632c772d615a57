/*
 * Fills PriceCellAdapter's two lines for a monthly package amount. The title is the price followed
 * by 元, and the subtitle is 售价 followed by the discounted price. An item with price 100 and
 * dis_price 98 reads "100元" over "售价98元".
 */
package com.melmemex.app.view.adapter;

import android.content.Context;

import com.melmemex.app.bean.OidcardPackageBean;

import java.util.List;

/**
 * 套餐月充金额: an amount with its price after discount.
 */
public class OidCardPriceAdapter extends PriceCellAdapter<OidcardPackageBean.DataBean.OilBean> {
    public OidCardPriceAdapter(Context context, List<OidcardPackageBean.DataBean.OilBean> data) {
        super(context, data);
    }

    @Override
    protected String title(OidcardPackageBean.DataBean.OilBean item) {
        return item.getPrice() + "元";
    }

    @Override
    protected String subtitle(OidcardPackageBean.DataBean.OilBean item) {
        return "售价" + item.getDis_price() + "元";
    }
}
