/*
 * Shows the same time tooltip as the other seek bar, but in a PopupWindow anchored under the bar,
 * with negative offsets to lift it above. onFinishInflate builds the popup, measures the tooltip
 * once so its size is known, and posts the first show until the bar has been laid out. The window
 * then stays open; showProgress moves it and makes its content visible, and hideProgress only
 * hides that content. Only dismiss closes the window.
 */
package com.cylebex.enlighten.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.R
import com.cylebex.videoplayer.util.dp2px
import com.cylebex.videoplayer.util.formattedTime

class PopupWindowSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatSeekBar(context, attrs, defStyleAttr) {
    private var tipView: View? = null
    private var currentTimeTxt: TextView? = null
    private var durationTxt: TextView? = null
    private var popupWindow: PopupWindow? = null

    private fun showPopupWindow() {
        tipView?.visibility = View.INVISIBLE
        val x = 0
        // Drop-down offsets start from the bar's bottom-left corner, so subtracting the bar
        // height, the tooltip height and 20 px places the tooltip 20 px above the bar.
        val y = -measuredHeight - (tipView?.measuredHeight ?: 0) - 20
        popupWindow?.showAsDropDown(this, x, y)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        tipView = LayoutInflater.from(context).inflate(R.layout.popup_radio_progress_duration, null)
        currentTimeTxt = tipView?.findViewById(R.id.currentTxt)
        durationTxt = tipView?.findViewById(R.id.durationTxt)
        popupWindow = PopupWindow(tipView, 102.dp2px(), 24.dp2px())

        // UNSPECIFIED lets the tooltip report its natural size, which the y offsets use before any
        // layout pass has run.
        val measureSpec: Int = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        tipView?.measure(measureSpec, measureSpec)

        // Posting defers the first show until the bar is attached and measured, so measuredHeight
        // is set and showAsDropDown has a window to anchor to.
        post {
            showPopupWindow()
        }
    }

    override fun setMax(max: Int) {
        super.setMax(max)
        durationTxt?.text = (((max / 1000).toLong()).formattedTime())
    }

    fun showProgress() {
        val x = ((progress / max.toFloat() * measuredWidth - (tipView?.measuredWidth
                ?: 0) / 2.0f).toInt())
        val y = (-measuredHeight - (tipView?.measuredHeight
                ?: 0) - 20)
        // Moves the popup without resizing it; x centers the tooltip over the thumb's share of the
        // bar's width.
        popupWindow?.update(this, x, y, popupWindow?.width!!, popupWindow?.height!!)
        tipView?.visibility = View.VISIBLE
        currentTimeTxt?.text = (SystemUtils.formatTime("mm:ss", progress.toLong()))
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    /**
     * Hides only the content; the popup window stays open until dismiss is called.
     */
    fun hideProgress() {
        tipView?.visibility = View.INVISIBLE
    }
}
