/*
 * Scroll view whose drag scrolling setScrollingEnable switches. When it is off, both touch hooks
 * return false, so the view neither steals gestures from its children nor scrolls under the
 * finger.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView whose touch scrolling can be switched off; scrolling from code (scrollTo,
 * fullScroll) still works.
 */
public class NestedNoScrollView extends NestedScrollView {

    /**
     * It starts true and is read on every touch event, so a change takes effect with the next
     * event.
     */
    private boolean scrollingEnable = true;

    public NestedNoScrollView(Context context) {
        super(context);
    }

    public NestedNoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedNoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollingEnable(boolean scrollingEnable) {
        this.scrollingEnable = scrollingEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollingEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollingEnable && super.onTouchEvent(ev);
    }
}
