/*
 * Binds each order from a List<MyOrderBean.DataBean> to a my_traffic_qr_order_list_item row
 * through SuperBaseAdapter, which calls getItemViewLayoutId for the layout and convert to fill it.
 * convert writes the order's plate, time, place, behaviour and money fields into text views. It
 * then decides from the numeric status which of the two action buttons show, and wires three
 * clicks: the first button reports the row position to the cancel listener, the second reports it
 * to the pay listener, and the whole row opens MyTrafficVQOrderDetailAct with the order id. The
 * cancel and pay listeners are set through setters after construction and are read only when a
 * click happens, so they can be set or replaced at any time.
 */
package com.melmemex.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.bean.MyOrderBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.activity.MyTrafficVQOrderDetailAct;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class MyTrafficVQOrderAdapter extends SuperBaseAdapter<MyOrderBean.DataBean> {
    private OnItemClickListener onItemClickListener;
    // 处理第一个按钮的点击
    private OnItemCancelClickListener itemCancelClickListener;
    // 处理第二个按钮的点击
    private OnItemPayClickListener itemPayClickListener;

    /**
     * Kept so it can be cast to Activity when the detail screen is launched, so the adapter must
     * be built with an Activity context or a row click throws ClassCastException.
     */
    Context context;

    public MyTrafficVQOrderAdapter(Context context, List<MyOrderBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final MyOrderBean.DataBean item, final int position) {
        TextView product_state = holder.getView(R.id.product_state);
        TextView car_num = holder.getView(R.id.car_num);
        TextView wz_time = holder.getView(R.id.wz_time);
        TextView wz_place = holder.getView(R.id.wz_place);
        TextView wz_act = holder.getView(R.id.wz_act);
        TextView wz_zhinajin = holder.getView(R.id.wz_zhinajin);
        TextView wz_fuwufei = holder.getView(R.id.wz_fuwufei);
        TextView wz_koufen = holder.getView(R.id.wz_koufen);
        TextView wz_fakuan = holder.getView(R.id.wz_fakuan);
        TextView wz_total_price = holder.getView(R.id.wz_total_price);
        TextView order_btn1 = holder.getView(R.id.order_btn1);
        TextView order_btn2 = holder.getView(R.id.order_btn2);
        LinearLayout order_item_view = holder.getView(R.id.order_item_view);
        product_state.setText(item.getStatus_text());
        car_num.setText(item.getCar_no());
        // start_time is parsed as a long timestamp, so a null or non-numeric value makes
        // Long.parseLong throw, and the rest of this row is never bound.
        wz_time.setText(AppTools.timestampTotime(Long.parseLong(item.getStart_time()),"yyyy-MM-dd HH:mm:ss"));
        wz_place.setText(item.getAddress());
        wz_act.setText(item.getBehavior());
        // The money labels join a fixed prefix and the raw getter value, so each value is shown in
        // whatever form the bean holds, with no rounding or formatting.
        wz_zhinajin.setText("滞纳金： ￥"+item.getZhinajin());
        wz_fuwufei.setText("服务费： ￥"+item.getService_fee());
        wz_koufen.setText("扣分： "+item.getBranch());
        wz_fakuan.setText("罚款： ￥"+item.getPrice());
        wz_total_price.setText("合计 ￥"+item.getTotal());

        // Status chooses the buttons: 0 shows both, with the first labelled as cancel; 1 shows
        // only the first, labelled as customer service; 2 to 5 hide both. Any other value changes
        // neither visibility nor text, so a recycled row keeps what the previous item left.
        if(item.getStatus() == 0){
            order_btn2.setVisibility(View.VISIBLE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("取消订单");
        }else if(item.getStatus() == 1){
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("客服");
        }else if(item.getStatus() == 2){
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.GONE);
        }else if(item.getStatus() == 3){
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.GONE);
        }else if(item.getStatus() == 4){
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.GONE);
        } else if(item.getStatus() == 5){
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.GONE);
        }

        // button1的点击事件
        order_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCancelClickListener != null) {
                    // position is captured when the row is bound, so it refers to the list as it
                    // was at that moment.
                    itemCancelClickListener.onCancle(position);
                }
            }
        });
        // button2的点击事件
        order_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemPayClickListener != null) {
                    itemPayClickListener.onPay(position);
                }
            }
        });
        // 整个item的点击事件
        order_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                ActivityUtils.push((Activity) context, MyTrafficVQOrderDetailAct.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, MyOrderBean.DataBean item) {
        return R.layout.my_traffic_qr_order_list_item;
    }

    // 定义接口，需要自己实现
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    // 接口回调
    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    //接口回调
    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    public interface OnItemCancelClickListener {
        /**
         * Called for the first button in every status where that button is shown.
         */
        void onCancle(int position);
    }

    public interface OnItemPayClickListener {
        void onPay(int position);
    }

    // 接口回调
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
