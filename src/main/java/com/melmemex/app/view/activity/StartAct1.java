/*
 * Runs a three-page image guide with a row of indicator dots and a start button. initView builds
 * one blank ImageView per drawable and hands both lists to ImageViewPager, then initDots adds one
 * dot per page to start_ll and selects the first. Page changes flow through onPageSelected into
 * setCurDot, which moves the dot selection and, on the last page, swaps the dot row for the start
 * button. Any click, on the button or on a dot, records "isFirst" in the "Login" preferences and
 * opens LoginingAct.
 */
package com.melmemex.app.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melmemex.app.R;
import com.melmemex.app.view.adapter.ImageViewPager;
import com.melmemex.app.view.customview.OnViewChangeListener;

import java.util.ArrayList;

public class StartAct1 extends FragmentActivity implements OnViewChangeListener, View.OnClickListener, ViewPager.OnPageChangeListener {
    private ViewPager mViewPager;
    private ArrayList<View> views;
    private int currentIndex; //当前页的索引
    /**
     * Last page reported by onPageSelected; it stays -1 until the first selection event, so no
     * page counts as the last one before then.
     */
    private int lastValue = -1;
    private Button startBtn;
    private SharedPreferences sp;
    private ImageView[] dots; //用于保存整个引导界面的几个小点小点
    private int images[]; //引导页面内容图片背景的关联数组
    private LinearLayout start_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_start);
        sp = getSharedPreferences("Login", Context.MODE_PRIVATE);
        startBtn = findViewById(R.id.startBtn);
        start_ll = findViewById(R.id.start_ll);
        startBtn.setOnClickListener(this);
        initView(); //初始化引导页面
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    private void initView() {
        //关联id
        mViewPager = findViewById(R.id.start_pagerr);
        views = new ArrayList<View>();
        images = new int[]{R.mipmap.app1, R.mipmap.app2, R.mipmap.app3};
        // One placeholder view per image; views.size() later fixes both the dot count and the
        // last-page index.
        for (int i = 0; i < images.length; i++) {
            ImageView mImageView = new ImageView(this);
            views.add(mImageView);
        }
        ImageViewPager mGuideAdapter = new ImageViewPager(views, images);
        mViewPager.setAdapter(mGuideAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setOnPageChangeListener(this);// 设置viewpager的滚动监听
        initDots();
    }

    @SuppressLint("NewApi")
    private void initDots() {
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // One params object is shared by every dot, in pixels. setMarginEnd needs API 17, which is
        // why initDots carries the NewApi suppression; it sets the end margin to 20 after the
        // symmetric 3px margins.
        mLayoutParams.setMargins(3, 0, 3, 0);
        mLayoutParams.setMarginEnd(20);
        dots = new ImageView[views.size()];
        for (int i = 0; i < views.size(); i++) {
            dots[i] = new ImageView(this);
            dots[i].setLayoutParams(mLayoutParams);
            dots[i].setBackgroundResource(R.drawable.page_indicator_app); //设置小点的背景图片，通过背景图片的setSelected（true/false）来控制改点是否被选中
            // Every dot starts cleared and only dot 0 is selected after the loop, so exactly one
            // dot is selected at start.
            dots[i].setSelected(false);
            dots[i].setOnClickListener(this);//设置监听事件
            dots[i].setTag(i);
            start_ll.addView(dots[i]);
        }
        currentIndex = 0;
        dots[currentIndex].setSelected(true);
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isFirst", true);
        // commit writes synchronously and returns after the write, before LoginingAct is started.
        editor.commit();
        Intent intent = new Intent(getApplicationContext(), LoginingAct.class);
        startActivity(intent);
        // Finishing removes the guide from the back stack, so pressing back in LoginingAct does
        // not return here.
        this.finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // lastValue must be set before setCurDot, which reads it to choose between the button and
        // the dots.
        lastValue = position;
        setCurDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void OnViewChange(int view) {
    }

    private void setCurDot(int position) {
        // Example with three pages: the last index is 2, so selecting page 2 shows startBtn and
        // hides start_ll, while pages 0 and 1 do the reverse.
        if (lastValue == views.size() - 1) {
            startBtn.setVisibility(View.VISIBLE);
            start_ll.setVisibility(View.GONE);
        } else {
            startBtn.setVisibility(View.GONE);
            start_ll.setVisibility(View.VISIBLE);
        }
        // Out-of-range or unchanged positions stop here, after visibility has already been
        // updated. Otherwise the new dot is selected, the old one cleared, and currentIndex
        // follows.
        if (position < 0 || position > views.size() - 1 || currentIndex == position) {
            return;
        }
        dots[position].setSelected(true);
        dots[currentIndex].setSelected(false);
        currentIndex = position;

    }
}
