/*
 * Binds the user's coupons into a ListView, one recycled row per coupon. Each row shows the title,
 * amount, where the coupon can be used, the minimum spend and the expiry text. The type given at
 * construction decides whether a monthly spend line may appear; only type 1 divides the minimum
 * spend by the coupon's month count. The coupon status then picks the row background and whether
 * an "unusable" overlay with its reason is shown.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melmemex.app.R;
import com.melmemex.app.bean.MyRewardBean;
import com.melmemex.app.framework.reflection.ReflectUtils;
import com.melmemex.app.utils.AppTools;
import com.melmemex.app.view.viewholder.MyCoupon_listview_item;

import java.util.List;

public class MyCouponAdapter extends BaseAdapter {

    private Context context;

    private List<MyRewardBean.DataBean> mData;
    private LayoutInflater inflater;

    private int type;



    private onItemDeleteListener mOnItemDeleteListener;

    /**
     * data must be non-null, because getCount reads its size. type stays fixed for the adapter's
     * life and applies to every row.
     */
    public MyCouponAdapter(Context context, List<MyRewardBean.DataBean> data,int type) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = data;
        this.type = type;
    }

    @Override
    public int getCount() {
        return mData.size();
    }


    @Override
    public MyRewardBean.DataBean getItem(int position) {
        return mData.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyCoupon_listview_item viewHolder;
        if (convertView == null) {
            // New rows get a holder built via ReflectUtils and stored as the tag. Recycled rows
            // reuse the stored holder.
            viewHolder = ReflectUtils.injectViewHolder(MyCoupon_listview_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyCoupon_listview_item) convertView.getTag();
        }
        MyRewardBean.DataBean object = mData.get(position);

        viewHolder.red_pacage_type.setText(object.getTitle());
        // Appending "" turns the amount into text, so a number is shown rather than taken as a
        // resource id.
        viewHolder.red_pacage_price.setText(object.getMoney() + "");
        viewHolder.red_pacage_limit_txt1.setText("仅限" + object.getClass_text() + "使用");
        viewHolder.red_pacage_limit_txt2.setText("金额满" + object.getGt_money() + "元可用");
        viewHolder.red_pacage_time.setText(object.getEnd_time_text());

        // Every path sets month_money_txt's visibility. A row recycled from a coupon that showed a
        // monthly line therefore hides it again when the new coupon has no month count.
        if(type==1){
            viewHolder.month_money_txt.setVisibility(View.VISIBLE);
          // gt_money and use_num must be numeric strings, or the parse throws. Example: gt 300 and
          // month 3 give 100.0, shown as "(每月充值满100.0元可使用)".
          // A coupon with no month count has no monthly line.
          double gt = Double.parseDouble(object.getGt_money());  //获取满多少金额可用
          int month =  Integer.parseInt(object.getUse_num());  //获取总共充值月份数
          if(month !=0) {
              // The quotient passes through AppTools.scienceTurnNum as a string and is parsed back
              // to double. That string must be a plain decimal, or parseDouble throws.
              double result =  Double.parseDouble(AppTools.scienceTurnNum(gt / month));  // 每月满多少金额可用
              viewHolder.month_money_txt.setText("(每月充值满" + result + "元可使用)");
          } else {
              viewHolder.month_money_txt.setVisibility(View.GONE);
          }
        }else{
            viewHolder.month_money_txt.setVisibility(View.GONE);
        }



        // Status 0 gets the bg2 background and the overlay with a reason. Status 1 gets bg1 and no
        // overlay. Any other status gets bg2 without the overlay. Each case sets both the
        // background and the overlay visibility, so recycled rows keep no earlier state.
        switch (object.getCoupon_status()) {
            case 0:
                viewHolder.item_view.setBackgroundResource(R.mipmap.youhuiquan_bg2);
                viewHolder.cannot_use_view.setVisibility(View.VISIBLE);
                // The reason combines the category and minimum-spend texts also shown in the two
                // limit lines.
                viewHolder.reson_txt.setText("仅限" + object.getClass_text() + "使用，金额满" + object.getGt_money() + "元可用");
                break;
            case 1:
                viewHolder.item_view.setBackgroundResource(R.mipmap.youhuiquan_bg1);
                viewHolder.cannot_use_view.setVisibility(View.GONE);
                break;
            default:
                viewHolder.item_view.setBackgroundResource(R.mipmap.youhuiquan_bg2);
                viewHolder.cannot_use_view.setVisibility(View.GONE);
                break;
        }


        return convertView;
    }

    /**
     * Replaces any listener set before; passing null clears it.
     */
    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteClickListener) {
        this.mOnItemDeleteListener = mOnItemDeleteClickListener;
    }


    /**
     * Callback that receives an int row index.
     */
    public interface onItemDeleteListener {
        void onDeleteClick(int i);
    }
}
