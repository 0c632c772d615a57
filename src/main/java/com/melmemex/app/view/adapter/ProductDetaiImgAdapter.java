/*
 * Shows each product detail image in a product_detail_img_view row. The item's src is loaded into
 * news_img through Glide, and the nodata_img placeholder is shown if loading fails.
 * BaseQuickAdapter inflates the layout passed to its constructor and calls convert once per item.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmemex.app.GlideApp;
import com.melmemex.app.R;
import com.melmemex.app.bean.MyNewBean;
import com.melmemex.app.bean.ProductDetailInfo;

import java.util.List;

public class ProductDetaiImgAdapter extends BaseQuickAdapter<ProductDetailInfo.DataBean.ImgListBean, BaseViewHolder> {
    OnItemExChangeClickListener onItemExChangeClickListener;
    private Context context;
    private List<MyNewBean.DataBean.ListBean> data;


    public ProductDetaiImgAdapter(@Nullable List<ProductDetailInfo.DataBean.ImgListBean> data) {
        super(R.layout.product_detail_img_view, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailInfo.DataBean.ImgListBean item) {
        // Loading into the ImageView through Glide replaces any earlier request on that view, so a
        // recycled row does not end up with the previous item's image.
        GlideApp.with(mContext).load(item.getSrc()).error(R.mipmap.nodata_img).into(((ImageView) helper.getView(R.id.news_img)));
    }



    public void setOnItemExChangeClickListener(OnItemExChangeClickListener onItemExChangeClickListener) {
        this.onItemExChangeClickListener = onItemExChangeClickListener;
    }

    public interface OnItemExChangeClickListener {
        void onClick(int position);
    }
}
