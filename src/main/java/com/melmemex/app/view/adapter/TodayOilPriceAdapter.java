/*
 * Lists today's fuel prices, one today_oilprice_list_item row per entry, showing the oil name and
 * its value as text. A null entry is skipped, which leaves that row's text views unchanged. No
 * number formatting is applied, since the bean already supplies both fields as text.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.bean.TodayOildayBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class TodayOilPriceAdapter extends SuperBaseAdapter<TodayOildayBean.DataBean> {


    private OnItemDeleteListener onItemDeleteListener;
    Context context;
    public TodayOilPriceAdapter(Context context, List<TodayOildayBean.DataBean> data) {
        super(context, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TodayOildayBean.DataBean item, int position) {
        TextView oil_type= holder.getView(R.id.oil_type);
        TextView oil_price= holder.getView(R.id.oil_price);

        // For a null entry neither setText runs, so a recycled row keeps the text it showed
        // before.
        if(item!=null){
            oil_type.setText(item.getOil_name());
            // getOil_value is shown exactly as the bean holds it, with no currency sign or number
            // formatting added.
            oil_price.setText(item.getOil_value());
        }

    }

    @Override
    protected int getItemViewLayoutId(int position, TodayOildayBean.DataBean product) {
        return R.layout.today_oilprice_list_item;
    }



    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener){
        this.onItemDeleteListener=onItemDeleteListener;
    }
    public interface OnItemDeleteListener{
        void onDeleteClick(int position);
    }
}
