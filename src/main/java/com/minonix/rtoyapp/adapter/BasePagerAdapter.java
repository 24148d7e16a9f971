/*
 * Subclasses build each page in getView, which is handed either a recycled view or null. Views
 * removed from the pager go into a queue, and the next page created takes one from it.
 */
package com.minonix.rtoyapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.LinkedList;

/**
 * A PagerAdapter whose pages are made like list rows: getView gets a page view to reuse when one
 * has gone off screen.
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {
    protected final Context context;
    /**
     * Grows on each destroyItem and shrinks on each instantiateItem; poll returns null when the
     * queue is empty, so getView must then build a new view.
     */
    private final LinkedList<View> recycled = new LinkedList<>();

    public BasePagerAdapter(Context context) {
        this.context = context;
    }

    public abstract T getItem(int position);

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(position, recycled.poll(), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        recycled.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, sending all of
        // their views through the recycle queue.
        return POSITION_NONE;
    }
}
