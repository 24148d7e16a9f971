/*
 * Shows up to three one-line text tags: a filled left tag and an outlined right tag on a first
 * row, and a custom tag below them. In multi-line mode, onMeasure decides which tags are visible
 * and how tall the view is. onLayout then places the tags by hand from the flags and sizes that
 * onMeasure stored. In single-line mode both passes are left to LinearLayout. setUgcTag supplies
 * the texts and requests layout, and setThemeAndMonthAge recolors the first two tags.
 */
package com.cylebex.enlighten.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.videoplayer.util.dp2px

class UgcTagView : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * Property initializers run before this body wherever they sit in the class, so
     * horizontalPadding already holds its pixel value here.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleInt: Int) : super(context, attributeSet, defStyleInt) {
        leftTagView = TextView(context).apply {
            setLines(1)
            ellipsize = TextUtils.TruncateAt.END
            textSize = 10f
            setTextColor(Color.WHITE)
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            setBackgroundResource(R.drawable.bg_yellow_fd_radius_8)
        }
        rightTagView = TextView(context).apply {
            setLines(1)
            ellipsize = TextUtils.TruncateAt.END
            textSize = 10f
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            setBackgroundResource(R.drawable.bg_buyershow_tag2)
        }

        customTagView = TextView(context).apply {
            setLines(1)
            // The length filter cuts custom tag text to at most 15 characters.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            textSize = 10f
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            setTextColor(Color.WHITE)
            setBackgroundResource(R.drawable.bg_game_baby_label)
        }

        addView(leftTagView)
        addView(rightTagView)
        addView(customTagView)
    }

    /**
     * Chooses between LinearLayout's own passes and the hand-written two-row measure and layout.
     */
    private var singleLine = false

    private val leftTagView: TextView

    /**
     * Written by each multi-line onMeasure and read by the next onLayout to know which children to
     * place.
     */
    private var hasLeftTag = false
    private var hasRightTag = false
    private var hasCustomTag = false

    private val rightTagView: TextView

    private val customTagView: TextView

    private val verticalGap = ScreenUtils.dp2px(3F)
    private val horizontalPadding = ScreenUtils.dp2px(5F)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (singleLine) {
            super.onLayout(changed, l, t, r, b)
            return
        }
        if (hasLeftTag) {
            leftTagView.layout(0, 0, leftTagView.measuredWidth, leftTagView.measuredHeight)
        }
        if (hasRightTag) {
            // The right tag starts one horizontalPadding after the left tag, matching the gap that
            // onMeasure subtracted from its width.
            val startSpace = if (hasLeftTag) leftTagView.measuredWidth + horizontalPadding else 0
            rightTagView.layout(startSpace, 0, startSpace + rightTagView.measuredWidth, rightTagView.measuredHeight)
        }
        if (hasCustomTag) {
            // The custom tag goes on a second row. Its top is the first row's height plus
            // verticalGap, taken from the left tag when present.
            val startSpace = if (hasLeftTag || hasRightTag) {
                if (hasLeftTag) leftTagView.measuredHeight + verticalGap else rightTagView.measuredHeight + verticalGap
            } else {
                0
            }
            customTagView.layout(0, startSpace, customTagView.measuredWidth, startSpace + customTagView.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (singleLine) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        hasLeftTag = leftTagView.text.isNotEmpty()
        if (hasLeftTag) {
            leftTagView.visibility = View.VISIBLE
            measureChild(leftTagView, widthMeasureSpec, heightMeasureSpec)
        } else {
            leftTagView.visibility = View.GONE
        }

        //剩余宽度大于30则显示
        hasRightTag = width - (if (hasLeftTag) leftTagView.measuredWidth else 0) > 30 && rightTagView.text.isNullOrEmpty().not()
        if (hasRightTag) {
            rightTagView.visibility = View.VISIBLE
            // AT_MOST lets the right tag shrink to the space left after the left tag and gap,
            // where its END ellipsis shortens long text.
            val maxAvailableWidth = if (hasLeftTag) width - leftTagView.measuredWidth - horizontalPadding else width
            val exactlyState = MeasureSpec.makeMeasureSpec(maxAvailableWidth, MeasureSpec.AT_MOST)
            measureChild(rightTagView, exactlyState, heightMeasureSpec)
        } else {
            rightTagView.visibility = View.GONE
        }

        //文字不为空则显示自定义标签
        hasCustomTag = customTagView.text.isNotEmpty()
        if (hasCustomTag) {
            customTagView.visibility = View.VISIBLE
            measureChild(customTagView, widthMeasureSpec, heightMeasureSpec)
        } else {
            customTagView.visibility = View.GONE
        }

        // The first-row height comes from the left tag, else from the right one, else 0 when
        // neither is shown.
        val measuredHeight = when {
            hasLeftTag -> leftTagView.measuredHeight
            hasRightTag -> rightTagView.measuredHeight
            else -> 0
        }
        if (hasCustomTag) {
            // The gap is added only when a first row exists; for example, rows of 40 and 40 px
            // with a verticalGap of 9 px give 89.
            setMeasuredDimension(width, customTagView.measuredHeight + (if (measuredHeight > 0) verticalGap else 0) + measuredHeight)
        } else {
            setMeasuredDimension(width, measuredHeight)
        }

    }

    /**
     * Only sets the flag and the end margins that space the tags in LinearLayout's row; the change
     * is applied by the next measure and layout pass.
     */
    fun setSingleLine(isSingleLine: Boolean) {
        this.singleLine = isSingleLine
        (leftTagView.layoutParams as LayoutParams).apply {
            if (singleLine) {
                marginEnd = horizontalPadding
            } else {
                marginEnd = 0
            }
        }

        (rightTagView.layoutParams as LayoutParams).apply {
            if (singleLine) {
                marginEnd = horizontalPadding
            } else {
                marginEnd = 0
            }
        }
    }

    fun setThemeAndMonthAge(theme: String?, age: Int) {
        val ugcTagColor = com.cylebex.enlighten.util.ugcTagColor(theme, age)
        (leftTagView.background as GradientDrawable).apply {
            mutate()
            setColor(ugcTagColor)
            leftTagView.background = this
        }
        (rightTagView.background as GradientDrawable).apply {
            mutate()
            setStroke(1.dp2px(), ugcTagColor)
            rightTagView.setTextColor(ugcTagColor)
            rightTagView.background = this
        }
    }

    /**
     * Empty tags are hidden at once. Non-empty tags are made visible again here, and the multi-line
     * measure pass then decides their final visibility.
     */
    fun setUgcTag(left: String?, right: String?, custom: String?) {
        leftTagView.text = left
        rightTagView.text = right
        customTagView.text = custom
        if (left.isNullOrEmpty()) {
            leftTagView.visibility = View.GONE
        } else {
            leftTagView.visibility = View.VISIBLE
        }
        if (right.isNullOrEmpty()) {
            rightTagView.visibility = View.GONE
        } else {
            rightTagView.visibility = View.VISIBLE
        }
        if (custom.isNullOrEmpty()) {
            customTagView.visibility = View.GONE
        } else {
            customTagView.visibility = View.VISIBLE
        }
        requestLayout()
    }

}
