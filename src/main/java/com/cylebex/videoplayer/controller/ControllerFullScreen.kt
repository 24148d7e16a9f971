/*
 * Builds and drives the full-screen player overlay: a title bar, a bottom bar with seek bar and
 * times, lock and previous/next buttons, and pop-up panels for devices, speed, definition,
 * episodes and more settings. The player pushes state in through the IController methods, such as
 * play state, progress, title, cover and definition list. User actions go back out through the
 * IControllerCallback set by setCallback, and most also report a BuryManager event. Touches go to
 * a GestureDetector, which passes swipes to VideoGestureUtil; its listener updates the
 * volume/brightness overlay or a seek preview. The bars auto-hide through mHideViewRunnable, which
 * is posted 7 seconds after an interaction and cancelled while a touch or drag is under way.
 */
package com.cylebex.videoplayer.controller

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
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
import com.cylebex.videoplayer.MultiPlayerModel
import com.cylebex.videoplayer.PlaySpeed
import com.cylebex.videoplayer.PlayerInfo
import com.cylebex.videoplayer.R
import com.cylebex.videoplayer.ScreenCastDeviceInfo
import com.cylebex.videoplayer.bury.BuryManager
import com.cylebex.videoplayer.util.dp2px
import com.cylebex.videoplayer.util.formatTime
import com.cylebex.videoplayer.util.loadImage
import com.cylebex.videoplayer.util.toSpeedDesc
import com.cylebex.videoplayer.util.VideoGestureListener
import com.cylebex.videoplayer.util.VideoGestureUtil
import com.cylebex.videoplayer.view.DefinitionSelectorLayout
import com.cylebex.videoplayer.view.DeviceSelectorLayout
import com.cylebex.videoplayer.view.MoreSettingLayout
import com.cylebex.videoplayer.view.ReplayNextLayout
import com.cylebex.videoplayer.view.SpeedSelectorLayout
import com.cylebex.videoplayer.view.VideoProgressLayout
import com.cylebex.videoplayer.view.VideoSelectorLayout
import com.cylebex.videoplayer.view.VolumeBrightnessProgressLayout

/**
 * 全屏模式下的控制器界面
 */
class ControllerFullScreen : RelativeLayout, IController, View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnDeviceSelected {

    /**
     * Receiver for all user actions. While null, actions still update the UI but nothing is
     * forwarded.
     */
    private var mControllerCallback: IControllerCallback? = null

    /**
     * Posted with a 7-second delay after taps, lock changes, drag end and most touch events, and
     * removed on ACTION_DOWN, drag start and seek gestures, so the bars never vanish
     * mid-interaction.
     */
    private val mHideViewRunnable = HideControllerViewRunnable(this)
    /**
     * Tells a swipe apart as brightness, volume or seek, reset on each down with the view width
     * and current seek bar progress.
     */
    private val mVideoGestureUtil: VideoGestureUtil
    private val mGestureDetector: GestureDetector

    lateinit var coverImg: ImageView
    lateinit var videoTitleTxt: ZhMarqueeTextView
    lateinit var videoBottomLl: LinearLayout
    lateinit var seekBarProgress: SeekBar
    lateinit var videoPlayBtn: IconFontTextView
    lateinit var videoCurrentTxt: TextView
    lateinit var videoDurationTxt: TextView
    lateinit var definitionTxt: TextView
    lateinit var moreSettingImg: ImageView
    lateinit var loadingProgressBar: ProgressBar
    lateinit var speedTxt: TextView
    lateinit var volumeTxt: IconFontTextView
    lateinit var selectionsTxt: TextView
    lateinit var lockBtn: ImageView
    lateinit var videoTitleLl: LinearLayout
    lateinit var videoBackBtn: IconFontTextView
    lateinit var tvScreenBtn: IconFontTextView
    lateinit var videoFavoriteBtn: IconFontTextView

    lateinit var videoPreviousBtn: ImageView
    lateinit var videoNextBtn: ImageView

    lateinit var gestureProgress: VolumeBrightnessProgressLayout

    lateinit var deviceSelectorView: DeviceSelectorLayout
    lateinit var speedSelectorView: SpeedSelectorLayout
    lateinit var videoSelectorView: VideoSelectorLayout
    lateinit var replayNextView: ReplayNextLayout
    lateinit var definitionSelectorView: DefinitionSelectorLayout
    lateinit var moreSettingView: MoreSettingLayout
    lateinit var videoProgressView: VideoProgressLayout

