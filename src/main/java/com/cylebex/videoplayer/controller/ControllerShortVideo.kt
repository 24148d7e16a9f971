/*
 * Drives the overlay of a short-video player: it shows cover, title, subtitle, praise count and a
 * seek bar, and turns taps, seek-bar drags and praise clicks into calls on the
 * IControllerCallback. The player pushes state in through updatePlayState, updatePlayerModel and
 * updateVideoProgress. mCurrentPlayState, mDuration and mIsChangingSeekBarProgress carry that
 * state into the touch handlers. A single tap confirmed by the GestureDetector maps the current
 * state to pause, resume or replay, and with recycle play on, a completed state starts a replay at
 * once. While the user drags the seek bar, player updates stop moving the thumb, and the seek is
 * sent only when the drag ends.
 */
package com.cylebex.videoplayer.controller

import android.content.Context
import android.graphics.Color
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

import com.bumptech.glide.Glide
import com.cylebex.common.view.IconFontTextView
import com.cylebex.videoplayer.PlayerModel
import com.cylebex.videoplayer.R
import com.cylebex.videoplayer.bury.BuryManager
import com.cylebex.videoplayer.util.VideoGestureUtil
import com.cylebex.videoplayer.util.formatTime

class ControllerShortVideo : RelativeLayout, IController, SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    var seekBarProgress: SeekBar
    var coverImg: ImageView
    var replayIconBtn: IconFontTextView
    var loadingProgressBar: ProgressBar
    var currentProgressTxt: TextView
    var totalProgressTxt: TextView
    var timeProgressLl: LinearLayout
    var titleTxt: TextView
    var descTxt: TextView
    var zanIcon: IconFontTextView
    var zanCountTxt: TextView

    private var onPraiseClickListener: OnPraiseClickListener? = null
    private var isRecyclePlay = true
    private var mControllerCallback: IControllerCallback? = null
    private var mProgress: Long = 0
    private var mDuration: Long = 0
    /**
     * Stays -1 until updatePlayState first runs, so a tap before that only reaches the else branch
     * of togglePlayState and calls show().
     */
    private var mCurrentPlayState = -1
    /**
     * Set on the first user-driven progress change and cleared in onStopTrackingTouch; while it is
     * true, updateVideoProgress leaves the thumb alone so it does not jump under the finger.
     */
    private var mIsChangingSeekBarProgress: Boolean = false
    private val mVideoGestureUtil: VideoGestureUtil = VideoGestureUtil(context)
    private val mGestureDetector: GestureDetector
    private var model: PlayerModel? = null

    private val color_orange = Color.rgb(0xFF, 0x87, 0x00)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_controller_short_video, this, true)
        seekBarProgress = findViewById(R.id.seekBarProgress)
        coverImg = findViewById(R.id.coverImg)
        replayIconBtn = findViewById(R.id.replayIconBtn)
        loadingProgressBar = findViewById(R.id.loadingProgressBar)
        currentProgressTxt = findViewById(R.id.currentProgressTxt)
        totalProgressTxt = findViewById(R.id.totalProgressTxt)
        timeProgressLl = findViewById(R.id.timeProgressLl)
        titleTxt = findViewById(R.id.titleTxt)
        descTxt = findViewById(R.id.descTxt)
        zanIcon = findViewById(R.id.zanIcon)
        zanCountTxt = findViewById(R.id.zanCountTxt)

        coverImg.setOnClickListener(this)
        findViewById<View>(R.id.zanLl).setOnClickListener(this)
        seekBarProgress.setOnSeekBarChangeListener(this)

        mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true from onDown is what lets the GestureDetector go on to report the
            // single tap for this touch sequence.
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

    // Play states: 1 playing, 2 paused, 3 buffering, 4 completed
    private fun togglePlayState() {
        // States 1 and 3 both pause, so a tap while buffering also pauses; every branch, including
        // an unknown state, ends with show().
        when (mCurrentPlayState) {
            1,
            3 -> {
                mControllerCallback?.onPause()
                BuryManager.getInstance().bury("ClickPauseVideo")
                show()
            }
            2 -> {
                mControllerCallback?.onResume()
                BuryManager.getInstance().bury("ClickPlayVideo")
                show()
            }
            4 -> {
                mControllerCallback?.onReplay()
                BuryManager.getInstance().bury("ClickPlayVideo")
                show()
            }
            else -> show()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.zanLl -> {
                model?.let {
                    // The flag is flipped before the listener is called, so the listener gets the
                    // new value; for example, unpraised with 10 becomes praised, 11, orange.
                    it.praised = !it.praised
                    // A null id is passed on as an empty string.
                    onPraiseClickListener?.onClick(it._id ?: "", it.praised)
                    val color = if (it.praised) {
                        it.totalPraise++
                        color_orange
                    } else {
                        it.totalPraise--
                        Color.WHITE
                    }
                    zanIcon.setTextColor(color)
                    zanCountTxt.setTextColor(color)
                    zanCountTxt.text = it.totalPraise.toString()
                }
            }
            // A tap on the cover asks for resume whatever the current state is.
            R.id.coverImg -> mControllerCallback?.onResume()
        }
    }

    override val callback: IControllerCallback?
        get() = mControllerCallback

    override fun setCallback(callback: IControllerCallback) {
        this.mControllerCallback = callback
    }

    fun setOnPraiseClickListener(l: OnPraiseClickListener) {
        onPraiseClickListener = l
    }

    fun setRecyclePlay(isRecyclePlay: Boolean) {
        this.isRecyclePlay = isRecyclePlay
    }

    fun showCover() {
        toggleView(replayIconBtn, true)
        toggleView(coverImg, true)
    }

    override fun updatePlayState(playState: Int) {
        when (playState) {
            1 -> {
                toggleView(replayIconBtn, false)
                toggleView(coverImg, false)
                toggleView(loadingProgressBar, false)
            }
            2 -> {
                toggleView(loadingProgressBar, false)
                toggleView(replayIconBtn, true)
            }
            3 -> {
                toggleView(loadingProgressBar, true)
            }
            4 -> {
                toggleView(replayIconBtn, true)
                toggleView(loadingProgressBar, false)
            }
        }
        // Stored before the recycle check so that togglePlayState sees 4 and takes the onReplay
        // branch.
        mCurrentPlayState = playState
        if (isRecyclePlay && playState == 4) {
            togglePlayState()
        }
    }

    override fun updatePlayerModel(playerModel: PlayerModel) {
        Glide.with(coverImg).load(playerModel.cover).into(coverImg)
        // Title and subtitle are only ever made visible here, so an empty value leaves the view as
        // it already was.
        if (!playerModel.title.isNullOrEmpty()) {
            titleTxt.visibility = View.VISIBLE
            titleTxt.text = playerModel.title
        }
        if (!playerModel.subtitle.isNullOrEmpty()) {
            descTxt.visibility = View.VISIBLE
            descTxt.text = playerModel.subtitle
        }

        model = playerModel
        val color = if (playerModel.praised) color_orange else Color.WHITE
        zanIcon.setTextColor(color)
        zanCountTxt.setTextColor(color)
        zanCountTxt.text = model?.totalPraise?.toString() ?: ""
    }

    override fun updateVideoProgress(current: Long, duration: Long) {
        val progress = if (current < 0) 0L else current
        mProgress = progress
        val du = if (duration < 0) 0L else duration
        mDuration = du
        // Example: current 30000, duration 120000 gives 0.25, and with a max of 1000 the thumb
        // goes to 250; a zero duration with progress above zero gives 1, the end of the bar.
        var u = if (du > 0) progress.toFloat() / du else 1f
        if (progress == 0L) {
            u = 0f
        }
        // Progress beyond the duration gives a ratio above 1, and then the bar is not moved.
        if (u in 0f..1f) {
            val position = Math.rint((u * seekBarProgress.max).toDouble()).toInt()
            if (!mIsChangingSeekBarProgress) {
                seekBarProgress.progress = position
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            mIsChangingSeekBarProgress = true
            // Example: progress 50 with mDuration 200000 gives 100000 for the time label;
            // mDuration comes from the last updateVideoProgress call.
            val position = progress * mDuration / 100
            currentProgressTxt.text = formatTime(position)
            totalProgressTxt.text = formatTime(mDuration)

            toggleView(timeProgressLl, true)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the text's space in the layout while the time labels are
     * shown.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        if (titleTxt.visibility == View.VISIBLE) {
            titleTxt.visibility = View.INVISIBLE
        }
        if (descTxt.visibility == View.VISIBLE) {
            descTxt.visibility = View.INVISIBLE
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val progress = seekBar.progress
        val max = seekBar.max
        toggleView(timeProgressLl, false)

        // Example: progress 500 of max 1000 with mDuration 120000 seeks to 60000; the Long result
        // is cut to Int.
        if (progress in 0..max) {
            val u = progress.toFloat() / max
            val position = (mDuration * u).toInt()
            mControllerCallback?.onSeekTo(position)
        }
        mIsChangingSeekBarProgress = false

        // Only views this drag made INVISIBLE are restored, so views that are GONE stay GONE.
        if (titleTxt.visibility == View.INVISIBLE) {
            titleTxt.visibility = View.VISIBLE
        }
        if (descTxt.visibility == View.INVISIBLE) {
            descTxt.visibility = View.VISIBLE
        }
    }

    /**
     * Always returns true, so this view takes every touch sequence that reaches it, whatever the
     * detector decides.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mGestureDetector.onTouchEvent(event)
        return true
    }

    private fun toggleView(view: View, isVisible: Boolean) = view.run { this.visibility = if (isVisible) View.VISIBLE else View.GONE }
}
