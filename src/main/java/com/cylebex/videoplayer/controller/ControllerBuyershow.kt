/*
 * A video controller view that shows cover, loading, replay and seek views according to a numeric
 * play state, and keeps a seek bar in step with the playback position. The player drives it
 * through updatePlayState, updateVideoProgress and updateCover. User input goes back through the
 * IControllerCallback given to setCallback: taps reach togglePlayState, which chooses pause,
 * resume or replay from the last stored state, and a finished seek bar drag ends in onSeekTo.
 * Until setCallback is called, clicks and seeks reach no player.
 */
package com.cylebex.videoplayer.controller

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.cylebex.common.view.IconFontTextView
import com.cylebex.videoplayer.R
import com.cylebex.videoplayer.bury.BuryManager
import com.cylebex.videoplayer.util.VideoGestureUtil
import com.cylebex.videoplayer.util.formatTime
import com.cylebex.videoplayer.util.loadImage

class ControllerBuyershow @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), IController, SeekBar.OnSeekBarChangeListener {

    // True from the first user-driven seek bar change until onStopTrackingTouch, so
    // updateVideoProgress cannot move the thumb away from the user's finger mid-drag.
    private var mIsChangingSeekBarProgress: Boolean = false
    private var mDuration: Long = 0
    private var mProgress: Long = 0
    private var mControllerCallback: IControllerCallback? = null

    // Last state passed to updatePlayState; -1 until the first call, so an early tap only shows
    // the view.
    private var mCurrentPlayState = -1

    lateinit var seekBarProgress: SeekBar
    lateinit var coverImg: ImageView
    lateinit var replayIconBtn: IconFontTextView
    lateinit var loadingProgressBar: ProgressBar
    lateinit var currentProgressTxt: TextView
    lateinit var totalProgressTxt: TextView
    lateinit var timeProgressLl: LinearLayout
    lateinit var fullScreenBtn: IconFontTextView

    private val mVideoGestureUtil = VideoGestureUtil(context)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_controller_buyershow, this, true)
        seekBarProgress = findViewById(R.id.seekBarProgress)
        coverImg = findViewById(R.id.coverImg)
        replayIconBtn = findViewById(R.id.replayIconBtn)
        loadingProgressBar = findViewById(R.id.loadingProgressBar)
        currentProgressTxt = findViewById(R.id.currentProgressTxt)
        totalProgressTxt = findViewById(R.id.totalProgressTxt)
        timeProgressLl = findViewById(R.id.timeProgressLl)
        fullScreenBtn = findViewById(R.id.fullScreenBtn)

        fullScreenBtn.setOnClickListener {
            mControllerCallback?.onSwitchPlayMode(2)
        }
        coverImg.setOnClickListener {
            mControllerCallback?.onResume()
        }
        seekBarProgress.setOnSeekBarChangeListener(this)
    }

    // States other than 1 to 4 change no views but are still stored for togglePlayState.
    override fun updatePlayState(playState: Int) {
        when (playState) {
            1 -> {
                toggleView(replayIconBtn, false)
                toggleView(coverImg, false)
                toggleView(loadingProgressBar, false)
            }
            3 ->  {
                toggleView(loadingProgressBar, true)
            }
            2 -> {
                toggleView(loadingProgressBar, false)
                toggleView(replayIconBtn, true)
            }
            4 -> {
                toggleView(replayIconBtn, true)
                toggleView(loadingProgressBar, false)
            }
        }
        mCurrentPlayState = playState
    }

    override fun updateCover(cover: String) {
        loadImage(context, cover, coverImg)
    }

    private val mGestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

                override fun onDown(e: MotionEvent): Boolean {
                    // Returning true from onDown makes the detector keep the gesture, which
                    // onSingleTapConfirmed needs in order to fire.
                    mVideoGestureUtil.reset(width, seekBarProgress.progress)
                    return true
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    togglePlayState()
                    return true
                }
            })

    // Negative inputs are clamped to 0, and both values are kept for the seek listener. For
    // example, current 30000 and duration 120000 give a fraction of 0.25, which is 25 on a bar
    // whose max is 100.
    override fun updateVideoProgress(current: Long, duration: Long) {
        val currentPos = if (current < 0) 0L else current
        mProgress = currentPos
        val totalDuration = if (duration < 0) 0L else duration
        mDuration = totalDuration
        // A positive position with zero duration fills the bar, while position 0 always empties
        // it.
        var sPos = if (totalDuration > 0) currentPos * 1f / totalDuration else 1.0f
        if (currentPos == 0L) sPos = 0.0f
        if (sPos in 0.0f..1.0f) {
            // Math.rint rounds to the nearest step, with halves going to the even step.
            val seekBarPos = Math.rint((sPos * seekBarProgress.max).toDouble()).toFloat().toInt()
            if (!mIsChangingSeekBarProgress) {
                seekBarProgress.progress = seekBarPos
            }
        }
    }


    override fun show() {
        visibility = VISIBLE
    }

    override fun hide() {
        visibility = GONE
    }

    override fun setCallback(callback: IControllerCallback) {
        mControllerCallback = callback
    }

    override val callback: IControllerCallback? get() {
        return mControllerCallback
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            mIsChangingSeekBarProgress = true
            // Previews the time for the dragged position, for example duration 60000 at progress
            // 25 gives 15000.
            val modifyProgress: Long = mDuration * progress / 100
            currentProgressTxt.text = formatTime(modifyProgress)
            totalProgressTxt.text = formatTime(mDuration)
            toggleView(timeProgressLl, true)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    // Converts the final position into the time passed to onSeekTo, for example progress 50 of max
    // 100 with duration 120000 gives 60000.
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val sPos = seekBar.progress
        val max = seekBar.max
        toggleView(timeProgressLl, false)
        if (sPos in 0..max) {
            val nowProgress = (mDuration * (sPos.toFloat() / max)).toInt()
            mControllerCallback?.onSeekTo(nowProgress)
        }
        // Cleared even when no seek is sent, so progress updates resume after every drag.
        mIsChangingSeekBarProgress = false
    }

    // Consumes every touch so the gesture detector sees whole gestures, whatever the detector
    // returns.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mGestureDetector.onTouchEvent(event)
        return true
    }

    private fun toggleView(view: View, isShow: Boolean) {
        view.visibility = if (isShow) VISIBLE else GONE
    }

    private fun togglePlayState() {
        // States 1 and 3 pause, 2 resumes and 4 replays; each of these records a click event
        // first. Every branch ends by showing the controller.
        when (mCurrentPlayState) {
            1, 3 -> {
                mControllerCallback?.onPause()
                BuryManager.instance.bury("ClickPauseVideo")
                show()
            }
            2 -> {
                mControllerCallback?.onResume()
                BuryManager.instance.bury("ClickPlayVideo")
                show()
            }
            4 -> {
                mControllerCallback?.onReplay()
                BuryManager.instance.bury("ClickPlayVideo")
                show()
            }
            else -> {
                show()
            }
        }
    }
}
