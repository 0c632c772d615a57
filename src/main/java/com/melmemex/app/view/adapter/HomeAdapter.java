/*
 * Feeds a ListView of project beans using two row layouts, chosen per item by its new_preferential
 * value. getItemViewType and getViewTypeCount together let ListView recycle a convertView only
 * into a row of the same type. getView then creates a reflection-injected view holder, or takes a
 * reused one from the view's tag, before filling its fields from the bean. Any value other than 1
 * renders with the HOT layout. A value of 6 within that layout switches the labels to the activity
 * variant.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melmemex.app.bean.HomeBean;
import com.melmemex.app.framework.reflection.ReflectUtils;
import com.melmemex.app.view.viewholder.Home_list_item;
import com.melmemex.app.view.viewholder.Home_list_item_new;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseAdapter {
    public static int HOT = 0;
    public static int NEW = 1;
    /**
     * Holds the type of the row most recently built by getView; it is -1 until the first call and
     * is overwritten on every call.
     */
    int currentType = -1;
    /**
     * The constructor replaces this with the caller's list, so the adapter shows that same list
     * object.
     */
    private List<HomeBean.DataBean.ProjectBean> list = new ArrayList<>();
    private onItemDeleteListener mOnItemDeleteListener;
    private LayoutInflater m_inflater;
    private Context context;

    public HomeAdapter(Context context, List<HomeBean.DataBean.ProjectBean> list) {
        this.context = context;
        this.list = list;
        m_inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list reports 0 rows, so ListView never calls getView or getItem for it.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Traced: 0 maps to HOT, 1 maps to NEW, and anything else, such as 6, falls back to HOT.
        return list.get(position).getNew_preferential() == 0 ? HOT : list.get(position).getNew_preferential() == 1 ? NEW : HOT;
    }

    @Override
    public int getViewTypeCount() {
        // This must cover every value getItemViewType returns (0 and 1), because ListView indexes
        // its recycle bins by type.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final HomeBean.DataBean.ProjectBean bean = list.get(position);
        currentType = getItemViewType(position);
        if (currentType == HOT) {
            Home_list_item viewHolderHot;
            if (convertView == null) {
                // The holder is inflated with no parent and stored as the view's tag, so a later
                // recycled view can return it through getTag.
                viewHolderHot = ReflectUtils.injectViewHolder(Home_list_item.class, m_inflater, null);
                View hotView = viewHolderHot.getRootView();
                hotView.setTag(viewHolderHot);
                convertView = hotView;
            } else {
                // ListView only hands back a convertView of the same view type, so its tag holds a
                // Home_list_item.
                viewHolderHot = (Home_list_item) convertView.getTag();
            }
            // Visibility is set in both branches because a recycled row keeps whatever state its
            // previous item left.
            if (bean.getIs_reappearance() == 0) {
                viewHolderHot.product_act_txt2.setVisibility(View.GONE);
            } else {
                viewHolderHot.product_act_txt2.setVisibility(View.VISIBLE);
            }
            viewHolderHot.home_item_type.setText(bean.getTitle());
            viewHolderHot.home_item_qixian.setText("出借期限：" + bean.getDuration() + "天");
            viewHolderHot.home_item_apr.setText("" + bean.getUser_interest());
            viewHolderHot.rest_ketou_money.setText("剩余金额：" + bean.getAble() + "元");
            // The cast drops the fraction, so a residue of 45.8 shows as 45.
            viewHolderHot.home_progress.setProgress((int) bean.getResidue());
            // A value of 6 only reaches this branch because getItemViewType maps every value
            // except 1 to HOT.
            if(bean.getNew_preferential()==6){
                viewHolderHot.home_pro_type.setText("活");
                viewHolderHot.product_act_txt1.setText("活动标");
            }else {
                viewHolderHot.home_pro_type.setText("热");
                viewHolderHot.product_act_txt1.setText("热门标");
            }
        } else if (currentType == NEW) {
            Home_list_item_new viewHolderNews;
            if (convertView == null) {
                viewHolderNews = ReflectUtils.injectViewHolder(Home_list_item_new.class, m_inflater, null);
                View newView = viewHolderNews.getRootView();
                newView.setTag(viewHolderNews);
                convertView = newView;
            } else {
                viewHolderNews = (Home_list_item_new) convertView.getTag();
            }


            viewHolderNews.home_item_apr.setText("" + bean.getUser_interest());
            viewHolderNews.home_item_qixian.setText("出借期限: " + bean.getDuration() + "天");
            viewHolderNews.home_progress.setProgress((int) bean.getResidue());
            // The NEW layout shows the minimum investment instead of the remaining amount and the
            // title shown by HOT rows.
            viewHolderNews.home_item_qitou.setText(bean.getMoney_min() + "元起投");
        }
        return convertView;
    }

    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }

    public interface onItemDeleteListener {
        void onDeleteClick(int i);
    }
}
