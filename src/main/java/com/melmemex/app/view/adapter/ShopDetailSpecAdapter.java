/*
 * Renders a product's specification groups, one row per group holding its label and a
 * TagFlowLayout of option tags, and tracks the chosen option id of each group. keyList holds one
 * id string per group, indexed by row position. It is rebuilt from each group's first option
 * whenever its size differs from the data size, and it is updated in place when a tag is tapped.
 * After each tap the listener receives the whole keyList, so the caller sees the current choice of
 * every group at once. setFirstLoad stores a flag and redraws every row.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.bean.ShopDetailSpecBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailSpecAdapter extends SuperBaseAdapter<ShopDetailSpecBean.DataBean.SpacResBean> {

    private OnItemTagClickListener onItemTagClickListener;
    Context context;
    private TextView tv;
    private TagFlowLayout taglayout;
    /**
     * Holds the position of the row bound most recently, while the click handler uses its own
     * captured pPosition.
     */
    private int parentPosition;
    private int firstLoad;
    private final List<String> keyList = new ArrayList<>();

    public ShopDetailSpecAdapter(Context context, List<ShopDetailSpecBean.DataBean.SpacResBean> data) {
        super(context, data);
        this.context = context;
    }

    public void setFirstLoad(int firstLoad){
        this.firstLoad=firstLoad;
        // Redraws all rows, which reruns initTagView for each group and resets each group's
        // highlighted tag to the first one. keyList is rebuilt only if the number of groups has
        // changed.
        notifyDataSetChanged();
    }



    @Override
    protected void convert(BaseViewHolder holder, final ShopDetailSpecBean.DataBean.SpacResBean item, final int pPosition) {
        TextView property_txt= holder.getView(R.id.property_txt);
        // Kept in a field and overwritten on every bind, so after binding it refers to the row
        // bound last.
        taglayout= holder.getView(R.id.taglayout);

        this.parentPosition=pPosition;

        property_txt.setText(item.getList_name());

        initTagView(item,pPosition);



    }

    @Override
    protected int getItemViewLayoutId(int position, ShopDetailSpecBean.DataBean.SpacResBean product) {
        return R.layout.shop_spec_list_item;
    }


    /**
     * 初始化标签
     */
    private void initTagView(final ShopDetailSpecBean.DataBean.SpacResBean item, final int pPosition) {
        // Tag positions in the flow layout equal indexes into getList_item(), which lets the click
        // handler map a tapped position straight back to an option id.
        final List<String> tagList = new ArrayList<>();
        for (int i = 0; i < item.getList_item().size(); i++) {
            tagList.add(item.getList_item().get(i).getItem());
        }
        // Each slot starts as its group's first option id. For example, groups whose first ids are
        // 11, 21 and 31 give ["11","21","31"]. Every group needs at least one option, or get(0)
        // throws IndexOutOfBoundsException. The list is the adapter's, shared by all groups.
        if (keyList.size() != mData.size()) {
            keyList.clear();
            for (int i = 0; i < mData.size(); i++) {
                keyList.add(""+mData.get(i).getList_item().get(0).getId());
            }
        }
        final LayoutInflater mInflater = LayoutInflater.from(context);
        final StringBuffer buffer = new StringBuffer();
        TagAdapter tagAdapter = new TagAdapter<String>(
                tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The view is inflated with attachToRoot false, because TagFlowLayout adds the
                // returned view itself.
                tv = (TextView) mInflater.inflate(R.layout.tagflowlayout_item, taglayout, false);
                if (tagList.size() > 0) {
                    tv.setText(tagList.get(position));

                }

                return tv;
            }
        };
        taglayout.setAdapter(tagAdapter);
        taglayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Example: in the groups 11/21/31 case, tapping the second tag of row 1, whose
                // options have ids 21 and 22, changes keyList from ["11","21","31"] to
                // ["11","22","31"].
                int key_id=item.getList_item().get(position).getId();
                // Only this row's slot changes; the other groups keep their chosen options.
                keyList.set(pPosition,""+key_id);
                if (onItemTagClickListener != null) {
                    onItemTagClickListener.onItemTagClick(buffer.toString(), keyList);
                }

                // Returning true tells TagFlowLayout that the tap was handled.
                return true;
            }
        });

        // Highlights the first tag, matching the first-option id that keyList starts with for a
        // new set of groups.
        tagAdapter.setSelectedList(new int[]{0});
    }



    public interface OnItemTagClickListener{
        void onItemTagClick(String tag,List<String> keyIds);
    }

    public void setOnItemClickListener(OnItemTagClickListener listener){
        this.onItemTagClickListener=listener;
    }
}
