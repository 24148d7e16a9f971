/*
 * Draws a row of dots for paged content, painting the dot at index current white and the rest
 * white at 40 percent alpha. setTotal changes the count and asks for a new measure; setCurrent
 * moves the highlight and redraws.
 */
package com.cylebex.enlighten.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.cylebex.videoplayer.util.dp2px

class TodayBuyershowIndicatorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val inactiveColor = Color.argb((0.4 * 255).toInt(), 0xFF, 0xFF, 0xFF)

    private val dotSpacing = 5F.dp2px()
    private val dotDiameter = 6F.dp2px()

    private var total = 0
    private var current = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var startOffset = 0F
        // Dots run left to right from x 0, each a circle dotDiameter wide, stepped by the diameter
        // plus the spacing.
        for (dot in 0..< total) {
            indicatorPaint.color = if (current == dot) { Color.WHITE } else { inactiveColor }
            canvas.drawOval(startOffset, 0F, startOffset + dotDiameter, dotDiameter, indicatorPaint)
            startOffset += (dotDiameter + dotSpacing)
        }
    }

    fun setCurrent(current: Int) {
        // Out-of-range indexes are ignored and keep the previous highlight.
        if (current in 0 ..< total) {
            this.current = current
            invalidate()
        }
    }

    fun setTotal(total: Int) {
        if (this.total != total) {
            this.total = total
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width fits the dots exactly and the measure specs are not consulted. With 3 dots of
        // 6dp and 5dp gaps it is 3*6 + 2*5 = 28dp.
        val desiredWidth = if (total > 0) total * dotDiameter + (total - 1) * dotSpacing else 0F
        setMeasuredDimension(desiredWidth.toInt(), dotDiameter.toInt())
    }
}
