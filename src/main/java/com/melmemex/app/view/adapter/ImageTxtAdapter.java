/*
 * Binds each help-center category to a grid cell. convert writes the category name, loads its icon
 * through Glide with a placeholder for a failed load, and sets a click listener. The listener
 * starts the question-detail screen with the category's id and name as extras. The context given
 * to the constructor is kept both for Glide and for starting that screen, so it has to be an
 * Activity.
 */
package com.melmemex.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmemex.app.GlideApp;
import com.melmemex.app.R;
import com.melmemex.app.bean.QuestionAnwserBean;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.view.activity.QuestionAnwserDetaiAct;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 帮助中心分类: one cell a question category with its icon; a tap opens that category's questions.
 */
public class ImageTxtAdapter extends SuperBaseAdapter<QuestionAnwserBean.DataBean> {
    private final Context context;

    public ImageTxtAdapter(Context context, List<QuestionAnwserBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final QuestionAnwserBean.DataBean item, int position) {
        ImageView item_img = holder.getView(R.id.item_img);
        TextView item_txt = holder.getView(R.id.item_txt);
        item_txt.setText(item.getName());
        // Glide loads the picture asynchronously into the recycled ImageView, and the error
        // drawable replaces it when the load fails.
        GlideApp.with(context).load(item.getImg()).error(R.mipmap.nodata_img).into(item_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("class_id", item.getId());
                intent.putExtra("title", item.getName());
                // The cast throws ClassCastException if the adapter was built with a context that
                // is not an Activity.
                ActivityUtils.push((Activity) context, QuestionAnwserDetaiAct.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, QuestionAnwserBean.DataBean item) {
        return R.layout.image_txt_item;
    }
}
