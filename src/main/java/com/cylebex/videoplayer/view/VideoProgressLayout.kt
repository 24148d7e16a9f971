/*
 * Overlay that shows the current and total playback time as formatted text and commits the seek
 * when it is hidden. updateProgress makes it visible and records both values. hide then passes the
 * last current value to the onSeekTo callback of the nearest IController ancestor and removes the
 * view from layout.
 */
package com.cylebex.videoplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.cylebex.videoplayer.R
import com.cylebex.videoplayer.controller.IController
import com.cylebex.videoplayer.util.formatTime

class VideoProgressLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val mCurrentTxt: TextView
    private val mTotalTxt: TextView

    private var mCurrent: Long = 0
    private var mTotal: Long = 0

    /**
     * Walks up the parent chain and returns the first ancestor implementing IController, or null
     * when no ancestor matches.
     */
    private fun getController(): IController? {
        var p = parent
        while (p != null) {
            if (p is IController) {
                return p
            }
            p = p.parent
        }
        return null
    }

    fun hide() {
        // The visibility check makes hide a no-op while already gone, so onSeekTo fires only once
        // per shown period.
        if (visibility == VISIBLE) {
            getController()?.callback?.onSeekTo(mCurrent.toInt())
            visibility = GONE
        }
    }

    fun updateProgress(current: Long, total: Long) {
        show()
        mTotal = total
        mCurrent = current
        mCurrentTxt.text = formatTime(current)
        mTotalTxt.text = formatTime(total)
    }

    fun show() {
        visibility = VISIBLE
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_video_progress, this, true)
        mCurrentTxt = findViewById(R.id.currentTxt)
        mTotalTxt = findViewById(R.id.totalTxt)
        visibility = GONE
    }
}
