/*
 * Inflates a three-field clock layout into this container and splits a colon-separated time string
 * across its hour, minute and second text views.
 */
package com.cylebex.enlighten.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cylebex.enlighten.R

class ClockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var hourView: TextView
    lateinit var minuteView: TextView
    lateinit var secondView: TextView

    init {
        inflate(context, R.layout.layout_clock_view, this)
        hourView = findViewById(R.id.tv_hour)
        minuteView = findViewById(R.id.tv_minute)
        secondView = findViewById(R.id.tv_second)
    }

    /**
     * Expects at least three colon-separated parts: for example, "01:05:09" shows 01, 05 and 09.
     * Fewer parts throw IndexOutOfBoundsException, and any extra parts are ignored.
     */
    fun setTime(countDownStr: String) {
        val split = countDownStr.split(":")
        hourView.text = split[0]
        minuteView.text = split[1]
        secondView.text = split[2]
    }
}
