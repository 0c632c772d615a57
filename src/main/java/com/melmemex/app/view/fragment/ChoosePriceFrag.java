/*
 * Shows six fixed recharge amounts in a three-column grid with refresh and load-more turned off.
 * It returns the tapped amount to the caller as an OK result, then finishes the host activity.
 */
package com.melmemex.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.melmemex.app.view.adapter.SuperTxtAdapter;
import com.melmemex.app.view.viewholder.Recycler_frag;

import java.util.Arrays;
import java.util.List;

/**
 * 选择金额: the usual recharge amounts; picking one returns it as "price".
 */
public class ChoosePriceFrag extends BasicFragment<Recycler_frag> {
    /**
     * The adapter position indexes this list directly, so its order is the order of the grid
     * cells.
     */
    private final List<String> amounts = Arrays.asList("100", "200", "500", "1000", "2000", "5000");

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "选择金额", null);
        SuperTxtAdapter adapter = new SuperTxtAdapter(getActivity(), amounts);
        adapter.setOnItemClickListener(new SuperTxtAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // For example, tapping the fourth cell (position 3) returns "1000".
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("price", amounts.get(position)));
                getActivity().finish();
            }
        });
        viewHolder.recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        viewHolder.recycler_view.setRefreshEnabled(false);
        viewHolder.recycler_view.setLoadMoreEnabled(false);
        viewHolder.recycler_view.setAdapter(adapter);
    }
}
