/*
 * Binds nearby gas station entries to near_gas_station_list_item rows through SuperBaseAdapter.
 * For each non-null item, convert fills the name, address, type, distance and price. It also sends
 * clicks on the navigation button to the optional map listener, together with the row position.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.bean.NearByGasStationBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class NearGasStationAdapter extends SuperBaseAdapter<NearByGasStationBean.DataBean> {


    private OnItemClickListener onItemClickListener;

    private OnItemMapClickListener onItemMapClickListener;

    Context context;

    public NearGasStationAdapter(Context context, List<NearByGasStationBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final NearByGasStationBean.DataBean item, final int position) {
        TextView gas_name = holder.getView(R.id.gas_name);
        TextView gas_type = holder.getView(R.id.gas_type);
        TextView gas_loacation = holder.getView(R.id.gas_loacation);
        TextView distance_txt = holder.getView(R.id.distance_txt);
        TextView oid_price = holder.getView(R.id.oid_price);
        TextView navigation_btn = holder.getView(R.id.navigation_btn);
        // A null item skips all binding, so a recycled row would keep the previous station's text
        // and its click handler.
        if (item != null) {
            gas_name.setText(item.getName());
            gas_loacation.setText(item.getAddress());
            gas_type.setText(item.getType());
            // The distance gets an m suffix with no unit conversion, so 850 is shown as 850m.
            distance_txt.setText(item.getDistance() + "m");
            // Putting an empty string first turns the price into text, whatever its type.
            oid_price.setText("" + item.getPrice());

            // The map listener is read at click time, so it can be set after the rows have been
            // bound.
            navigation_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemMapClickListener != null) {
                        onItemMapClickListener.onMapClick(position);
                    }
                }
            });

        }
    }

    @Override
    protected int getItemViewLayoutId(int position, NearByGasStationBean.DataBean item) {
        return R.layout.near_gas_station_list_item;
    }

    // 定义接口，需要自己实现
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemMapClickListener {
        void onMapClick(int position);
    }

    // 接口回调
    public void setOnItemMapClickListener(OnItemMapClickListener onItemMapClickListener) {
        this.onItemMapClickListener = onItemMapClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