    /**
     * True between show() and hide(); toggle() reads it to decide which way to flip the bars.
     */
    private var mIsShowing = false
    /**
     * While true, updateVideoProgress leaves the seek bar alone so playback updates don't fight
     * the user's drag or swipe. Set at drag start and by seek gestures; cleared at drag end or at
     * touch-up while the seek preview is visible.
     */
    private var mIsChangingSeekBarProgress: Boolean = false
    private var mProgress: Long = 0
    private var mDuration: Long = 0
    // 1 播放中，2 暂停，3 缓冲中，4 播放完成
    private var mCurrentPlayState = -1
    /**
     * Read by show() to decide whether the previous/next buttons appear; set through
     * updatePreviousNextState.
     */
    private var mHasPrevious: Boolean = false
    private var mHasNext: Boolean = false
    /**
     * Time of the last accepted click, used by onClick to drop clicks that arrive within 300 ms.
     */
    private var mLastClickTime: Long = 0
    /**
     * While locked, gestures other than single tap are ignored, and toggle() only brings back the
     * lock button.
     */
    private var mLockScreen: Boolean = false
    /**
     * Cleared by withoutScreenCast; when false, show() and release() never touch
     * AbScreenCastManager.
     */
    private var mNeedScreenCast: Boolean = true

    /**
     * The detector is built before initView(), which is fine because its callbacks only read the
     * inflated views at touch time. The gesture listener is attached after initView() because its
     * callbacks write to those views.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mVideoGestureUtil = VideoGestureUtil(context)
        mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

            // Returning true even when locked keeps the detector receiving the rest of the
            // gesture, so single taps still reach toggle().
            override fun onDown(e: MotionEvent): Boolean {
                if (mLockScreen) {
                    return true
                }
                mVideoGestureUtil.reset(width, seekBarProgress.progress)
                return true
            }

            // Not blocked by the lock, because toggle() itself handles the locked case by only
            // showing the lock button.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                toggle()
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (mLockScreen) {
                    return false
                }
                togglePlayState()
                return true
            }

            // Swipes are ignored when locked, when the down event is missing, or when they start
            // within the top 48 dp. Only swipes starting below that band reach VideoGestureUtil,
            // which is given the overlay height to scale the movement.
            override fun onScroll(
                downEvent: MotionEvent?,
                moveEvent: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                if (mLockScreen) {
                    return false
                }
                if (downEvent == null) {
                    return false
                }
                if (downEvent.y < dp2px(48)) {
                    return false
                }
                mVideoGestureUtil.check(
                    gestureProgress.height,
                    downEvent,
                    moveEvent,
                    distanceX,
                    distanceY
                )
                return true
            }
        }).apply {
            setIsLongpressEnabled(false)
        }

        initView()

        mVideoGestureUtil.setVideoGestureListener(object : VideoGestureListener {

            // newBrightness is a fraction, e.g. 0.35 shows "35%".
            override fun onBrightnessGesture(newBrightness: Float) {
                gestureProgress.setIcon("\ue61a")
                gestureProgress.setValue((newBrightness * 100).toInt().toString() + "%")
                gestureProgress.show()
            }

            // seekProgress is taken as a percentage of the duration. For example, 40 with a 90000
            // ms duration previews position 36000 ms. Only the seek bar and preview move here; the
            // actual seek is not sent to the callback.
            override fun onSeekGesture(seekProgress: Int) {
                mIsChangingSeekBarProgress = true
                removeCallbacks(mHideViewRunnable)
                show()
                val curPosition = seekProgress * mDuration / 100
                seekBarProgress.progress = seekProgress
                videoProgressView.updateProgress(curPosition, mDuration)
            }

            // volumeProgress is already on a 0–100 scale; its fraction is truncated, so 42.9 shows
            // "42%".
            override fun onVolumeGesture(volumeProgress: Float) {
                gestureProgress.setIcon("\ue609")
                gestureProgress.setValue(volumeProgress.toInt().toString() + "%")
                gestureProgress.show()
            }


        })

        // Writes the companion-level speed, so creating any full-screen controller resets the
        // shared value to 1.0.
        speed = PlaySpeed.PLAY_SPEED_1_0
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    /**
     * Builder-style options like this one return the same instance for chaining. They must run
     * after construction, since they touch views inflated in the constructor.
     */
    fun withoutSpeed(): ControllerFullScreen {
        speedTxt.visibility = View.GONE
        return this
    }

    fun withoutTitleName(): ControllerFullScreen {
        videoTitleTxt.visibility = View.INVISIBLE
        return this
    }

