/*
 * Adjusts how the app bar reacts to touches and nested flings inside a CoordinatorLayout.
 * onNestedPreScroll records whether the last nested pre-scroll moved down. onNestedFling uses that
 * flag to set the fling's sign and decides from the RecyclerView's first child whether the fling
 * counts as consumed. onInterceptTouchEvent reaches a base-class scroller by reflection on touch
 * down.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * Stops a running fling of the AppBarLayout when the user touches down, and
 * adjusts nested fling velocity to the direction of the last nested pre-scroll.
 */
public final class FlingBehavior extends AppBarLayout.Behavior {

    /**
     * Written by onNestedPreScroll and read by onNestedFling; it is false until the first
     * pre-scroll.
     */
    public boolean scrollingDown;

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads a field declared three superclasses above the object's class; returns null on failure.
     */
    public final Object readSuperField(Object object,String name){
        Object o = null;

        try {
            // The hops start from the runtime class. Since this class is final, the lookup always
            // lands on the same ancestor. A missing field throws, which is printed, and null is
            // returned.
            Field field=object.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField(name);
            field.setAccessible(true);
            o=field.get(object);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return o;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Object scroller = readSuperField(this,"scroller");
            // With null or a non-OverScroller value, nothing is aborted and touch handling goes on
            // normally.
            if (scroller != null && scroller instanceof OverScroller) {
                ((OverScroller) scroller).abortAnimation();
            }
        }

        return super.onInterceptTouchEvent(parent, child, ev);
    }


    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        float v = velocityY;
        // Reverse the fling when it opposes the last pre-scroll direction
        if ((velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)) {
            v = velocityY * -1;
        }

        // Only negative-velocity flings on a RecyclerView override consumed. A first child at
        // adapter position 5 marks it consumed, and one at position 2 marks it not consumed.
        if (target instanceof RecyclerView && v < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            consumed = childAdapterPosition > 3;
        }

        return super.onNestedFling(coordinatorLayout, child, target, velocityX, v, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // The flag is set after the base call, and a dy of 0 counts as not scrolling down.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        scrollingDown =  dy > 0;
    }
}
