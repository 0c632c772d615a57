/*
 * Lists points balances in a SuperBaseAdapter list. The adapter receives a list of value strings,
 * and each row pairs one value with a fixed label chosen by row position. The order is available,
 * frozen, total used, total won and total rewarded points.
 */
package com.melmemex.app.view.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmemex.app.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyAccountAdapter extends SuperBaseAdapter<String> {

    List<String> data = new ArrayList<>();
    Context context;

    private OnItemClickListener onItemClickListener;

    /**
     * The list must hold the five values in that order, because convert reads them by fixed index
     * rather than from the item argument.
     */
    public MyAccountAdapter(Context context, List<String> data) {
        super(context, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {

        TextView jifen_State = holder.getView(R.id.jifen_State);
        TextView current_jifen = holder.getView(R.id.current_jifen);

        LinearLayout view = holder.getView(R.id.item_view);

        // The loop body depends only on position, never on i, so each pass writes the same label
        // and value as one pass would.
        for (int i = 0; i < data.size(); i++) {

            if (position == 0) {
                jifen_State.setText("可用积分");
                current_jifen.setText(data.get(0) + "");
            } else if (position == 1) {
                jifen_State.setText("冻结积分");
                current_jifen.setText(data.get(1) + "");
            } else if (position == 2) {
                jifen_State.setText("累计已用积分");
                current_jifen.setText(data.get(2) + "");
            } else if (position == 3) {
                jifen_State.setText("累计中奖积分");
                current_jifen.setText(data.get(3) + "");
            } else {
                jifen_State.setText("累计奖励积分");
                current_jifen.setText(data.get(4) + "");
            }

        }


    }

    @Override
    protected int getItemViewLayoutId(int position, String item) {
        // All rows share the same layout.
        return R.layout.my_account_list_item;
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


}
