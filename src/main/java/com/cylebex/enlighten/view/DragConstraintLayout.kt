/*
 * A ConstraintLayout that lets the user drag any CustomCardView child with a ViewDragHelper while
 * keeping it inside the layout. Touch events first go through onInterceptTouchEvent, where the
 * helper decides whether to take the gesture. From then on, onTouchEvent passes every event to the
 * helper. The helper moves the captured child and asks the callback to clamp each new position:
 * horizontally between the left and right edges, and vertically between minTop and the bottom
 * edge.
 */
package com.cylebex.enlighten.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.customview.widget.ViewDragHelper
import com.cylebex.common.utils.ScreenUtils

class DragConstraintLayout : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // dragHelper is already set here, because property initializers run before a secondary
        // constructor body. Edge tracking is switched on for all four edges.
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_ALL)
    }

    /**
     * Upper limit for a dragged child, in pixels: 44dp plus the status bar height. For example, at
     * density 3 with a 72px status bar this is 132 + 72 = 204.
     */
    private val minTop = ScreenUtils.dp2px(44f) + ScreenUtils.getStatusBarHeight()
    private val dragHelper = ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback() {
        // Only CustomCardView children can be picked up. Touches on any other child start no drag.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = child is CustomCardView

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return when {
                left < 0 -> 0
                // Keeps the child fully inside horizontally. For example, a 300px child in a
                // 1080px layout gets its left clamped to 0..780.
                left > measuredWidth - child.measuredWidth -> measuredWidth - child.measuredWidth
                else -> left
            }
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return when {
                top < minTop -> minTop
                top > measuredHeight - child.measuredHeight -> measuredHeight - child.measuredHeight
                else -> top
            }
        }

        // Returning a positive range on each axis lets the helper treat the child as draggable
        // there, so it can intercept a drag that begins over the child.
        override fun getViewVerticalDragRange(child: View): Int {
            return ScreenUtils.getScreenWidth()
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            return ScreenUtils.getScreenHeight()
        }
    })

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Returning true keeps this view as the gesture's target, so later MOVE and UP events keep
        // reaching the helper.
        return true
    }
}
