/*
 * Lists question-and-answer entries as expandable rows from question_list_item, each showing a
 * title and its answer text. Tapping the title row toggles the answer between shown and hidden,
 * and the arrow icon switches between the youjiangtou and jiantou_xia images to match. The open or
 * closed state lives only in the row's views, not in the data, so every bind resets it to closed.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.bean.QuestionAnwserBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnwserAdapter extends SuperBaseAdapter<QuestionAnwserBean.DataBean> {
    private QuestionAnwserAdapter.OnItemClickListener onItemClickListener;
    List<QuestionAnwserBean.DataBean> data = new ArrayList<QuestionAnwserBean.DataBean>();
    Context context;
    public QuestionAnwserAdapter(Context context, List<QuestionAnwserBean.DataBean> data) {
        super(context, data);
        this.context= context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionAnwserBean.DataBean item, int position) {
        TextView title = holder.getView(R.id.title);
        TextView content = holder.getView(R.id.content);
        final ImageView jiantou_icon = holder.getView(R.id.jiantou_icon);
        LinearLayout title_view = holder.getView(R.id.title_view);
        final LinearLayout content_view = holder.getView(R.id.content_view);
        title.setText(item.getTitle());
        content.setText(item.getContent());
        // A recycled row starts collapsed, whatever the row it showed before.
        content_view.setVisibility(View.GONE);
        jiantou_icon.setImageResource(R.mipmap.youjiangtou);
        // The listener reads the current visibility when clicked instead of keeping a flag. After
        // a bind the content is GONE, so the first tap expands it and the next tap collapses it.
        title_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (content_view.getVisibility() != View.VISIBLE) {
                    content_view.setVisibility(View.VISIBLE);
                    jiantou_icon.setImageResource(R.mipmap.jiantou_xia);
                }else {
                    content_view.setVisibility(View.GONE);
                    jiantou_icon.setImageResource(R.mipmap.youjiangtou);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, QuestionAnwserBean.DataBean item) {
        return R.layout.question_list_item;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick( int position);
    }

}
