/*
 * A seek bar with a small popup that follows the thumb and shows the current position as mm:ss
 * beside the total duration. After layout the popup is placed invisibly above the bar.
 * showProgress then moves it over the thumb and reveals it, hideProgress hides it again, and
 * dismiss removes the window.
 */
package com.cylebex.enlighten.view

import android.content.Context
import androidx.appcompat.widget.AppCompatSeekBar
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.common.utils.SystemUtils
import com.cylebex.videoplayer.util.dp2px
import com.cylebex.videoplayer.util.formattedTime

class PopupSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private val popView = LayoutInflater.from(context).inflate(R.layout.popup_radio_progress_duration, null)
    private val currentText = popView.findViewById<TextView>(R.id.currentTxt)
    private val durationText = popView.findViewById<TextView>(R.id.durationTxt)
    private val popupWindow = PopupWindow(popView, dp2px(102), dp2px(24))

    init {
        // An unspecified spec lets the popup report its natural size, which the offsets need
        // before it has a window.
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        popView.measure(spec, spec)
        // Posting waits for layout, so measuredHeight is known when the vertical offset is
        // computed.
        post {
            popView.visibility = View.INVISIBLE
            popupWindow.showAsDropDown(this@PopupSeekBar, 0, -measuredHeight - popView.measuredHeight - 20)
        }
    }

    fun showProgress() {
        // Centres the popup on the thumb: progress 500 of max 1000 on a 400 px bar with a 100 px
        // popup gives 200 - 50 = 150.
        val offsetX = (progress.toFloat() / max * measuredWidth - popView.measuredWidth / 2f).toInt()
        val offsetY = -measuredHeight - popView.measuredHeight - 20
        popupWindow.update(this@PopupSeekBar, offsetX, offsetY, popupWindow.width, popupWindow.height)
        popView.visibility = View.VISIBLE
        currentText.text = SystemUtils.formatTime("mm:ss",progress.toLong())
    }

    override fun setMax(max: Int) {
        super.setMax(max)
        // setMax may be called by the superclass constructor before the popup views exist
        durationText?.text = (max / 1000L).formattedTime()
    }

    fun hideProgress() {
        popView.visibility = View.INVISIBLE
    }

    fun dismiss() {
        popupWindow.dismiss()
    }
}
