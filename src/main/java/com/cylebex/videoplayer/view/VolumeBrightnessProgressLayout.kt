/*
 * Builds in code a rounded, translucent black vertical box with a large icon-font glyph centered
 * above a smaller white value line, and starts it hidden. A caller sets the glyph and the text
 * with setIcon and setValue, then calls show. The only state beyond the two text views is the
 * single pending hide task, which show re-arms and detaching cancels.
 */
package com.cylebex.videoplayer.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.cylebex.common.view.IconFontTextView
import com.cylebex.videoplayer.util.dp2px

/**
 * The box shown while a swipe changes volume or brightness: an icon-font glyph over the value.
 * Each show() keeps it up for one more second.
 */
class VolumeBrightnessProgressLayout : LinearLayout {

    private val iconTxt: IconFontTextView
    private val valueTxt: TextView
    /**
     * One shared Runnable instance, so removeCallbacks in show and onDetachedFromWindow can find
     * and cancel the same pending hide.
     */
    private val hideRunnable = Runnable { visibility = GONE }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val padding = dp2px(12)
        setPadding(padding, padding, padding, padding)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#99000000"))
            cornerRadius = dp2px(8f)
        }
        iconTxt = IconFontTextView(context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
            gravity = Gravity.CENTER
        }
        valueTxt = TextView(context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
        }
        addView(iconTxt, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(valueTxt, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        visibility = GONE
    }

    fun setIcon(icon: String) {
        iconTxt.text = icon
    }

    fun setValue(value: String) {
        valueTxt.text = value
    }

    fun show() {
        visibility = VISIBLE
        // The pending hide is dropped first, so repeated calls during a swipe push the hide back.
        // Calls at 0 ms and 600 ms hide the box at 1600 ms, not at 1000 ms.
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, 1000)
    }

    override fun onDetachedFromWindow() {
        // Cancels the pending hide so it does not run on a view that has already left the window.
        removeCallbacks(hideRunnable)
        super.onDetachedFromWindow()
    }
}
