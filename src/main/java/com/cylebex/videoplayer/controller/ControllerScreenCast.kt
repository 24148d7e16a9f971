/*
 * Screencast control overlay for a video player: it inflates its own layout, wires its buttons,
 * seek bar and device selector back to itself, and passes user actions (pause, resume, seek, next,
 * replay, start or stop casting, play-mode switch, back) to an IControllerCallback given through
 * setCallback. The host pushes state in through updatePlayState, updateVideoProgress,
 * setPlayerInfoList, updateTitle and updateBanner. Those calls decide which of the four generic
 * buttons are visible and which ScreenCastButton tag each one carries, and onClick later reads
 * that tag to choose the action. Touches go through a GestureDetector that toggles the title and
 * bottom bars on a single tap, and a hide runnable is rescheduled 7 seconds after interaction.
 * When playback ends, showReplayNextButton can start a five-second countdown that posts
 * mNextRunnable once per second.
 */
package com.cylebex.videoplayer.controller

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cylebex.common.view.IconFontTextView
import com.cylebex.videoplayer.AbScreenCastManager
import com.cylebex.videoplayer.BackType
import com.cylebex.videoplayer.PlayerInfo
import com.cylebex.videoplayer.R
import com.cylebex.videoplayer.ScreenCastDeviceInfo
import com.cylebex.videoplayer.bury.BuryManager
import com.cylebex.videoplayer.util.ScreenCastButton
import com.cylebex.videoplayer.util.ScreenCastState
import com.cylebex.videoplayer.util.dp2px
import com.cylebex.videoplayer.util.formatTime
import com.cylebex.videoplayer.view.DeviceSelectorDialog
import com.cylebex.videoplayer.view.DeviceSelectorLayout
import com.cylebex.videoplayer.view.ScreencastDefinitionSelector

import java.util.Locale
import kotlin.math.round

/**
 * Kotlin runs the property initializers and the init block in declaration order, so
 * mHideViewRunnable, mNextRunnable and mGestureDetector already exist when init calls initView.
 * The lateinit views are usable only after that call.
 */
