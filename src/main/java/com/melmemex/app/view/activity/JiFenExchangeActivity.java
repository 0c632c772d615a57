/*
 * Hosts a three-tab pager whose pages are fragments built in advance and whose tab labels come
 * from titles. initTablayout fills list, wraps it in MyAdapter and ties the tab bar to the pager
 * in both directions. Swiping moves the tab selection, and tapping a tab moves the page.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.view.fragment.CurrentJifenFragment;
import com.melmemex.app.view.fragment.JinfenDetailFragment;
import com.melmemex.app.view.fragment.JinfenDetailFragment2;

import java.util.ArrayList;
import java.util.List;

public class JiFenExchangeActivity extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private Unbinder unbinder;

    /**
     * MyAdapter reads this by the same index as list, so both must keep the same length and order;
     * position 0 labels CurrentJifenFragment.
     */
    private String[] titles = {"当前积分","积分收入","积分支出"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_fen_exchange);
        unbinder = ButterKnife.bind(this);
        titleName.setText("积分兑换");
        initTablayout();
    }

    private List<Fragment> list;
    private MyAdapter myAdapter;
    /**
     * list is filled before the adapter is attached, because getCount and getItem read it
     * directly.
     */
    private void initTablayout() {
        list = new ArrayList<>();
        list.add(new CurrentJifenFragment());
        list.add(new JinfenDetailFragment());
        list.add(new JinfenDetailFragment2());

        myAdapter = new MyAdapter(getSupportFragmentManager());
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        viewpager.setAdapter(myAdapter);
        xtablayout.setupWithViewPager(viewpager);
        // This listener passes page changes on to the tab bar, so its selection follows the pager.
        viewpager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(xtablayout));
    }
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in initTablayout rather than a new one, so each
            // position maps to the same fragment object for this adapter.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        ActivityUtils.pop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
