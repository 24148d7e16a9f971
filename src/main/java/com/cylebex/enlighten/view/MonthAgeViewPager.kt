/*
 * A ViewPager that blocks touch paging while the first page is shown. When currentItem is 0 it
 * neither intercepts nor consumes touch events, so children receive them and swiping does nothing.
 * On every other page it defers to ViewPager's normal handling.
 */
package com.cylebex.enlighten.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class MonthAgeViewPager : ViewPager {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    override fun canScroll(v: View?, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        println("___________v_$v")
        return super.canScroll(v, checkV, dx, x, y)
    }

    /**
     * Returning false on page 0 means the pager never claims a drag, so gestures stay with the
     * child views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (currentItem == 0) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * Not consuming events on page 0 stops the pager from tracking a drag, so it cannot be swiped
     * to page 1 by touch.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (currentItem == 0) {
            false
        } else {
            super.onTouchEvent(ev)
        }
    }

}
