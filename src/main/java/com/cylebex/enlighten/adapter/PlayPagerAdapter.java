/*
 * Serves a fixed list of ready-made page views to a ViewPager. A page is attached to the container
 * when the pager asks for it and detached when the pager discards it, and each page view also
 * serves as its own key object.
 */
package com.cylebex.enlighten.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class PlayPagerAdapter extends PagerAdapter {

    /**
     * The caller's list is kept by reference and shared with the caller, and positions index
     * straight into it.
     */
    public List<View> pageViews;

    public PlayPagerAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pageViews.get(position));
        // Returning the view itself as the key is what lets isViewFromObject use a plain identity
        // check.
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
