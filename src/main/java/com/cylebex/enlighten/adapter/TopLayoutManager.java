/*
 * Grid layout manager whose smooth scrolls place the target item a set number of pixels from the
 * top edge instead of using the default snapping. smoothScrollToPosition gives each new
 * OffsetSmoothScroller the current scrollOffset, so setScrollOffset only affects scrolls started
 * afterwards.
 */
package com.cylebex.enlighten.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class TopLayoutManager extends GridLayoutManager {

    public int scrollOffset = 0;

    public TopLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public TopLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public TopLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    /**
     * positioning scrolling
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        OffsetSmoothScroller linearSmoothScroller =
                new OffsetSmoothScroller(recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        linearSmoothScroller.setScrollOffset2(scrollOffset);
        startSmoothScroll(linearSmoothScroller);
    }

    public static class OffsetSmoothScroller extends LinearSmoothScroller {

        public int scrollOffset = 0;

        public OffsetSmoothScroller(Context context) {
            super(context);
        }

        /**
         * Ignores the snap preference and returns the shift that puts the view's start at boxStart
         * minus scrollOffset: with boxStart 0, offset 100 and viewStart 500 it gives -600, leaving
         * the view's start 100 px above the top edge.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            return (boxStart - scrollOffset) - viewStart;
        }

        public void setScrollOffset2(int offset) {
            scrollOffset = offset;
        }
    }
}
