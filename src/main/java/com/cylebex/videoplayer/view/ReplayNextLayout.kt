/*
 * Shows an end-of-playback panel with a replay button and, when a next item exists, a next button
 * that counts down and then advances on its own. show picks which buttons appear and posts a
 * runnable. countDown reposts itself once a second, lowering totalTime until it reaches zero, then
 * calls next. Replay and next both hide the panel, which cancels any queued tick, and then call
 * the callback of the first IController found among the view's parents. pause stops the countdown
 * without hiding the panel.
 */
package com.cylebex.videoplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.cylebex.videoplayer.R
import com.cylebex.videoplayer.bury.BuryManager
import com.cylebex.videoplayer.controller.IController
import java.util.Locale

class ReplayNextLayout : RelativeLayout {
    lateinit var btnSingleReplay: TextView
    lateinit var btnReplay: TextView
    lateinit var btnNext: TextView
    /**
     * Seconds left before the panel advances by itself. show sets it back to 5 and each countDown
     * tick lowers it by one.
     */
    var totalTime = 5

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_replay_next, this, true)

        btnReplay = findViewById(R.id.btnReplay)
        btnSingleReplay = findViewById(R.id.btnSingleReplay)
        btnNext = findViewById(R.id.btnNext)

        btnReplay.setOnClickListener {
            replay()
            BuryManager.getInstance().bury("VideoPlayerClickRepeat")
        }

        btnSingleReplay.setOnClickListener {
            replay()
            BuryManager.getInstance().bury("VideoPlayerClickRepeat")
        }

        btnNext.setOnClickListener {
            next()
            BuryManager.getInstance().bury("VideoPlayerClickNext")
        }
    }

    /**
     * Kept as a single instance so that removeCallbacks in hide and pause can cancel the exact
     * runnable that post and postDelayed queued.
     */
    private val mNextRunnable = Runnable { countDown() }

    /**
     * The label shows the value before it is lowered. Starting from 5, the ticks show 5, 4, 3, 2
     * and 1 one second apart, and the sixth run finds 0 and calls next, about five seconds after
     * show.
     */
    private fun countDown() {
        if (totalTime > 0) {
            btnNext.text = String.format(Locale.getDefault(),"下一集(%ds)", totalTime)
            totalTime--
            postDelayed(mNextRunnable, 1000)
        } else {
            next()
        }
    }

    /**
     * Walks up the parent chain to the nearest ancestor that implements IController. It returns
     * null when the view is detached or no ancestor matches, and then next and replay only hide
     * the panel.
     */
    private fun getController(): IController? {
        var parent = this.parent
        while (parent != null) {
            if (parent is IController) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }

    private fun next() {
        hide()
        val controller = getController()
        if (null != controller) {
            controller.callback?.onNext()
        }
    }

    private fun replay() {
        hide()
        val controller = getController()
        if (null != controller) {
            controller.callback?.onReplay()
        }
    }

    fun hide() {
        // Cancelling first stops a queued tick from calling next after the panel is already gone.
        removeCallbacks(mNextRunnable)
        this.visibility = View.GONE
    }

    /**
     * totalTime is left as it is, and nothing restarts the countdown until show resets it to 5.
     */
    fun pause() {
        removeCallbacks(mNextRunnable)
        btnNext.text = "下一集"
    }

    fun show(hasNext: Boolean) {
        totalTime = 5//重置为5
        if (hasNext) {
            btnSingleReplay.visibility = View.GONE
            btnReplay.visibility = View.VISIBLE
            btnNext.visibility = View.VISIBLE
            // post runs the first tick at once, so the label shows 5 right away rather than after
            // a second.
            post(mNextRunnable)
        } else {
            btnSingleReplay.visibility = View.VISIBLE
            btnReplay.visibility = View.GONE
            btnNext.visibility = View.GONE
        }
        this.visibility = View.VISIBLE
    }
}
