/*
 * Builds a ViewPager with a row of dot views at its bottom center. setImagesUrl copies the URLs,
 * creates one dot per URL and installs a pager adapter that loads each page with Glide. A
 * page-change listener marks the dot whose index matches the page on screen. Auto-play runs on a
 * main-thread Handler: startAutoPlay posts a runnable that moves on one page and reposts itself
 * every DELAY ms. Detaching from the window removes that runnable, so startAutoPlay must be called
 * again after the view is reattached.
 */
package com.melmemex.app.view.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melmemex.app.GlideApp;
import com.melmemex.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture carousel: one page a URL, dots below, turning every 3 s once startAutoPlay is called. A
 * tap reports the picture's position.
 */
public class FlyBanner extends FrameLayout {
    private static final long DELAY = 3000;
    private final ViewPager pager;
    private final LinearLayout points;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> urls = new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * Guards startAutoPlay so repeated calls never queue more than one runnable, which would make
     * the pages turn faster.
     */
    private boolean playing;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (urls.size() > 1) {
                // Wraps from the last page to the first: with 3 URLs, page 2 goes to (2 + 1) % 3 =
                // 0. With zero or one URL the pager stays put, but the runnable keeps rescheduling
                // itself.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size());
            }
            handler.postDelayed(this, DELAY);
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        addView(points, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < points.getChildCount(); i++) {
                    points.getChildAt(i).setSelected(i == position);
                }
            }
        });
    }

    public void setImagesUrl(List<String> list) {
        // The adapter reads urls on every getCount and instantiateItem call. Copying the caller's
        // list means later changes to it do not reach the pager. Clearing it first means a second
        // call replaces the pictures rather than adding to them.
        urls.clear();
        urls.addAll(list);
        points.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.page_indicator_app);
            dot.setSelected(i == 0);
            // Dot size and margins are raw pixels, not dp, so the dots look smaller on denser
            // screens.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(16, 16);
            lp.setMargins(6, 6, 6, 12);
            points.addView(dot, lp);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideApp.with(getContext()).load(urls.get(position)).error(R.mipmap.nodata_img).into(image);
                // position is captured per page, so a click reports that page's index in urls.
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(position);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

    public void setPointsIsVisible(boolean visible) {
        points.setVisibility(visible ? VISIBLE : GONE);
    }

    public void startAutoPlay() {
        if (!playing) {
            playing = true;
            handler.postDelayed(turn, DELAY);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(turn);
        playing = false;
    }
}
