package com.melmemex.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmemex.app.R;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 通知 / 公告 list in XitongGonggaoAct (news_flag 1 or 2; MessageAdapter, MessageBean).
 */
public class MyXitongXiaoFrg extends SupportFragment {
    public static MyXitongXiaoFrg newInstance(int newsFlag) {
        MyXitongXiaoFrg fragment = new MyXitongXiaoFrg();
        Bundle args = new Bundle();
        args.putInt("news_flag", newsFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.blank_frag, container, false);
    }
}
