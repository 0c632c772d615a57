/*
 * Serves a fixed list of ready-made views as pager pages, pairing views[i] with the drawable id
 * images[i] when the page is created. images needs at least as many entries as views, or
 * instantiateItem throws, and every view has to be an ImageView.
 */
package com.melmemex.app.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Pages of the intro: views[i] shows images[i].
 */
public class ImageViewPager extends PagerAdapter {
    private final ArrayList<View> views;
    private final int[] images;

    public ImageViewPager(ArrayList<View> views, int[] images) {
        this.views = views;
        this.images = images;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        ((ImageView) view).setImageResource(images[position]);
        ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
        // Each view sits in one list slot and is reused, so destroyItem must remove it before the
        // pager can add it again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
