/*
 * Makes smoothScrollToPosition glide the target item until its centre meets the middle of the
 * list, more slowly than the stock scroller. Each call builds a new CenterSmoothScroller, whose
 * calculateDtToFit picks the distance and calculateSpeedPerPixel the pace.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smoothScrollToPosition brings the item to the middle of the list.
 */
public class CenterLinearLayoutManager extends LinearLayoutManager {

    public CenterLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // This is the distance from the item's centre to the list's centre, whatever
            // snapPreference asks. For example, list 0..1000 and item 700..800 give 500 - 750 =
            // -250, moving the item back 250 px so its centre sits at 500.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // This is milliseconds per pixel: at 480 dpi about 0.21 ms, so a 1000 px run takes
            // about 208 ms.
            return 100f / displayMetrics.densityDpi;
        }
    }
}
