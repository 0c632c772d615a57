/*
 * Shows the detail of one lending project as three swipeable tabs with a back button. onCreate
 * binds the views, reads the serializable project bean from the intent, builds the first tab's
 * fragment with the project id as an argument, and then assembles the pager. It closes at once
 * when the bean is missing. Selecting the first tab posts the project id on the default EventBus
 * so a subscriber can refresh the loan information. The Unbinder returned by binding is released
 * in onDestroy.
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
import com.melmemex.app.bean.AssetDetailsBean;
import com.melmemex.app.bean.StringEvent;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.view.fragment.AnQuanBaoZhangFrag;
import com.melmemex.app.view.fragment.InvestmentFrag;
import com.melmemex.app.view.fragment.ProductDtailFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductDetailActivity extends AppCompatActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private MyAdapter myAdapter;
    private List<Fragment> list;
    /**
     * getPageTitle looks titles up by page position, so this array must have as many entries as
     * list, three each at present.
     */
    private String[] titles = new String[]{"借款信息", "保障措施", "出借记录"};

    /**
     * Project passed in by the caller; read in sendData and again each time the first tab is
     * selected.
     */
    private AssetDetailsBean.DataBean bean;

    /**
     * First tab's fragment. sendData must create it before initTablayout adds it to list, or the
     * first page would be null.
     */
    private ProductDtailFragment fragment;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        unbinder = ButterKnife.bind(this);
        titleName.setText("标的详情");
        // The detail fragment is built only when the "assetDetailsBean" extra is present; without
        // it there is no project to show, and the screen closes.
        if (getIntent().getSerializableExtra("assetDetailsBean") != null) {
            bean = (AssetDetailsBean.DataBean) getIntent().getSerializableExtra("assetDetailsBean");
            // Must run before initTablayout below, which depends on fragment being set.
            sendData();
        } else {
            finish();
            // Returning skips building the pager, which needs both fragment and bean.
            return;
        }
        initTablayout();
    }

    private void sendData() {
        fragment = new ProductDtailFragment();
        Bundle bundle = new Bundle();
        // Concatenation turns the id into its string form; an id of 42 is stored as "42" under the
        // key project_id.
        bundle.putString("project_id", bean.getId() + "");
        fragment.setArguments(bundle);
    }

    private void initTablayout() {
        list = new ArrayList<>();
        list.add(fragment);
        list.add(new AnQuanBaoZhangFrag());
        list.add(new InvestmentFrag());
        myAdapter = new MyAdapter(getSupportFragmentManager());

        // Fixed mode with fill gravity spreads the three tabs evenly across the width.
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        viewpager.setAdapter(myAdapter);
        xtablayout.setupWithViewPager(viewpager);
        // Keeps the tab indicator following the pager while the user swipes.
        viewpager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(xtablayout));
        // Tab 0 is selected before the listener below is installed, so this initial selection
        // posts no StringEvent.
        xtablayout.getTabAt(0).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The listener moves the pager itself on every tab selection.
                viewpager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {// 把标的的ID传给刷新借款信息的界面
                    EventBus.getDefault().post(new StringEvent(bean.getId()));
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        ActivityUtils.pop(this);
    }

    /**
     * Serves the fragments straight from list, so pages appear in the order initTablayout added
     * them: loan information, safeguards, lending records.
     */
    class MyAdapter extends FragmentPagerAdapter {


        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields. This also runs when onCreate finished early, because
        // binding happened before the intent check.
        unbinder.unbind();
    }
}
