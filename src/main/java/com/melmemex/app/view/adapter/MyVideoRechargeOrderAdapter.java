/*
 * Binds each recharge order from a List<MyOrderRechargeInfo.DataBean> to a
 * my_videorech_order_list_item row through SuperBaseAdapter's getItemViewLayoutId and convert
 * hooks. convert fills the title, the month count, status text, order time, price and pay type. It
 * then shows or hides the two action buttons by status and sends clicks to three optional
 * listeners by row position: the first button goes to the cancel listener, the second to the pay
 * listener, and the whole row to the item listener. Each listener is read at click time and
 * skipped when null.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.bean.MyOrderRechargeInfo;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class MyVideoRechargeOrderAdapter extends SuperBaseAdapter<MyOrderRechargeInfo.DataBean> {
    private OnItemClickListener onItemClickListener;
    // 处理第一个按钮的点击
    private OnItemCancelClickListener itemCancelClickListener;
    // 处理第二个按钮的点击
    private OnItemPayClickListener itemPayClickListener;

    Context context;
    int type;


    public MyVideoRechargeOrderAdapter(Context context, List<MyOrderRechargeInfo.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * Stores the new value and calls notifyDataSetChanged, so every visible row is bound again.
     */
    public void setType(int type) {
        this.type = type;
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final MyOrderRechargeInfo.DataBean item, final int position) {
        TextView title = holder.getView(R.id.title);
        TextView buy_time = holder.getView(R.id.buy_time);
        TextView state_txt = holder.getView(R.id.state_txt);
        TextView pay_time = holder.getView(R.id.pay_time);
        TextView pay_style = holder.getView(R.id.pay_style);
        TextView total_money = holder.getView(R.id.total_money);
        TextView order_btn1 = holder.getView(R.id.order_btn1);
        TextView order_btn2 = holder.getView(R.id.order_btn2);
        LinearLayout view = holder.getView(R.id.order_item_view);
        title.setText(item.getTitle());
        // num is shown as a count of months, so a num of 3 gives the duration label followed by
        // 3个月.
        buy_time.setText("购买时长： " + item.getNum() + "个月");
        state_txt.setText(item.getStatus_text());
        pay_time.setText(item.getOrder_time());
        total_money.setText("￥" + item.getPrice());
        pay_style.setText(item.getPay_type_text());

        // Status 0 shows both buttons, with the first labelled as cancel; 1 shows only the first,
        // labelled as customer service; 2, 3 and 4 show only the first, labelled as delete. Any
        // other status leaves the buttons as a recycled row last had them.
        if (item.getStatus() == 0) {
            order_btn2.setVisibility(View.VISIBLE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("取消订单");
        } else if (item.getStatus() == 1) {
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("客服");
        } else if (item.getStatus() == 2) {
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("删除订单");
        } else if (item.getStatus() == 3) {
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("删除订单");
        } else if (item.getStatus() == 4) {
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("删除订单");
        }


        // button1的点击事件
        order_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCancelClickListener != null) {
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
        // The row click is passed to onItemClickListener instead of opening a screen here, so
        // nothing happens on a row tap until setOnItemClickListener is called.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, MyOrderRechargeInfo.DataBean item) {
        return R.layout.my_videorech_order_list_item;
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
