/*
 * Makes a RecyclerView take over drags that are at least as horizontal as vertical, so an
 * enclosing scrolling parent does not steal them. The down position is recorded, each move
 * compares the distance from it on both axes, and up events are never intercepted.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 深入嵌套滑动。。。
 */

public class ScrollRecyclerView extends RecyclerView {
    private float startX;
    private float startY;

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Example: down at (100,200) then move to (130,210) gives dx 30 >= dy 10, so ancestors are
     * told not to intercept and this view intercepts; a move to (105,240) gives dx 5 < dy 40 and
     * the result of super stands.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean result = super.onInterceptTouchEvent(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = e.getX();
                startY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(e.getX() - startX);
                float dy = Math.abs(e.getY() - startY);
                if ((dx > 0 || dy > 0) && dx >= dy) {
                    requestDisallowInterceptTouchEvent(true);
                    result = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Returning false on up lets a tap reach the child item.
                result = false;
                break;
        }
        return result;
    }
}