    fun withVolumeButton(): ControllerFullScreen {
        volumeTxt.visibility = View.VISIBLE
        return this
    }

    /**
     * Inflates the layout into this view, binds every lateinit view, and routes clicks to onClick,
     * seek-bar events to the SeekBar callbacks and device picks to onDeviceSelected. Any lateinit
     * view is unusable until this has run.
     */
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_controller_fullscreen, this, true)

        coverImg = findViewById(R.id.coverImg)
        gestureProgress = findViewById(R.id.gestureProgress)
        seekBarProgress = findViewById(R.id.seekBarProgress)
        videoProgressView = findViewById(R.id.videoProgressView)
        moreSettingImg = findViewById(R.id.moreSettingImg)
        videoPlayBtn = findViewById(R.id.videoPlayBtn)
        videoBackBtn = findViewById(R.id.videoBackBtn)
        videoFavoriteBtn = findViewById(R.id.tvFavoriteBtn)
        tvScreenBtn = findViewById(R.id.tvScreenBtn)
        definitionTxt = findViewById(R.id.definitionTxt)
        speedTxt = findViewById(R.id.speedTxt)
        deviceSelectorView = findViewById(R.id.deviceSelectorView)
        selectionsTxt = findViewById(R.id.selectionsTxt)
        lockBtn = findViewById(R.id.lockBtn)
        videoPreviousBtn = findViewById(R.id.videoPreviousBtn)
        videoNextBtn = findViewById(R.id.videoNextBtn)
        speedSelectorView = findViewById(R.id.speedSelectorView)
        definitionSelectorView = findViewById(R.id.definitionSelectorView)
        videoSelectorView = findViewById(R.id.videoSelectorView)
        moreSettingView = findViewById(R.id.moreSettingView)
        videoTitleLl = findViewById(R.id.videoTitleLl)
        videoBottomLl = findViewById(R.id.videoBottomLl)
        loadingProgressBar = findViewById(R.id.loadingProgressBar)
        videoTitleTxt = findViewById(R.id.videoTitleTxt)
        // 当前播放时间
        videoCurrentTxt = findViewById(R.id.videoCurrentTxt)
        videoDurationTxt = findViewById(R.id.videoDurationTxt)
        replayNextView = findViewById(R.id.replayNextView)
        volumeTxt = findViewById(R.id.volumeTxt)

        volumeTxt.setOnClickListener(this)
        moreSettingImg.setOnClickListener(this)
        videoPlayBtn.setOnClickListener(this)
        seekBarProgress.setOnSeekBarChangeListener(this)
        videoBackBtn.setOnClickListener(this)
        tvScreenBtn.setOnClickListener(this)
        videoFavoriteBtn.setOnClickListener(this)
        definitionTxt.setOnClickListener(this)
        speedTxt.setOnClickListener(this)
        deviceSelectorView.setOnDeviceSelectListener(this)
        selectionsTxt.setOnClickListener(this)
        lockBtn.setOnClickListener(this)
        videoPreviousBtn.setOnClickListener(this)
        videoNextBtn.setOnClickListener(this)
    }

    /**
     * Flips the lock and restarts the 7-second auto-hide. Locking calls hide(), which also hides
     * the lock button, so the button is made visible again afterwards. Unlocking brings the bars
     * back with show().
     */
    private fun toggleLockState() {
        mLockScreen = !mLockScreen
        lockBtn.visibility = View.VISIBLE
        removeCallbacks(mHideViewRunnable)
        postDelayed(mHideViewRunnable, 7 * 1000L)
        if (mLockScreen) {
            lockBtn.setImageResource(R.drawable.icon_lock)
            hide()
            lockBtn.visibility = View.VISIBLE
        } else {
            lockBtn.setImageResource(R.drawable.icon_unlock)
            show()
        }
    }

    /**
     * Chooses the action from the last state given to updatePlayState. Paused resumes and
     * completed replays. Playing or buffering pauses, and any other state, including the initial
     * -1, only shows the bars.
     */
    private fun togglePlayState() {
        when (mCurrentPlayState) {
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
            1, 3 -> {
                mControllerCallback?.onPause()
                BuryManager.getInstance().bury("ClickPauseVideo")
                show()
            }
            else -> show()
        }
    }

    /**
     * Shows both bars and the lock button, with previous/next shown only where available. With
     * screen casting on, it starts device discovery when no devices are connected, or hands the
     * connected list to the device selector otherwise.
     */
    override fun show() {
        mIsShowing = true
        videoPreviousBtn.visibility = if (mHasPrevious) View.VISIBLE else View.GONE
        videoNextBtn.visibility = if (mHasNext) View.VISIBLE else View.GONE
        videoTitleLl.visibility = View.VISIBLE
        videoBottomLl.visibility = View.VISIBLE
        lockBtn.visibility = View.VISIBLE
        val devices = AbScreenCastManager.getInstance().connectDevices
        println("__mNeedScreenCast _ $mNeedScreenCast  connectDevices  ${devices == null || devices.isEmpty()}")
        if (mNeedScreenCast) {
            val connectDevices: List<ScreenCastDeviceInfo>? =
                AbScreenCastManager.getInstance().connectDevices
            if (connectDevices == null || connectDevices.isEmpty()) {
                AbScreenCastManager.getInstance().startBrowse()
            } else {
                setDeviceList(AbScreenCastManager.getInstance().connectDevices)
            }
        }
    }

    /**
     * Hides the selections entry when either neighbour exists. Unless a panel is open or the
     * screen is locked, hiding first makes toggle() take its show branch, so the buttons are
     * redrawn with the new flags and the 7-second auto-hide starts.
     */
    fun updatePreviousNextState(hasNext: Boolean, hasPrevious: Boolean) {
        mHasNext = hasNext
        mHasPrevious = hasPrevious
        if (hasNext || hasPrevious) {
            selectionsTxt.visibility = View.GONE
        }
        if (mIsShowing) {
            hide()
        }
        toggle()
        if (hasNext) {
            BuryManager.getInstance().bury("ShowNext")
        }
        if (hasPrevious) {
            BuryManager.getInstance().bury("ShowLast")
        }
    }

    fun showReplayNextButton(hasNext: Boolean) {
        replayNextView.show(hasNext)
    }

    fun hideReplayNextButton() {
        replayNextView.hide()
    }

    /**
     * Hides every bar element, including the lock button, but leaves the pop-up panels and the
     * loading spinner as they are.
     */
    override fun hide() {
        mIsShowing = false
        videoTitleLl.visibility = View.GONE
        videoBottomLl.visibility = View.GONE
        lockBtn.visibility = View.GONE
        videoPreviousBtn.visibility = View.GONE
        videoNextBtn.visibility = View.GONE
    }

    /**
     * Works as a priority chain: the first open panel, in the order listed, is closed and nothing
     * else happens. With no panel open and unlocked, the bars flip, and showing them also
     * schedules the auto-hide. When locked, only the lock button appears, with its own auto-hide.
     */
    fun toggle() {
        when {
            deviceSelectorView.visibility == View.VISIBLE -> deviceSelectorView.hide()
            speedSelectorView.visibility == View.VISIBLE -> speedSelectorView.hide()
            definitionSelectorView.visibility == View.VISIBLE -> definitionSelectorView.hide()
            videoSelectorView.visibility == View.VISIBLE -> videoSelectorView.hide()
            moreSettingView.visibility == View.VISIBLE -> moreSettingView.hide()
            !mLockScreen -> if (mIsShowing) {
                hide()
            } else {
                show()
                removeCallbacks(mHideViewRunnable)
                postDelayed(mHideViewRunnable, 7 * 1000L)
            }
            else -> {
                lockBtn.visibility = View.VISIBLE
                removeCallbacks(mHideViewRunnable)
                postDelayed(mHideViewRunnable, 7 * 1000L)
            }
        }
    }

    fun updateSpeed(speed: Float) {
        speedTxt.text = speed.toSpeedDesc()
    }

    override fun updateTitle(title: String) {
        videoTitleTxt.text = title
    }

    /**
     * Clamps negative inputs to 0 and forces progress to 0 when the duration is 0. The seek bar
     * position is rounded from progress/duration times the seek bar max. For example, 30000 of
     * 120000 with max 100 gives 25. When current exceeds duration the ratio is over 1, so neither
     * the seek bar nor the duration text changes, though the current time text still does.
     */
    override fun updateVideoProgress(current: Long, duration: Long) {
        mProgress = if (current < 0) 0 else current
        mDuration = if (duration < 0) 0 else duration
        if (mDuration == 0L) {
            mProgress = 0
        }
        videoCurrentTxt.text = mProgress.formatTime()
        var progress = 1.0f
        if (mDuration > 0) {
            progress = mProgress.toFloat() / mDuration
        }
        if (mProgress == 0L) {
            progress = 0.0f
        }
        if (progress in 0.0f..1.0f) {
            var p = Math.rint((progress * seekBarProgress.max).toDouble()).toFloat().toInt()
            if (!mIsChangingSeekBarProgress) {
                seekBarProgress.progress = p
            }
            videoDurationTxt.text = mDuration.formatTime()
        }
    }

    fun showFavorite(showFavorite: Boolean) {
        videoFavoriteBtn.visibility = if (showFavorite) View.VISIBLE else View.GONE
    }

    /**
     * Children at the first two positions of the title bar are left in place. A negative index
     * inserts at position 2. An index at or past childCount-1 appends, and otherwise the view goes
     * at index+2. For example, with 4 children, index 1 inserts at 3 and index 3 appends.
     */
    override fun addCustomTitleButton(view: View, index: Int) {
        when (index) {
            in Int.MIN_VALUE..-1 -> videoTitleLl.addView(view, 2)
            in videoTitleLl.childCount - 1..Int.MAX_VALUE -> videoTitleLl.addView(view)
            else -> videoTitleLl.addView(view, index + 2)
        }
        // The 32 dp end margin is applied only when the view already carries margin-capable layout
        // params.
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            (view.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = dp2px(32)
        }
    }

    /**
     * Picks the favourite glyph and its text colour from add.
     */
    override fun operateFavorite(add: Boolean) {
        videoFavoriteBtn.text = if (add) {
            "\ue651"
        } else {
            "\ue645"
        }
        videoFavoriteBtn.setTextColor(Color.parseColor(if (add) "#FA413C" else "#FFFFFF"))
    }

    override fun removeCustomTitleButton(view: View) {
        videoTitleLl.removeView(view)
    }

    /**
     * Clicks within 300 ms of the last accepted one are dropped. Panel buttons call toggle()
     * before opening their panel, which closes any panel already open; with none open and
     * unlocked, it flips the bars instead.
     */
    override fun onClick(v: View) {
        if (System.currentTimeMillis() - mLastClickTime < 300L) {
            return
        }
        mLastClickTime = System.currentTimeMillis()
        when (v.id) {
            R.id.tvScreenBtn -> {
                toggle()
                deviceSelectorView.show()
                BuryManager.getInstance().bury("ClickProject")
            }
            R.id.moreSettingImg -> {
                toggle()
                moreSettingView.show()
                BuryManager.getInstance().bury("VideoPlayerClickMore")
            }
            R.id.videoPlayBtn -> togglePlayState()
            R.id.videoNextBtn -> {
                mControllerCallback?.onNext()
                BuryManager.getInstance().bury("ClickNext")
            }
            R.id.videoPreviousBtn -> {
                mControllerCallback?.onPrevious()
                BuryManager.getInstance().bury("ClickLast")
            }
            R.id.lockBtn -> toggleLockState()
            R.id.selectionsTxt -> {
                toggle()
                videoSelectorView.show()
                BuryManager.getInstance().bury("VideoPlayerClickEpisode")
            }
            R.id.tvFavoriteBtn -> mControllerCallback?.onClickFavorite()
            R.id.videoBackBtn -> mControllerCallback?.onBackPressed(BackType.FULLSCREEN)
            R.id.definitionTxt -> {
                toggle()
                definitionSelectorView.show()
                BuryManager.getInstance().bury("VideoPlayerClickResolution")
            }
            R.id.speedTxt -> {
                toggle()
                speedSelectorView.show()
                BuryManager.getInstance().bury("VideoPlayerClickSpeed")
            }
            R.id.volumeTxt -> mControllerCallback?.onMuteClick(volumeTxt)
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    /**
     * Freezes playback-driven seek bar updates and cancels auto-hide for the whole drag.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        removeCallbacks(mHideViewRunnable)
        mIsChangingSeekBarProgress = true
    }

    /**
     * Converts the released position to a time in the media. For example, progress 50 of max 100
     * over 200000 ms seeks to 100000. The auto-hide is re-armed and playback updates are allowed
     * to move the seek bar again.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val progress = seekBar.progress
        val max = seekBar.max
        if (progress in 0..max) {
            val percent = progress / max.toFloat()
            val newPosition = (mDuration * percent).toInt()
            BuryManager.getInstance().bury("DragProgress", "Time", newPosition.toString())
            mControllerCallback?.onSeekTo(newPosition)
        }
        postDelayed(mHideViewRunnable, 7 * 1000L)
        mIsChangingSeekBarProgress = false
    }

    override fun setDeviceList(devices: List<ScreenCastDeviceInfo>?) {
        deviceSelectorView.updateDeviceList(devices)
    }

    /**
     * Passes the chosen device to the callback to start casting, then closes the selector.
     */
    override fun onDeviceSelected(device: ScreenCastDeviceInfo) {
        mControllerCallback?.onStartScreenCast(device)
        deviceSelectorView.hide()
    }

    override fun updateCover(cover: String) {
        context.loadImage(cover, coverImg)
    }

    /**
     * Records the state for togglePlayState. States 1 and 3 share one play-button glyph, and 2 and
     * 4 the other. Only buffering shows the loading spinner, and the cover image is hidden once
     * playback starts; other state codes are stored without changing views.
     */
    override fun updatePlayState(playState: Int) {
        when (playState) {
            4 -> {
                videoPlayBtn.text = "\ue612"
                toggleView(loadingProgressBar, false)
            }
            1 -> {
                videoPlayBtn.text = "\ue611"
                toggleView(loadingProgressBar, false)
                toggleView(coverImg, false)
            }
            2 -> {
                videoPlayBtn.text = "\ue612"
                toggleView(loadingProgressBar, false)
            }
            3 -> {
                videoPlayBtn.text = "\ue611"
                toggleView(loadingProgressBar, true)
            }
        }
        mCurrentPlayState = playState
    }

    /**
     * The definition entry appears only with more than one option. Its label is the definitionName
     * of the selected entry, and the last one wins if several are selected.
     */
    override fun setPlayerInfoList(playerInfoList: List<PlayerInfo>?) {
        if (playerInfoList != null && playerInfoList.size > 1) {
            definitionTxt.visibility = View.VISIBLE
            for (playerInfo in playerInfoList) {
                if (playerInfo.selected) {
                    definitionTxt.text = playerInfo.definitionName
                }
            }
            definitionSelectorView.updatePlayerInfo(playerInfoList)
        } else {
            definitionTxt.visibility = View.GONE
        }
    }

    override fun setCallback(callback: IControllerCallback) {
        mControllerCallback = callback
    }

    override val callback: IControllerCallback? get() {
        return mControllerCallback
    }

    /**
     * The episode entry is shown only when at least one model has non-empty contents.
     */
    fun setPlayerModelList(playerModelList: List<MultiPlayerModel>) {
        videoSelectorView.setPlayerModelList(playerModelList)
        selectionsTxt.visibility =
                if (playerModelList.any { !it.contents.isNullOrEmpty() }) View.VISIBLE else View.GONE

    }

    fun updateDefinitionName(definitionName: String) {
        definitionTxt.text = definitionName
    }

    private fun toggleView(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showMoreSetting() {
        if (moreSettingView.visibility != View.VISIBLE) {
            moreSettingView.show()
        }
    }

    fun pause() {
        replayNextView.pause()
    }

    /**
     * Stops device discovery if casting was enabled, and clears the title bar, which drops custom
     * title buttons along with the built-in children.
     */
    override fun release() {
        if (mNeedScreenCast) {
            AbScreenCastManager.getInstance().stopBrowse()
        }
        videoTitleLl.removeAllViews()
    }

    fun withoutBackIcon(): ControllerFullScreen {
        videoBackBtn.visibility = View.GONE
        return this
    }

    /**
     * Every event goes to the gesture detector first. ACTION_DOWN cancels the auto-hide, and any
     * other action posts it again with the 7-second delay. On ACTION_UP, a visible seek preview is
     * closed and seek-bar updates are released. Returning true consumes the whole touch stream so
     * the detector sees it all.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mGestureDetector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mHideViewRunnable)
        } else {
            postDelayed(mHideViewRunnable, 7 * 1000L)
        }
        if (event.action == MotionEvent.ACTION_UP) {
            if (videoProgressView.visibility == View.VISIBLE) {
                videoProgressView.hide()
                postDelayed(mHideViewRunnable, 7 * 1000L)
                mIsChangingSeekBarProgress = false
            }
        }
        return true
    }

    fun withMoreSetting(): ControllerFullScreen {
        moreSettingImg.visibility = View.VISIBLE
        return this
    }

    /**
     * Hides the cast button and turns off device discovery in show() and release().
     */
    fun withoutScreenCast(): ControllerFullScreen {
        toggleView(tvScreenBtn, false)
        mNeedScreenCast = false
        return this
    }

    /**
     * The companion holds speed for the whole class, so it is shared by every instance rather than
     * kept per controller.
     */
    companion object {

        internal var speed = PlaySpeed.PLAY_SPEED_1_0
    }
}
