/*
 * A SeekBar that shows a small time tooltip above its thumb, using a view added to the activity's
 * content container. The tooltip is inflated and added, invisible, in onFinishInflate, so it only
 * exists when the bar is inflated from XML. setMax fills the duration label, and showProgress
 * moves the tooltip over the current position and shows the elapsed time. hideProgress only hides
 * the tooltip; it stays in the container.
 */
package com.cylebex.enlighten.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.R
import com.cylebex.videoplayer.util.dp2px
import com.cylebex.videoplayer.util.formattedTime

class PopupViewSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatSeekBar(context, attrs, defStyleAttr) {
    private var tipView: View? = null
    private var currentTimeTxt: TextView? = null
    private var durationTxt: TextView? = null

    private var contentParent: ViewGroup? = null

    /**
     * Requires the context to be an Activity; the content container is looked up once and then
     * cached in contentParent.
     */
    private val parentView: ViewGroup
        get() {
            if (contentParent == null) {
                contentParent = (context as Activity).findViewById(android.R.id.content)
            }
            return contentParent!!
        }

    private val location = IntArray(2)

    private fun updatePopupPosition() {
        // Centers the tooltip over the thumb's share of the width: progress 30 of max 100 on a 300
        // px bar with a 60 px tooltip gives 0.3 × 300 − 30 = 60.
        val x = ((progress / max.toFloat() * measuredWidth - (tipView?.measuredWidth ?: 0) / 2.0f).toInt())
        val y = (-measuredHeight - 30)
        // Window coordinates of the bar are added, so the margins place the tooltip relative to
        // the bar's position on screen.
        getLocationInWindow(location)
        // The cast requires the container to give its children MarginLayoutParams.
        val layoutParams = tipView?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = x + location[0]
        layoutParams.topMargin = (y + location[1])
        tipView?.layoutParams = layoutParams
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        tipView = LayoutInflater.from(context).inflate(R.layout.popup_radio_progress_duration, null)
        currentTimeTxt = tipView?.findViewById(R.id.currentTxt)
        durationTxt = tipView?.findViewById(R.id.durationTxt)
        parentView.addView(tipView, 102.dp2px(), 24.dp2px())
        tipView?.visibility = View.INVISIBLE
    }

    override fun setMax(max: Int) {
        super.setMax(max)
        // max is in milliseconds, and the label shows whole seconds: 125500 becomes 125 before
        // formattedTime.
        durationTxt?.text = (((max / 1000).toLong()).formattedTime())
    }

    fun showProgress() {
        updatePopupPosition()
        tipView?.visibility = View.VISIBLE
        // progress is treated as milliseconds and shown as minutes:seconds.
        currentTimeTxt?.text = (SystemUtils.formatTime("mm:ss", progress.toLong()))
    }

    fun hideProgress() {
        tipView?.visibility = View.INVISIBLE
    }

}
