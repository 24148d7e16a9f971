/*
 * Places a floating view over an Activity by adding it to the window's decor FrameLayout, moves it
 * with the finger, and after a real drag bounces it to the nearer left or right screen edge.
 * Attachment happens during construction. It records the screen size and status bar height that
 * onTouch uses as bounds. During a move the view is repositioned directly with layout(). On
 * release the position is written into margins so a later layout pass keeps it, and snapToEdge
 * then animates the left margin. release removes the view from its parent.
 */
package com.cylebex.enlighten.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import com.cylebex.common.utils.ScreenUtils
import kotlin.math.abs

/**
 * 可拖拽的悬浮窗，拖动松手后回弹吸附到屏幕左右边缘
 */
class DragView(private val defaultTop: Int, private val view: View) : View.OnTouchListener {

    /**
     * The screen values are read once, in attachToDecorView.
     */
    private var statusBarHeight = 0
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * The press position, used on ACTION_UP to tell a tap from a drag.
     */
    private var downRawX = 0
    private var downRawY = 0
    /**
     * The previous event position. Each move applies only the change since this point.
     */
    private var lastRawX = 0
    private var lastRawY = 0
    /**
     * Returned from onTouch. While it is false, the event also goes to the view's own
     * onTouchEvent, so a tap can still act as a click.
     */
    private var moved = false

    fun createLayoutParams(
        leftMargin: Int,
        topMargin: Int,
        rightMargin: Int,
        bottomMargin: Int
    ): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        }
    }

    /**
     * 将悬浮窗添加到
     * [android.app.Activity]中继承[FrameLayout]的[FrameLayout]
     */
    private fun attachToDecorView() {
        screenHeight = ScreenUtils.getScreenHeight()
        screenWidth = ScreenUtils.getScreenWidth()
        statusBarHeight = ScreenUtils.getStatusBarHeight()
        // The view starts at the left edge, defaultTop pixels below the status bar.
        val params = createLayoutParams(0, statusBarHeight + defaultTop, 0, 0)
        // If the context is not an Activity, the view is never added and no touch listener is set.
        if (view.context is Activity) {
            (view.context as Activity).apply {
                val decorView = window.decorView as FrameLayout
                decorView.addView(view, params)
                view.setOnTouchListener(this@DragView)
            }
        }
    }

    init {
        attachToDecorView()
    }

    private fun snapToEdge() {
        val left = view.left
        val middle = left + view.width / 2
        // The view snaps to whichever side holds its centre. For example, with screenWidth 1080,
        // width 200 and left 500, the middle is 600, which is more than 540, so targetX = 880.
        val targetX = if (middle <= screenWidth / 2) {
            0
        } else {
            screenWidth - view.width
        }
        // Animates the left position from its current value to the target over one second with a
        // bounce.
        ValueAnimator.ofInt(left, targetX).apply {
            duration = 1_000L
            repeatCount = 0
            interpolator = BounceInterpolator()
            addUpdateListener {
                updateLayoutFromAnimation(it)
            }
            start()
        }

    }

    /**
     * Each frame replaces the layout params so the new left margin survives layout, keeping the
     * current top.
     */
    private fun updateLayoutFromAnimation(it: ValueAnimator) {
        (it.animatedValue as Int).let { x ->
            view.layoutParams = createLayoutParams(x, view.top, 0, 0)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                moved = false
                lastRawX = event.rawX.toInt()
                downRawX = lastRawX
                lastRawY = event.rawY.toInt()
                downRawY = lastRawY
            }
            MotionEvent.ACTION_MOVE -> {
                //计算偏移量，刷新视图
                val dx: Int = event.rawX.toInt() - lastRawX
                val dy: Int = event.rawY.toInt() - lastRawY
                var left: Int = v.left + dx
                var top: Int = v.top + dy
                var right: Int = left + v.width
                var bottom: Int = top + v.height
                //设置不能出界
                if (left < 0) {
                    left = 0
                    right = left + v.width
                }
                if (right > screenWidth) {
                    right = screenWidth
                    left = right - v.width
                }
                // The top is held at least 2px below the status bar.
                if (top < statusBarHeight + 2) {
                    top = statusBarHeight + 2
                    bottom = top + v.height
                }
                if (bottom > screenHeight) {
                    bottom = screenHeight
                    top = bottom - v.height
                }
                // layout() moves the view without touching its layout params. A relayout would
                // undo this, which is why ACTION_UP writes the margins.
                v.layout(left, top, right, bottom)
                lastRawX = event.rawX.toInt()
                lastRawY = event.rawY.toInt()
            }
            MotionEvent.ACTION_UP -> {
                v.layoutParams = createLayoutParams(v.left, v.top, 0, 0)
                val upRawX: Float = event.rawX
                val upRawY: Float = event.rawY
                //如果手指离开屏幕时，与按下时的位置相差不到5，则视为点击事件，而不是拖动事件。
                if (abs(upRawX - downRawX) > 5 || abs(upRawY - downRawY) > 5) {
                    moved = true
                }
                if (moved) {
                    snapToEdge()
                }
            }
        }
        return moved
    }

    /**
     * Must be called while the view is attached. If there is no parent, the cast throws.
     */
    fun release() {
        (view.parent as ViewGroup).removeView(view)
    }

}
