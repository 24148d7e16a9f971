/*
 * Provides an overlay for a video player: it inflates its own layout, turns button clicks, single
 * taps, double taps, swipes and seek bar drags into calls on the IControllerCallback, and reflects
 * what the player reports back (play state, progress, title, cover, favorite). Touch events flow
 * through a GestureDetector into VideoGestureUtil, whose listener updates the seek bar and the
 * volume or brightness badge. mIsShowing, mIsChangingSeekBarProgress and mHideViewRunnable are
 * shared by touch, seek bar and click paths; most interactions cancel the runnable and repost it
 * 7000 ms later. The chainable with/without methods configure the overlay, setCallback must come
 * before actions reach the player, and release clears the callback and dialog.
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

import com.cylebex.common.view.IconFontTextView
import com.cylebex.common.view.ZhMarqueeTextView
import com.cylebex.videoplayer.AbScreenCastManager
import com.cylebex.videoplayer.BackType
import com.cylebex.videoplayer.R
import com.cylebex.videoplayer.ScreenCastDeviceInfo
import com.cylebex.videoplayer.bury.BuryManager
import com.cylebex.videoplayer.util.dp2px
import com.cylebex.videoplayer.util.formatTime
import com.cylebex.videoplayer.util.loadImage
import com.cylebex.videoplayer.util.VideoGestureListener
import com.cylebex.videoplayer.util.VideoGestureUtil
import com.cylebex.videoplayer.view.DeviceSelectorDialog
import com.cylebex.videoplayer.view.ReplayNextLayout
import com.cylebex.videoplayer.view.VideoProgressLayout
import com.cylebex.videoplayer.view.VolumeBrightnessProgressLayout

class ControllerWindow
@JvmOverloads
constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : IController, RelativeLayout(context, attrs, defStyle), View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private val mVideoGestureUtil: VideoGestureUtil
    private var hasTitleBar: Boolean = true      // 是否有顶部的标题栏
    // Stays -1 until updatePlayState first runs, so togglePlayState before that only shows the
    // controls.
    private var mCurrentPlayState = -1
    private var mControllerCallback: IControllerCallback? = null
    private var mIsShowing: Boolean = false
    private val mHideViewRunnable = HideControllerViewRunnable(this)
    // Set only by withScreencast; it gates device browsing in show and the stopBrowse call in
    // release.
    private var mNeedScreenCast: Boolean = false
    private var mOnFullScreenClickListener: View.OnClickListener? = null    // 全屏按钮被点击了

    // view
    lateinit var gestureProgress: VolumeBrightnessProgressLayout
    lateinit var seekBarProgress: SeekBar
    lateinit var videoProgressView: VideoProgressLayout

    lateinit var videoBackBtn: IconFontTextView
    lateinit var videoFavoriteBtn: IconFontTextView
    lateinit var screenCastBtn: IconFontTextView
    lateinit var fullScreenBtn: IconFontTextView
    lateinit var videoPlayBtnWindow: IconFontTextView
    lateinit var loadingProgressBar: ProgressBar
    lateinit var coverImg: ImageView
    lateinit var videoTitleTxt: ZhMarqueeTextView
    lateinit var videoCurrentTxt: TextView
    lateinit var videoDurationTxt: TextView
    lateinit var videoTitleLl: LinearLayout
    lateinit var videoBottomLl: LinearLayout

    lateinit var replayNextView: ReplayNextLayout

    private val mGestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Each touch re-seeds the swipe helper with this view's width and the seek bar
                // position, so a swipe seeks, or sets volume or brightness, from where it starts.
                override fun onDown(e: MotionEvent): Boolean {
                    mVideoGestureUtil.reset(width, seekBarProgress.progress)
                    return true
                }

                override fun onScroll(
                    downEvent: MotionEvent?,
                    moveEvent: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // The down event can be null in this callback's signature; without it no swipe
                    // direction or distance can be worked out, so the move is ignored.
                    if (downEvent == null) {
                        return false
                    }
                    mVideoGestureUtil.check(height, downEvent, moveEvent, distanceX, distanceY)
                    return true
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    toggle()
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    togglePlayState()
                    return true
                }
            }

    )

    init {
        // Assigned before initView and before any touch can reach the detector callbacks that use
        // it.
        mVideoGestureUtil = VideoGestureUtil(context)
        hasTitleBar = true
        initView(context)
        // With long press off, a finger held still before moving still produces onScroll, so slow
        // swipes are not lost.
        mGestureDetector.setIsLongpressEnabled(false)

        mVideoGestureUtil.setVideoGestureListener(object : VideoGestureListener {
            override fun onSeekGesture(seekProgress: Int) {
                // Raising this flag stops updateVideoProgress from overwriting the seek bar while
                // swiping; the ACTION_UP branch of onTouchEvent clears it.
                mIsChangingSeekBarProgress = true
                removeCallbacks(mHideViewRunnable)
                show()
                // seekProgress is read as a percentage of mDuration, e.g. 40 with a 300000
                // duration gives 120000, shown in the preview while the seek bar takes 40.
                val seekTo = seekProgress * mDuration / 100
                seekBarProgress.progress = seekProgress
                videoProgressView.updateProgress(seekTo, mDuration)
            }

            override fun onVolumeGesture(volumeProgress: Float) {
                gestureProgress.setIcon("\ue609")
                gestureProgress.setValue("${volumeProgress.toInt()}%")
                gestureProgress.show()
            }

            override fun onBrightnessGesture(newBrightness: Float) {
                gestureProgress.setIcon("\ue61a")
                // newBrightness is treated as a 0 to 1 fraction, so 0.55 displays as "55%", while
                // the volume value is already a percentage.
                gestureProgress.setValue("${(newBrightness * 100).toInt()}%")
                gestureProgress.show()
            }
        })
    }

    // 初始化投屏设备选择框
    private fun initDeviceSelectorDialog() {
        // The dialog is built once and reused; the device list is refreshed from
        // AbScreenCastManager on every call, so each open shows the current devices.
        if (mDeviceSelectorDialog == null) {
            mDeviceSelectorDialog = DeviceSelectorDialog(context)
            mDeviceSelectorDialog!!.setOnDeviceSelectListener(object : OnDeviceSelected {
                override fun onDeviceSelected(device: ScreenCastDeviceInfo) {
                    mControllerCallback?.onStartScreenCast(device)
                    mDeviceSelectorDialog?.dismiss()
                }
            })
        }
        mDeviceSelectorDialog?.updateDeviceList(AbScreenCastManager.getInstance().connectDevices)
    }

    // attachToRoot is true, so the layout's views become children of this RelativeLayout and every
    // lateinit view must be found here before any other method touches it.
    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_controller_window, this, true)
        gestureProgress = findViewById(R.id.gestureProgress)
        seekBarProgress = findViewById(R.id.seekBarProgress)
        videoProgressView = findViewById(R.id.videoProgressView)

        videoBackBtn = findViewById(R.id.videoBackBtn)
        screenCastBtn = findViewById(R.id.screenCastBtn)
        videoFavoriteBtn = findViewById(R.id.tvFavoriteBtn)
        fullScreenBtn = findViewById(R.id.fullScreenBtn)
        videoPlayBtnWindow = findViewById(R.id.videoPlayBtnWindow)
        replayNextView = findViewById(R.id.replayNextView)

        videoTitleLl = findViewById(R.id.videoTitleLl)
        videoBottomLl = findViewById(R.id.videoBottomLl)
        loadingProgressBar = findViewById(R.id.loadingProgressBar)

        coverImg = findViewById(R.id.coverImg)
        videoTitleTxt = findViewById(R.id.videoTitleTxt)
        videoCurrentTxt = findViewById(R.id.videoCurrentTxt)
        videoDurationTxt = findViewById(R.id.videoDurationTxt)

        fullScreenBtn.setOnClickListener(this)
        videoPlayBtnWindow.setOnClickListener(this)
        seekBarProgress.setOnSeekBarChangeListener(this)
        videoBackBtn.setOnClickListener(this)
        screenCastBtn.setOnClickListener(this)
        videoFavoriteBtn.setOnClickListener(this)
    }

    // States 1 and 3 pause, 2 resumes, 4 replays, each logged with BuryManager; any other value,
    // including the initial -1, only shows the controls.
    private fun togglePlayState() {
        when (mCurrentPlayState) {
            1, 3 -> {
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
            else ->
                show()
        }
    }

    // Custom buttons never go before the first two children of the title row: a negative index
    // inserts at position 2, an index past childCount - 2 appends, and anything else is shifted by
    // 2. With 5 children, index 0 lands at position 2 and index 4 is appended.
    override fun addCustomTitleButton(view: View, index: Int) {
        when {
            index < 0 -> videoTitleLl.addView(view, 2)
            index > videoTitleLl.childCount - 2 -> videoTitleLl.addView(view)
            else -> videoTitleLl.addView(view, index + 2)
        }
        // LinearLayout gives an added view layout params when it has none, and its params extend
        // MarginLayoutParams, so the 32 dp end margin is set after addView.
        if (view.layoutParams is MarginLayoutParams) {
            (view.layoutParams as MarginLayoutParams).marginEnd = dp2px(32)
        }
    }

    // Only the two bars are hidden; the gesture badge, loading spinner and cover keep their own
    // visibility.
    override fun hide() {
        mIsShowing = false
        videoTitleLl.visibility = View.GONE
        videoBottomLl.visibility = View.GONE
    }

    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        // One shared timestamp guards every button, so a click on any button within 300 ms of the
        // last accepted click on another is dropped too.
        if (current - mLastClickTime < 300) {   // 快速连击保护
            return
        }
        mLastClickTime = current

        when (v.id) {
            R.id.fullScreenBtn -> {
                // A listener from setClickFullScreenListener takes over the full screen button;
                // without one the callback is asked to switch to play mode 2.
                val listener = mOnFullScreenClickListener
                if (listener != null) {
                    listener?.onClick(v)
                } else {
                    mControllerCallback?.onSwitchPlayMode(2)
                }
            }

            R.id.videoPlayBtnWindow -> togglePlayState()

            R.id.videoBackBtn -> mControllerCallback?.onBackPressed(BackType.WINDOW)

            R.id.screenCastBtn -> {
                BuryManager.getInstance().bury("ClickProject")
                initDeviceSelectorDialog()
                mDeviceSelectorDialog?.show()
            }
            R.id.tvFavoriteBtn ->
                mControllerCallback?.onClickFavorite()
        }
    }

    // Properties declared below the init block get their initial values after init runs, so init
    // must not set or read these.
    private var mIsChangingSeekBarProgress = false
    private var mLastClickTime: Long = 0L
    private var mDuration: Long = 0L                        // 视频的总时长

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        mIsChangingSeekBarProgress = true
        removeCallbacks(mHideViewRunnable)
    }

    // Maps the bar position to a time: with mDuration 200000, max 1000 and progress 250, seekTo is
    // 50000. If max is 0, 0f/0 gives NaN and toInt turns it into a seek to 0.
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val progress = seekBar.progress
        val max = seekBar.max
        if (progress in 0..max) {
            val seekTo = (mDuration * (progress.toFloat() / max)).toInt()
            mControllerCallback?.onSeekTo(seekTo)
            BuryManager.getInstance().bury("DragProgress", "Time", seekTo.toString())
        }
        mIsChangingSeekBarProgress = false
        // Unlike the swipe path, a drag restarts the hide timer here rather than on ACTION_UP.
        postDelayed(mHideViewRunnable, 7000)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        mGestureDetector.onTouchEvent(event)

        // DOWN cancels the pending hide; every other action, each move included, posts it again
        // 7000 ms out.
        if (event.action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mHideViewRunnable)
        } else {
            postDelayed(mHideViewRunnable, 7000)
        }

        // Ends a swipe seek: the preview is dismissed and the seek bar is again open to progress
        // updates.
        if (event.action == MotionEvent.ACTION_UP && videoProgressView.getVisibility() == View.VISIBLE) {
            videoProgressView.hide()
            postDelayed(mHideViewRunnable, 7000)
            mIsChangingSeekBarProgress = false
        }
        return true
    }

    override fun operateFavorite(add: Boolean) {
        videoFavoriteBtn.text = if (add) "\ue651" else "\ue645"
        videoFavoriteBtn.setTextColor(Color.parseColor(if (add) "#FA413C" else "#FFFFFF"))
    }

    // Removes every child of the title row, including those inflated from the layout, so this is
    // meant for the end of the controller's life.
    override fun release() {
        mDeviceSelectorDialog?.dismiss()
        mDeviceSelectorDialog = null
        mControllerCallback = null

        if (mNeedScreenCast) {
            AbScreenCastManager.getInstance().stopBrowse()
        }
        videoTitleLl.removeAllViews()
    }

    override fun removeCustomTitleButton(view: View) {
        videoTitleLl.removeView(view)
    }

    override fun setCallback(callback: IControllerCallback) {
        this.mControllerCallback = callback
    }

    fun setClickFullScreenListener(l: View.OnClickListener): ControllerWindow {
        mOnFullScreenClickListener = l
        return this
    }

    // Returns this so it can be chained with the other with/without calls.
    fun withScreencast(): ControllerWindow {
        mNeedScreenCast = true
        toggleView(screenCastBtn, true)
        return this
    }

    override fun show() {
        mIsShowing = true
        if (hasTitleBar) {
            videoTitleLl.visibility = View.VISIBLE
        }
        videoBottomLl.visibility = View.VISIBLE
        System.out.println("___ mNeedScreenCast " + mNeedScreenCast + "  " + (AbScreenCastManager.getInstance().connectDevices?.isEmpty() ?: true))
        // Device discovery starts only when screen cast is enabled and AbScreenCastManager reports
        // no devices (a null list counts as empty), so an already filled list is not browsed
        // again.
        if (mNeedScreenCast && (AbScreenCastManager.getInstance().connectDevices?.isEmpty() ?: true)) {
            AbScreenCastManager.getInstance().startBrowse()
        }
    }

    // Showing through a tap restarts the hide timer; hiding leaves any posted runnable in place.
    fun toggle() {
        if (mIsShowing) {
            hide()
        } else {
            show()
            removeCallbacks(mHideViewRunnable)
            postDelayed(mHideViewRunnable, 7000)
        }
    }

    override fun updateCover(cover: String) {
        loadImage(context, cover, coverImg)
    }

    // Only states 1 to 4 change the views; any other value is still stored and so affects
    // togglePlayState. The cover is hidden only on state 1.
    override fun updatePlayState(playState: Int) {
        when (playState) {
            1 -> {
                videoPlayBtnWindow.text = "\ue611"
                toggleView(loadingProgressBar, false)
                toggleView(coverImg, false)
            }
            3 -> {
                videoPlayBtnWindow.text = "\ue611"
                toggleView(loadingProgressBar, true)
            }
            2 -> {
                videoPlayBtnWindow.text = "\ue612"
                toggleView(loadingProgressBar, false)
            }
            4 -> {
                videoPlayBtnWindow.text = "\ue612"
                toggleView(loadingProgressBar, false)
            }
        }
        mCurrentPlayState = playState
    }

    override fun updateTitle(title: String) {
        videoTitleTxt.text = title
    }

    private fun toggleView(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private var mProgress: Long = 0L                        // 视频当前已播放了多少

    // Negative values are clamped to 0 and a zero duration forces progress to 0. E.g. current
    // 30000 and duration 120000 with max 100 give 0.25, rounded to 25.
    override fun updateVideoProgress(current: Long, duration: Long) {
        mProgress = if (current < 0L) 0 else current
        mDuration = if (duration < 0L) 0 else duration
        if (mDuration == 0L) mProgress = 0

        // The elapsed time text is updated even when the fraction falls outside 0..1.
        videoCurrentTxt.text = formatTime(mProgress)

        val value: Float = if (mDuration > 0L) mProgress.toFloat() / mDuration else 1F
        val percent: Float = if (mProgress == 0L) 0F else value
        // When current exceeds duration the fraction is above 1, so neither the bar nor the
        // duration text changes on that update.
        if (percent in 0.0f..1.0f) {
            val newProgress = Math.rint((percent * seekBarProgress.max).toDouble()).toInt()
            // While the user drags or swipes, incoming progress would make the thumb jump back, so
            // the bar is left alone.
            if (!mIsChangingSeekBarProgress) {
                seekBarProgress.progress = newProgress
            }
            videoDurationTxt.text = formatTime(mDuration)
        }
    }

    override val callback: IControllerCallback? get() {
        return mControllerCallback
    }

    fun hideReplayNextButton() {
        replayNextView.hide()
    }

    fun needScreenCast(): Boolean {
        return mNeedScreenCast
    }

    fun pause() {
        replayNextView.pause()
    }

    // Created lazily by initDeviceSelectorDialog and cleared by release, so it can be null
    // whenever setDeviceList is called.
    private var mDeviceSelectorDialog: DeviceSelectorDialog? = null

    override fun setDeviceList(devices: List<ScreenCastDeviceInfo>?) {
        // Has no effect until the dialog has been opened once; the list is refreshed again when
        // the dialog next opens.
        mDeviceSelectorDialog?.updateDeviceList(devices)
    }

    fun showReplayNextButton(hasNext: Boolean) {
        replayNextView.show(hasNext)
    }

    fun showFavorite(isShow: Boolean) {
        videoFavoriteBtn.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun withoutBackIcon(): ControllerWindow {
        // INVISIBLE keeps the button's space in the title row, unlike GONE, so the other title
        // views stay in place.
        videoBackBtn.visibility = View.INVISIBLE
        return this
    }

    fun withoutFullScreen(): ControllerWindow {
        toggleView(fullScreenBtn, false)
        return this
    }

    fun withoutTitleBar(): ControllerWindow {
        // Clearing the flag keeps show from making the title row visible again.
        hasTitleBar = false
        videoTitleLl.visibility = View.GONE
        return this
    }

    fun withoutTitleName(): ControllerWindow {
        videoTitleTxt.visibility = View.INVISIBLE
        return this
    }
}