@Suppress("MemberVisibilityCanBePrivate")
class ControllerScreenCast @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), IController, View.OnClickListener, SeekBar.OnSeekBarChangeListener,
    OnDeviceSelected {
    /**
     * Top margin given to the banner in full-screen mode (play mode 2), so the banner sits below
     * the title bar; in mode 1 the margin is 0.
     */
    private val dp40 = dp2px(40)
    /**
     * Solid fill for the middle buttons of a row; the outer buttons use the left, right or single
     * rounded drawables instead.
     */
    private val bgBtn = Color.rgb(37, 37, 37)

    lateinit var button1: TextView
    lateinit var button2: TextView
    lateinit var button3: TextView
    lateinit var button4: TextView
    lateinit var videoPlayBtn: IconFontTextView
    lateinit var seekBarProgress: SeekBar
    lateinit var fullScreenBtn: IconFontTextView
    lateinit var deviceSelectorView: DeviceSelectorLayout
    lateinit var videoBackBtn: IconFontTextView
    lateinit var videoTitleLl: LinearLayout
    lateinit var videoBottomLl: LinearLayout
    lateinit var statusTxt: TextView
    lateinit var deviceNameTxt: TextView
    lateinit var videoCurrentTxt: TextView
    lateinit var videoDurationTxt: TextView
    lateinit var definitionSelector: ScreencastDefinitionSelector
    lateinit var bannerLl: FrameLayout
    lateinit var bannerImg: ImageView
    lateinit var bannerCloseBtn: IconFontTextView
    /**
     * Starts true, so the banner stays hidden until updateBanner gets a non-empty url. The
     * definition selector's hide listener checks this flag, so a banner the user closed is not
     * shown again.
     */
    private var bannerClosed: Boolean = true

    /**
     * Last value passed to updatePlayState, starting at -1 so the first real state is never
     * skipped. togglePlayState reads it to choose between pause and resume.
     */
    private var mCurrentPlayState = -1
    private var mControllerCallback: IControllerCallback? = null
    /**
     * Kept exactly as passed to updateVideoProgress, after negatives are clamped to 0. The
     * stop-cast paths multiply it by 1000, so 42 becomes 42000.
     */
    private var mProgress: Long = 0
    private var mDuration: Long = 0
    /**
     * True while the user drags the seek bar, so updateVideoProgress does not move the thumb under
     * the finger.
     */
    private var mIsChangingSeekBarProgress: Boolean = false
    /**
     * Matches whether the title and bottom bars are visible; toggle() reads it to decide between
     * hide and show.
     */
    private var mIsShowing: Boolean = false

    /**
     * Posted with a 7000 ms delay after touch, seek or toggle activity, and removed on ACTION_DOWN
     * or when a seek drag starts.
     */
    private val mHideViewRunnable = HideControllerViewRunnable(this)

    // 1: 小窗, 2: 全屏
    private var mCurrentPlayMode = 1
    /**
     * Seconds left in the next-episode countdown. showReplayNextButton resets it to 5, and
     * countDown decrements it once per tick.
     */
    private var mTotalTime = 5
    /**
     * Starts at IDLE, which is a different value from every state updateControllerButton handles,
     * so the first call always rebuilds the buttons.
     */
    private var mButtonState = ScreenCastState.IDLE
    /**
     * Kept so that switching into LAUNCHING can label button1 even if the name arrived while
     * another state was shown.
     */
    private var mCurrentDefinitionName = ""
    /**
     * Created lazily on the first small-window device selection and then reused, keeping its
     * listener.
     */
    private var mDeviceSelectorDialog: DeviceSelectorDialog? = null

    /**
     * Current progress truncated to Int, in the same units updateVideoProgress received.
     */
    val position: Int
        get() = mProgress.toInt()

    /**
     * One countdown tick. With mTotalTime 5 it shows 5, then 4, 3, 2 and 1 one second apart, then
     * calls next() on the sixth run. About five seconds pass after the first post before next() is
     * called.
     */
    private fun countDown() {
        if (mTotalTime > 0) {
            button3.text = String.format(Locale.getDefault(), "下一集(%d)s", mTotalTime)
            mTotalTime--
            postDelayed(mNextRunnable, 1000)
        } else {
            next()
        }
    }

    /**
     * Binds every view field and attaches this as the click, seek and device-select listener. It
     * must run before any other method touches a lateinit view.
     */
    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_controller_screencast, this, true)
        button1 = findViewById(R.id.button1)
        button2 = findViewById(R.id.button2)
        button3 = findViewById(R.id.button3)
        button4 = findViewById(R.id.button4)
        videoPlayBtn = findViewById(R.id.videoPlayBtn)
        seekBarProgress = findViewById(R.id.seekBarProgress)
        fullScreenBtn = findViewById(R.id.fullScreenBtn)
        deviceSelectorView = findViewById(R.id.deviceSelectorView)
        videoBackBtn = findViewById(R.id.videoBackBtn)
        videoTitleLl = findViewById(R.id.videoTitleLl)
        videoBottomLl = findViewById(R.id.videoBottomLl)
        statusTxt = findViewById(R.id.statusTxt)
        deviceNameTxt = findViewById(R.id.deviceNameTxt)
        videoCurrentTxt = findViewById(R.id.videoCurrentTxt)
        videoDurationTxt = findViewById(R.id.videoDurationTxt)
        definitionSelector = findViewById(R.id.definitionSelector)
        bannerLl = findViewById(R.id.bannerLl)
        bannerImg = findViewById(R.id.bannerImg)
        bannerCloseBtn = findViewById(R.id.closeBtn)

        // While the definition selector is open, showDefinitionSelectorView hides the banner. This
        // listener restores it on close, but only if the user has not closed it.
        definitionSelector.setOnHideListener(object : ScreencastDefinitionSelector.OnHideListener {
            override fun hide() {
                if (!bannerClosed) {
                    bannerLl.visibility = View.VISIBLE
                }
            }
        })
        button1.setOnClickListener(this)
        button2.setOnClickListener(this)
        button3.setOnClickListener(this)
        button4.setOnClickListener(this)
        videoPlayBtn.setOnClickListener(this)
        seekBarProgress.setOnSeekBarChangeListener(this)
        fullScreenBtn.setOnClickListener(this)
        deviceSelectorView.setOnDeviceSelectListener(this)
        videoBackBtn.setOnClickListener(this)
    }

    /**
     * Cancels any pending countdown tick first, so onNext is not called a second time by the timer
     * after a manual tap.
     */
    private fun next() {
        removeCallbacks(mNextRunnable)
        mControllerCallback?.onNext()
    }

    /**
     * The action depends on the ScreenCastButton tag that updateControllerButton last set, not on
     * which button was tapped. In CONNECTING, button1 exits; in LAUNCHING, button1 picks the
     * definition. A view without a tag does nothing.
     */
    private fun onControllerButtonClicked(v: View) {
        val buttonType = v.getTag(R.id.tag_screencast_button_type)
        when (buttonType) {
            ScreenCastButton.EXIT_SCREEN_CAST -> {
                // Progress is scaled by 1000 before it is passed on, the same as exitScreenCast.
                mControllerCallback?.onStopScreenCast(mProgress * 1000)
            }
            ScreenCastButton.DEFINITION_SELECTOR -> {
                showDefinitionSelectorView()
            }
            ScreenCastButton.EXCHANGE_DEVICE -> {
                showDeviceSelectorView()
            }
            ScreenCastButton.NEXT -> {
                next()
                BuryManager.getInstance().bury("VideoPlayerClickNext", true)
            }
            ScreenCastButton.REPLAY -> {
                replay()
                BuryManager.getInstance().bury("VideoPlayerClickRepeat", true)
            }
        }
    }

    /**
     * Like next(), it stops the countdown first so an automatic onNext cannot follow a replay.
     */
    private fun replay() {
        removeCallbacks(mNextRunnable)
        mControllerCallback?.onReplay()
    }

    /**
     * Re-posts itself through countDown until mTotalTime reaches 0. next() and replay() remove it.
     */
    private val mNextRunnable = Runnable {
        countDown()
    }

    /**
     * Reassigning layoutParams is what makes the new margin take effect; changing the field alone
     * would not request a layout.
     */
    private fun setBannerMarginTop(margin: Int) {
        (bannerLl.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = margin
            bannerLl.layoutParams = this
        }
    }

    /**
     * Hides a visible banner so it does not overlap the selector. The OnHideListener set in
     * initView brings it back.
     */
    private fun showDefinitionSelectorView() {
        if (!bannerClosed) {
            bannerLl.visibility = View.GONE
        }
        definitionSelector.show()
    }

    /**
     * Full screen (mode 2) uses the inline DeviceSelectorLayout; the small window uses a dialog.
     * In both cases the list is refreshed from AbScreenCastManager's connectDevices just before
     * showing.
     */
    private fun showDeviceSelectorView() {
        if (mCurrentPlayMode == 2) {
            deviceSelectorView.updateDeviceList(AbScreenCastManager.getInstance().connectDevices)
            deviceSelectorView.show()
        } else {
            if (mDeviceSelectorDialog == null) {
                mDeviceSelectorDialog = DeviceSelectorDialog(context).apply {
                    setOnDeviceSelectListener(this@ControllerScreenCast)
                }
            }
            mDeviceSelectorDialog?.updateDeviceList(AbScreenCastManager.getInstance().connectDevices)
            mDeviceSelectorDialog?.show()
        }
    }

    /**
     * onDown must return true, or the detector never sees the rest of the gesture and
     * onSingleTapConfirmed never fires. onScroll is consumed and does nothing, so drags do not
     * toggle the bars.
     */
    private val mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return true
        }

        // Waits for the double-tap timeout, so a double tap does not toggle the bars twice.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            toggle()
            return true
        }
    })

    /**
     * Long press is turned off, so a held finger does not trigger the long-press callback.
     */
    init {
        initView(context)
        mGestureDetector.setIsLongpressEnabled(false)
    }

    /**
     * Flips between modes 1 and 2, tells the callback, and moves the banner and back button to
     * match. setPlayMode makes the same view changes without notifying the callback.
     */
    private fun togglePlayMode() {
        if (mCurrentPlayMode == 1) {
            fullScreenBtn.text = "\ue617"
            mControllerCallback?.onSwitchPlayMode(2)
            mCurrentPlayMode = 2
            setBannerMarginTop(dp40)
            toggleBackButton(true)
        } else {
            fullScreenBtn.text = "\ue610"
            mControllerCallback?.onSwitchPlayMode(1)
            mCurrentPlayMode = 1
            setBannerMarginTop(0)
            toggleBackButton(false)
        }
    }

    /**
     * States 1 and 3 count as playing and pause; 2 and 4 count as paused and resume. Any other
     * state only shows the bars. mCurrentPlayState changes only when the host calls
     * updatePlayState, not here.
     */
    private fun togglePlayState() {
        when (mCurrentPlayState) {
            1, 3 -> {
                mControllerCallback?.onPause()
                BuryManager.getInstance().bury("ClickPauseVideo", true)
                show()
            }
            2, 4 -> {
                mControllerCallback?.onResume()
                BuryManager.getInstance().bury("ClickPlayVideo", true)
                show()
            }
            else -> {
                show()
            }
        }
    }

    /**
     * Sets which buttons are visible, their text, background and action tag for each cast phase.
     * The early return keeps repeated play-state updates from resetting labels, such as the
     * countdown text on button3.
     */
    private fun updateControllerButton(state: ScreenCastState) {
        if (mButtonState == state) {
            return
        }
        mButtonState = state
        // Row layouts: CONNECTING shows a single exit button; LAUNCHING shows definition, exit and
        // change device; COUNTING shows exit, replay, next and change device; LAST shows exit,
        // replay and change device.
        when (state) {
            ScreenCastState.CONNECTING -> {
                button1.visibility = View.VISIBLE
                button2.visibility = View.GONE
                button3.visibility = View.GONE
                button4.visibility = View.GONE
                button1.setTag(R.id.tag_screencast_button_type, ScreenCastButton.EXIT_SCREEN_CAST)
                button1.setBackgroundResource(R.drawable.bg_btn_screen_cast_single)
                button1.text = "退出投屏"
            }
            ScreenCastState.LAUNCHING -> {
                button1.visibility = View.VISIBLE
                button2.visibility = View.VISIBLE
                button3.visibility = View.VISIBLE
                button4.visibility = View.GONE
                button1.setTag(R.id.tag_screencast_button_type, ScreenCastButton.DEFINITION_SELECTOR)
                button2.setTag(R.id.tag_screencast_button_type, ScreenCastButton.EXIT_SCREEN_CAST)
                button3.setTag(R.id.tag_screencast_button_type, ScreenCastButton.EXCHANGE_DEVICE)
                button1.setBackgroundResource(R.drawable.bg_btn_screen_cast_left)
                button1.text = mCurrentDefinitionName
                button2.setBackgroundColor(bgBtn)
                button2.text = "退出投屏"
                button3.setBackgroundResource(R.drawable.bg_btn_screen_cast_right)
                button3.text = "换设备"
            }
            // Sets the label "下一集(5s)" first; countDown then replaces it with its own formatted
            // text on each tick.
            ScreenCastState.COUNTING -> {
                button1.visibility = View.VISIBLE
                button2.visibility = View.VISIBLE
                button3.visibility = View.VISIBLE
                button4.visibility = View.VISIBLE
                button1.setTag(R.id.tag_screencast_button_type, ScreenCastButton.EXIT_SCREEN_CAST)
                button2.setTag(R.id.tag_screencast_button_type, ScreenCastButton.REPLAY)
                button3.setTag(R.id.tag_screencast_button_type, ScreenCastButton.NEXT)
                button4.setTag(R.id.tag_screencast_button_type, ScreenCastButton.EXCHANGE_DEVICE)
                button1.text = "退出投屏"
                button1.setBackgroundResource(R.drawable.bg_btn_screen_cast_left)
                button2.text = "重播"
                button2.setBackgroundColor(bgBtn)
                button3.text = "下一集(5s)"
                button3.setBackgroundColor(bgBtn)
                button4.text = "换设备"
                button4.setBackgroundResource(R.drawable.bg_btn_screen_cast_right)
            }
            ScreenCastState.LAST -> {
                button1.visibility = View.VISIBLE
                button2.visibility = View.VISIBLE
                button3.visibility = View.VISIBLE
                button4.visibility = View.GONE
                button1.setTag(R.id.tag_screencast_button_type, ScreenCastButton.EXIT_SCREEN_CAST)
                button2.setTag(R.id.tag_screencast_button_type, ScreenCastButton.REPLAY)
                button3.setTag(R.id.tag_screencast_button_type, ScreenCastButton.EXCHANGE_DEVICE)
                button1.text = "退出投屏"
                button1.setBackgroundResource(R.drawable.bg_btn_screen_cast_left)
                button2.text = "重播"
                button2.setBackgroundColor(bgBtn)
                button3.text = "换设备"
                button3.setBackgroundResource(R.drawable.bg_btn_screen_cast_right)
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Returns this so it can be chained after construction. Later mode changes set back-button
     * visibility again through toggleBackButton.
     */
    fun withoutBackIcon(): ControllerScreenCast {
        videoBackBtn.visibility = View.GONE
        return this
    }

    fun withoutExitFullScreen(): ControllerScreenCast {
        fullScreenBtn.visibility = View.GONE
        return this
    }

    override val callback: IControllerCallback? get() {
        return mControllerCallback
    }

    /**
     * Only shows the bars. Callers that want auto-hide must schedule mHideViewRunnable themselves,
     * as toggle() does.
     */
    override fun show() {
        mIsShowing = true
        videoTitleLl.visibility = View.VISIBLE
        videoBottomLl.visibility = View.VISIBLE
    }

    override fun hide() {
        mIsShowing = false
        videoTitleLl.visibility = View.INVISIBLE
        videoBottomLl.visibility = View.INVISIBLE
    }

    /**
     * The four generic buttons share one path that reads their tag; the fixed controls map
     * directly to a callback or toggle.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.button1,
            R.id.button2,
            R.id.button3,
            R.id.button4 -> onControllerButtonClicked(v)
            R.id.videoPlayBtn -> togglePlayState()
            R.id.fullScreenBtn -> togglePlayMode()
            R.id.videoBackBtn -> mControllerCallback?.onBackPressed(BackType.SCREENCAST)
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Switches the buttons to CONNECTING before the callback starts casting, then closes both
     * selectors, since either one may be the source.
     */
    override fun onDeviceSelected(device: ScreenCastDeviceInfo) {
        updateControllerButton(ScreenCastState.CONNECTING)
        mControllerCallback?.onStartScreenCast(device)
        mDeviceSelectorDialog?.dismiss()
        deviceSelectorView.hide()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Do nothing
    }

    /**
     * Cancels auto-hide so the bars stay visible during the drag.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        mIsChangingSeekBarProgress = true
        removeCallbacks(mHideViewRunnable)
    }

    /**
     * Maps the thumb position to time proportionally. For duration 600, max 100 and progress 25,
     * time = 600 × 0.25 = 150. Auto-hide is scheduled again whether or not a seek was sent.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        mIsChangingSeekBarProgress = false
        val newPosition: Int = seekBar.progress
        val maxPosition: Int = seekBar.max
        if (newPosition in 0..maxPosition) {
            val time = (mDuration * (newPosition.toFloat() / maxPosition)).toInt()
            mControllerCallback?.onSeekTo(time)
            BuryManager.getInstance().bury("DragProgress", "Time", time.toString(), true)
        }
        postDelayed(mHideViewRunnable, 7000)
    }

    /**
     * Always returns true so this view receives the whole touch sequence. ACTION_DOWN cancels
     * auto-hide, and every later event posts it again 7 seconds out.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mGestureDetector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mHideViewRunnable)
        } else {
            postDelayed(mHideViewRunnable, 7000)
        }
        return true
    }

    override fun setCallback(callback: IControllerCallback) {
        mControllerCallback = callback
    }

    /**
     * Sets the mode without calling onSwitchPlayMode; use it to match the view to a mode the host
     * already applied.
     */
    fun setPlayMode(playMode: Int) {
        mCurrentPlayMode = playMode
        if (playMode == 1) {
            fullScreenBtn.text = "\ue610"
            setBannerMarginTop(0)

            toggleBackButton(false)
        } else {
            toggleBackButton(true)
            fullScreenBtn.text = "\ue617"
            setBannerMarginTop(dp40)
        }
    }

    /**
     * With a null or empty list the label becomes "未知" and the selector keeps its old entries.
     * Otherwise each selected entry updates the name, so the last selected entry wins, and a null
     * definitionName becomes "".
     */
    override fun setPlayerInfoList(playerInfoList: List<PlayerInfo>?) {
        if (playerInfoList.isNullOrEmpty()) {
            updateDefinitionName("未知")
        } else {
            for (playerInfo in playerInfoList) {
                if (playerInfo.selected) {
                    updateDefinitionName(playerInfo.definitionName ?: "")
                }
            }
            definitionSelector.setPlayerInfoList(playerInfoList)
        }
    }

    /**
     * Resets the countdown to 5 seconds each time. With a next episode, the first tick is posted
     * with no delay; without one, the row shows LAST and no timer runs.
     */
    fun showReplayNextButton(hasNext: Boolean) {
        mTotalTime = 5
        if (hasNext) {
            updateControllerButton(ScreenCastState.COUNTING)
            post(mNextRunnable)
        } else {
            updateControllerButton(ScreenCastState.LAST)
        }
    }

    /**
     * Checked in priority order: first close an open inline device selector, otherwise hide
     * visible bars, otherwise show them and restart the 7-second auto-hide.
     */
    fun toggle() {
        when {
            deviceSelectorView.visibility == View.VISIBLE -> {
                deviceSelectorView.visibility = View.GONE
            }
            mIsShowing -> {
                hide()
            }
            else -> {
                show()
                removeCallbacks(mHideViewRunnable)
                postDelayed(mHideViewRunnable, 7000)
            }
        }
    }

    fun updateBanner(url: String?, l: OnClickListener?) {
        // The banner is hidden and flagged closed here, so a later selector hide will not reveal it again.
        if (url.isNullOrEmpty()) {
            bannerClosed = true
            bannerLl.visibility = View.GONE
        } else {
            // Marking the banner open lets the definition selector's hide listener restore it
            // later.
            bannerClosed = false
            bannerLl.visibility = View.VISIBLE
            // Glide's load is tied to bannerImg, and the image corners are rounded by 9 dp.
            Glide.with(bannerImg).load(url).apply(RequestOptions.bitmapTransform(RoundedCorners(dp2px(9)))).into(bannerImg)
            bannerLl.setOnClickListener(l)
            bannerCloseBtn.setOnClickListener {
                bannerLl.visibility = View.GONE
                bannerClosed = true
                BuryManager.getInstance().bury("CloseAirPlayBanner")
            }
        }
    }

    /**
     * Writes button1 only in LAUNCHING, because in the other states button1 is the exit button.
     * The stored name is used when LAUNCHING is entered later.
     */
    fun updateDefinitionName(definition: String) {
        mCurrentDefinitionName = definition
        if (mButtonState == ScreenCastState.LAUNCHING) {
            button1.text = definition
        }
    }

    /**
     * Codes: 1 is playing, 2 and 4 are paused, 6 is connecting, 7 is disconnected, 8 is connected.
     * Any other value, 3 included, changes no view but is still stored, which affects
     * togglePlayState.
     */
    override fun updatePlayState(playState: Int) {
        if (mCurrentPlayState == playState) {
            return
        }
        when (playState) {
            1 -> {
                // 播放状态
                videoPlayBtn.text = "\ue611"
                statusTxt.setText(R.string.cast_state_playing)
                updateControllerButton(ScreenCastState.LAUNCHING)
            }
            2, 4 -> {
                // 暂停状态
                videoPlayBtn.text = "\ue612"
                statusTxt.setText(R.string.cast_state_pause)
            }
            6 -> {
                // 连接中状态
                videoPlayBtn.text = "\ue612"
                statusTxt.setText(R.string.cast_state_connecting)
                updateControllerButton(ScreenCastState.CONNECTING)
            }
            7 -> {
                // 连接断开
                videoPlayBtn.text = "\ue612"
                statusTxt.setText(R.string.cast_state_disconnect)
                updateControllerButton(ScreenCastState.CONNECTING)
            }
            8 -> {
                // 已连接状态
                videoPlayBtn.text = "\ue612"
                statusTxt.setText(R.string.cast_state_connected)
                updateControllerButton(ScreenCastState.LAUNCHING)
            }
        }
        // Stored after the view update, so a repeated value returns early above and does nothing.
        mCurrentPlayState = playState
    }

    /**
     * Only the dialog is refreshed here; the inline selector gets its list when
     * showDeviceSelectorView opens it.
     */
    override fun setDeviceList(devices: List<ScreenCastDeviceInfo>?) {
        mDeviceSelectorDialog?.updateDeviceList(devices)
    }

    override fun updateTitle(title: String) {
        deviceNameTxt.text = title
    }

    /**
     * Negative inputs are clamped to 0 before formatting and computing the ratio.
     */
    override fun updateVideoProgress(current: Long, duration: Long) {
        mProgress = if (current < 0) 0 else current
        mDuration = if (duration < 0) 0 else duration

        videoCurrentTxt.text = formatTime(mProgress)

        // A zero duration gives 1.0 (full bar), unless progress is also 0; the next check then
        // sets pos to 0.
        var pos = if (mDuration > 0) mProgress.toFloat() / mDuration.toFloat() else 1.0f

        if (mProgress == 0L) {
            pos = 0f
        }

        // Progress past the duration leaves the bar and duration text unchanged; for example, 130
        // of 120 gives pos 1.083. For 30 of 120 with max 100, the thumb goes to round(25.0) = 25.
        if (pos in 0f..1f) {
            val realPos = round(pos * seekBarProgress.max).toInt()
            // While the user drags, only the thumb is left alone; the duration text still updates.
            if (!mIsChangingSeekBarProgress) {
                seekBarProgress.progress = realPos
            }
            videoDurationTxt.text = formatTime(mDuration)
        }
    }

    /**
     * Same call as the exit button, so the host can end casting with the current progress.
     */
    fun exitScreenCast() {
        mControllerCallback?.onStopScreenCast(mProgress * 1000)
    }

    /**
     * Called by both mode setters: visible in full screen (mode 2), gone in the small window.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun toggleBackButton(visible: Boolean) {
        videoBackBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
