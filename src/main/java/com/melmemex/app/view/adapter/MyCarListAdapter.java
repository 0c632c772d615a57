/*
 * Binds the user's registered cars into a SuperBaseAdapter list, one row per car. Each row shows
 * the plate, violation points, pending violation count, fine total, engine number and frame
 * number. Tapping the row opens CarInquiryDetailAct with the car id. The edit and delete buttons
 * report the row position to listeners that the screen registers through the setters. Those
 * listeners are read at click time, so one registered after a row was bound still receives its
 * clicks.
 */
package com.melmemex.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.bean.MyCarListBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.view.activity.CarInquiryDetailAct;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class MyCarListAdapter extends SuperBaseAdapter<MyCarListBean.DataBean> {

    private OnItemDeleteListener onItemDeleteListener;
    private OnItemEditListener itemEditListener;
    Context context;

    /**
     * The context must be an Activity, because the row click casts it to Activity.
     */
    public MyCarListAdapter(Context context, List<MyCarListBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCarListBean.DataBean item, int position) {

        TextView car_name = holder.getView(R.id.car_name);
        TextView koufen = holder.getView(R.id.koufen);
        TextView daichuli = holder.getView(R.id.daichuli);
        TextView fakuan = holder.getView(R.id.fakuan);
        TextView fadongji = holder.getView(R.id.fadongji);
        TextView chejiaohao = holder.getView(R.id.chejiaohao);

        TextView edit_btn = holder.getView(R.id.edit_btn);
        TextView delete_btn = holder.getView(R.id.delete_btn);

        LinearLayout item_view = holder.getView(R.id.item_view);

        // A null item leaves the row without text or click handlers.
        if (item != null) {

            // The plate is region followed directly by car number, with no separator.
            car_name.setText(item.getRegion() + item.getCar_number());
            // Units are appended to the raw values, e.g. wz_fen 6, wz_count 2 and wz_money 400
            // show "6分", "2条" and "400元".
            koufen.setText(item.getWz_fen() + "分");
            daichuli.setText(item.getWz_count() + "条");
            fakuan.setText(item.getWz_money() + "元");
            fadongji.setText("发动机号：" + item.getEngineno());
            chejiaohao.setText("车架号：" + item.getClassno());

            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The car id goes under the "carId" extra for the detail screen to look up.
                    intent.putExtra("carId", item.getId());
                    ActivityUtils.push((Activity) context, CarInquiryDetailAct.class, intent);
                }
            });

            // The handler captures the position from this bind, and the listener receives that
            // index to map back to its data. With no listener set, the tap does nothing.
            delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemDeleteListener != null) {
                        onItemDeleteListener.onDeleteClick(position);
                    }
                }
            });

            // The edit button works the same way as delete: the bound position is sent to the edit
            // listener only if one is registered.
            edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemEditListener != null) {
                        itemEditListener.onEditClick(position);
                    }
                }
            });


        }

    }

    @Override
    protected int getItemViewLayoutId(int position, MyCarListBean.DataBean item) {
        return R.layout.mycar_list_item;
    }


    public void setItemEditListener(OnItemEditListener itemEditListener) {
        this.itemEditListener = itemEditListener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    /**
     * Receives the position of the row whose delete button was tapped.
     */
    public interface OnItemDeleteListener {
        void onDeleteClick(int i);
    }

    /**
     * Receives the position of the row whose edit button was tapped.
     */
    public interface OnItemEditListener {
        void onEditClick(int i);
    }
}
