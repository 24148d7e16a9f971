/*
 * Implements a portrait full-screen video controller as a RelativeLayout that inflates its own
 * layout and relays user actions to an IControllerCallback. The host pushes state in through
 * updatePlayState and updateVideoProgress, while taps reach togglePlayState through the gesture
 * detector and drags on the seek bar reach the seek listener methods. The seek path and the
 * progress path share mDuration and mIsChangingSeekBarProgress, so a drag shows a time preview
 * without being overwritten by incoming progress. A once-per-second anchor timer runs only while
 * the state is 1 and setAnchor has supplied a non-empty list. setCallback must be called before
 * any action has an effect.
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
import com.cylebex.videoplayer.util.formatTime
import com.cylebex.videoplayer.util.loadImage
import com.cylebex.videoplayer.util.VideoGestureUtil

class ControllerPortraitFullScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), IController, SeekBar.OnSeekBarChangeListener {

    /**
     * Every user action goes through this. Until setCallback is called it is null, and the safe
     * calls silently drop taps and seeks.
     */
    private var mControllerCallback: IControllerCallback? = null
    /**
     * Stays true from the first user-driven progress change until release, so updateVideoProgress
     * cannot move the thumb under the finger.
     */
    private var mIsChangingSeekBarProgress: Boolean = false
    /**
     * Starts at -1, which falls into the else branch of togglePlayState, so a tap before the first
     * updatePlayState only calls show().
     */
    private var mCurrentPlayState: Int = -1
    private var mProgress: Long = 0L
    /**
     * Stays 0 until the first updateVideoProgress, so any seek before then requests position 0.
     */
    private var mDuration: Long = 0L

    /**
     * Seconds counted by countDown. It is not reset when the timer stops, so counting resumes from
     * the same value.
     */
    private var mTotalTime: Int = 0
    private var mAnchorList: List<Int>? = null

    private val mGestureDetector: GestureDetector
    private val mVideoGestureUtil: VideoGestureUtil = VideoGestureUtil(context)

    var seekBarProgress: SeekBar
    var coverImg: ImageView
    var replayIconBtn: IconFontTextView
    var loadingProgressBar: ProgressBar
    var currentProgressTxt: TextView
    var totalProgressTxt: TextView
    var timeProgressLl: LinearLayout
    var customContentLl: LinearLayout

    /**
     * A single shared instance lets removeCallbacks cancel the pending tick.
     */
    private val mAnchorRunnable: Runnable = Runnable { countDown() }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_controller_portrait_fullscreen, this, true)

        seekBarProgress = findViewById(R.id.seekBarProgress)
        coverImg = findViewById(R.id.coverImg)
        replayIconBtn = findViewById(R.id.replayIconBtn)
        loadingProgressBar = findViewById(R.id.loadingProgressBar)
        currentProgressTxt = findViewById(R.id.currentProgressTxt)
        totalProgressTxt = findViewById(R.id.totalProgressTxt)
        timeProgressLl = findViewById(R.id.timeProgressLl)
        customContentLl = findViewById(R.id.customContentLl)

        coverImg.setOnClickListener { mControllerCallback?.onResume() }
        seekBarProgress.setOnSeekBarChangeListener(this)
        // onDown returns true so the detector keeps receiving the gesture and can confirm a single
        // tap. It also resets the gesture helper with the view width and the current bar position.
        mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

            override fun onDown(e: MotionEvent): Boolean {
                mVideoGestureUtil.reset(width, seekBarProgress.progress)
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                togglePlayState()
                return true
            }
        })
    }

    // Ticks once per second and reports each elapsed second that is in the anchor list.
    private fun countDown() {
        // The check runs before the increment, and the first tick comes one second after state 1
        // is set. For anchors [0, 5], onAnchor therefore fires on the 1st and 6th ticks.
        if (mAnchorList != null && mAnchorList?.contains(mTotalTime) == true) mControllerCallback?.onAnchor(mTotalTime)

        mTotalTime++

        postDelayed(mAnchorRunnable, 1000)
    }

    /**
     * Each branch sends a callback and a tracking event, then calls show(). States 1 and 3 pause,
     * state 4 replays and state 2 resumes.
     */
    private fun togglePlayState(): Unit =
            when (mCurrentPlayState) {
                1, 3 -> {
                    mControllerCallback?.onPause()

                    BuryManager.getInstance().bury("ClickPauseVideo")

                    show()
                }
                4 -> {
                    mControllerCallback?.onReplay()

                    BuryManager.getInstance().bury("ClickPlayVideo")

                    show()
                }
                2 -> {
                    mControllerCallback?.onResume()

                    BuryManager.getInstance().bury("ClickPlayVideo")

                    show()
                }
                else -> show()
            }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            mIsChangingSeekBarProgress = true

            // The preview uses the bar's real max. For example, duration 60000 and progress
            // 250 of 1000 gives 15000. The Long multiply runs before the divide, so only the
            // result is truncated.
            val postProgress = mDuration * progress / seekBar.max

            currentProgressTxt.text = postProgress.formatTime()

            totalProgressTxt.text = mDuration.formatTime()

            toggleView(timeProgressLl, true)
            toggleView(customContentLl, false)
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val progress = seekBar.progress
        val max = seekBar.max

        toggleView(timeProgressLl, false)
        // The bar position becomes a fraction of mDuration. For example, 250 of 1000 with a
        // duration of 60000 gives 0.25 and then 15000.
        if (progress in 0..max) {
            val float = progress.toFloat() / max
            val i = mDuration * float
            mControllerCallback?.onSeekTo(i.toInt())
        }
        // The flag is cleared only after the seek request, so later progress updates may move the
        // thumb again.
        mIsChangingSeekBarProgress = false
        toggleView(customContentLl, true)
    }

    /**
     * Every touch is consumed so the detector sees complete gesture sequences. Touches therefore
     * do not reach the parent.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mGestureDetector.onTouchEvent(event)
        return true
    }

    override fun setAnchor(anchorList: List<Int>) {
        mAnchorList = anchorList
    }

    /**
     * Custom views live in customContentLl, which is hidden while the user drags the seek bar.
     */
    fun addCustomView(view: View) = customContentLl.addView(view)

    override fun setCallback(callback: IControllerCallback) {
        mControllerCallback = callback
    }

    override val callback: IControllerCallback? get() = mControllerCallback

    override fun updateCover(cover: String) {
        loadImage(context, cover, coverImg)
    }

    /**
     * The cover is only ever hidden here and is never shown again. Unknown states change no views
     * but are still stored.
     */
    override fun updatePlayState(playState: Int) {
        when (playState) {
            1 -> {
                toggleView(coverImg, false)
                toggleView(replayIconBtn, false)
                toggleView(loadingProgressBar, false)
            }
            2 -> {
                toggleView(replayIconBtn, true)
                toggleView(loadingProgressBar, false)
            }
            4 -> {
                toggleView(replayIconBtn, true)
                toggleView(loadingProgressBar, false)
            }
            3 -> {
                toggleView(loadingProgressBar, true)
            }
        }

        // Removing callbacks before posting prevents two tick chains when state 1 is reported
        // twice. setAnchor must be called before this point, and any other state stops the timer.
        if (playState == 1) {
            if (mAnchorList?.isNotEmpty() == true) {
                removeCallbacks(mAnchorRunnable)
                postDelayed(mAnchorRunnable, 1000)
            }
        } else removeCallbacks(mAnchorRunnable)

        mCurrentPlayState = playState
    }

    override fun updateVideoProgress(current: Long, duration: Long) {
        var progress = current
        var total = duration
        if (progress < 0) progress = 0
        mProgress = progress

        if (total < 0) total = 0
        mDuration = total

        // For example, 30000 of 60000 with a max of 1000 gives 500. A zero duration with positive
        // progress fills the bar, and zero progress forces the bar empty. Progress beyond the
        // duration gives a ratio above 1, which is skipped, leaving the thumb where it was.
        var pct = if (total > 0) progress.toFloat() / total.toFloat() else 1f
        if (progress == 0L) pct = 0f
        if (pct in 0f..1f) {
            val value = pct * seekBarProgress.max
            val process = Math.rint(value.toDouble()).toFloat()
            if (!mIsChangingSeekBarProgress) {
                seekBarProgress.progress = process.toInt()
            }
        }
    }

    private fun toggleView(view: View, isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
