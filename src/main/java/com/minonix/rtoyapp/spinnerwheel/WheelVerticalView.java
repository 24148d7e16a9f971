/*
 * Turns drag gestures into whole-item steps of currentItem. rebuildItems fills VISIBLE_ITEMS child
 * rows from the adapter and reuses existing children by position. Scroll listeners hear a start at
 * the first step of a drag and a finish on release or cancel.
 */
package com.minonix.rtoyapp.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical wheel: shows VISIBLE_ITEMS items with the current one in the middle; dragging up or down
 * moves the current item by one for each item height dragged.
 */
public class WheelVerticalView extends AbstractWheel {
    private static final int VISIBLE_ITEMS = 5;
    private float lastY;
    /**
     * Upward drag in pixels not yet turned into a step; it is positive when the finger moved up
     * and negative when it moved down.
     */
    private float dragged;
    private boolean scrolling;

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void rebuildItems() {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // With 5 rows, half is 2, so rows 0..4 show items currentItem-2 to currentItem+2. For
        // currentItem 0 that is -2..2, so the first two rows are hidden.
        int half = VISIBLE_ITEMS / 2;
        for (int i = 0; i < VISIBLE_ITEMS; i++) {
            int index = currentItem - half + i;
            View cached = i < getChildCount() ? getChildAt(i) : null;
            // Rows past either end of the data are hidden with INVISIBLE, not GONE. They keep
            // their space, so the current item stays in the middle row.
            if (index < 0 || index >= count) {
                if (cached != null) {
                    cached.setVisibility(INVISIBLE);
                }
                continue;
            }
            View view = viewAdapter.getItem(index, cached, this);
            view.setVisibility(VISIBLE);
            if (cached == null) {
                addView(view);
            }
        }
    }

    private int itemHeight() {
        View first = getChildAt(0);
        int h = first != null ? first.getHeight() : 0;
        // Before the first row is measured, this falls back to a fifth of the wheel's height, so a
        // 250 px wheel gives 50. The result is at least 1, so the division in onTouchEvent never
        // divides by zero.
        return h > 0 ? h : Math.max(1, getHeight() / VISIBLE_ITEMS);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claims every touch, so child rows never receive touch events and the wheel handles all
        // of them itself.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                // Keeps parents such as a scrolling container from taking over the gesture once
                // the drag has started.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += lastY - event.getY();
                lastY = event.getY();
                // Truncates toward zero. With 50 px rows, dragging up 120 px gives 2 steps and
                // leaves 20 px; dragging down 120 px gives -2 and leaves -20.
                int steps = (int) (dragged / itemHeight());
                if (steps != 0) {
                    if (!scrolling) {
                        scrolling = true;
                        notifyScrollingStarted();
                    }
                    // Only the pixels used by the steps are removed, so the remainder carries into
                    // the next move event.
                    dragged -= steps * itemHeight();
                    // setCurrentItem clamps, so steps past either end stop at the first or last
                    // item.
                    setCurrentItem(currentItem + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap, or a drag that never reached a full step, sends neither a start nor a
                // finish.
                if (scrolling) {
                    scrolling = false;
                    notifyScrollingFinished();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
