/*
 * Lists refund entries in refund_list_item rows, each showing the real time to the second, the
 * refunded value and the product title. A row's TextViews are found once, when the row is
 * inflated, and kept in a ViewHolder on the view's tag, so reused rows skip findViewById.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.bean.RefundPlanInfo;
import com.melmemex.app.utils.AppTools;

import java.util.ArrayList;
import java.util.List;

public class RefundPlanAdapter extends BaseAdapter {
    List<RefundPlanInfo.DataBean.ListBean> list = new ArrayList<>();
    Context context;
    public RefundPlanAdapter(Context context, List<RefundPlanInfo.DataBean.ListBean> list){
        this.context = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list!=null?list.size():0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating against the parent with attachToRoot false gives the row the ListView's
            // layout params without adding it; the ListView adds the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.refund_list_item, parent, false);
            viewHolder.time = convertView.findViewById(R.id.refund_time);
            viewHolder.refund_money = convertView.findViewById(R.id.refund_money);
            viewHolder.state = convertView.findViewById(R.id.refund_state);
            viewHolder.refund_product_name = convertView.findViewById(R.id.refund_product_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String time= AppTools.timestampTotime(list.get(position).getReal_time(),"yyyy-MM-dd HH:mm:ss");
        viewHolder.time.setText(time);
        // The empty-string prefix passes the value as text rather than as a string resource id.
        viewHolder.refund_money.setText(""+list.get(position).getValue());
        viewHolder.refund_product_name.setText(list.get(position).getTitle());
        return convertView;
    }

    /**
     * Holds one row's TextViews; an instance lives on that row's view tag for as long as the view
     * is reused.
     */
    class ViewHolder{
        TextView time;
        TextView refund_money;
        TextView refund_product_name;
        TextView state;
    }
}
