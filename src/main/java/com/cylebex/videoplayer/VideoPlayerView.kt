/*
 * Plays video with ExoPlayer into a TextureView and lays one controller view on top of it, chosen
 * by an integer play mode. Modes 1 and 6 use the window controller, 2 the full-screen controller,
 * 3 the portrait full-screen controller, 4 the cover-only controller and 7 the buyershow
 * controller. Every controller reports user actions through one shared IControllerCallback. That
 * callback drives the local player through a ForwardingPlayer, or AbScreenCastManager while
 * casting. Player events return through Player.Listener and are sent to every controller as an
 * integer play state. Callers start playback with playWithModel or playMultiModel, which build the
 * player lazily, and must call release when done.
 */
package com.cylebex.videoplayer

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import com.cylebex.common.view.IconFontTextView
import com.cylebex.videoplayer.bury.BuryManager
import com.cylebex.videoplayer.controller.ControllerBuyershow
import com.cylebex.videoplayer.controller.ControllerFullScreen
import com.cylebex.videoplayer.controller.ControllerOnlyCover
import com.cylebex.videoplayer.controller.ControllerPortraitFullScreen
import com.cylebex.videoplayer.controller.ControllerScreenCast
import com.cylebex.videoplayer.controller.ControllerWindow
import com.cylebex.videoplayer.controller.ErrorView
import com.cylebex.videoplayer.controller.IControllerCallback
import com.cylebex.videoplayer.util.ChildManager
import com.cylebex.videoplayer.util.OnTimerListener
import com.cylebex.videoplayer.util.VideoViewOutlineProvider
import com.cylebex.videoplayer.util.VolumeChangeReceiver
import com.cylebex.videoplayer.util.applyTextureViewRotation
import com.cylebex.videoplayer.util.defaultPlayerInfo
import com.cylebex.videoplayer.util.getLeboErrorDesc
import com.cylebex.videoplayer.util.isActiveNetworkMobile
import com.cylebex.videoplayer.util.onContentAspectRatioChanged
import com.cylebex.videoplayer.util.toMediaSource
import com.cylebex.videoplayer.util.enableMobileNetworkPlay
import com.cylebex.videoplayer.util.setMobileFLowNotTipInWeek
import com.cylebex.videoplayer.view.FlowNotifyDialog
import com.cylebex.videoplayer.view.TimeUpLayout

/**
 * Deprecation warnings are suppressed because the class overrides deprecated listener callbacks
 * such as onPlayerStateChanged and sets systemUiVisibility flags.
 */
@Suppress("DEPRECATION")
class VideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), Player.Listener, View.OnLayoutChangeListener, OnTimerListener {

    /**
     * Inflated without a parent and used only as a source of child views. init detaches each child
     * from it and re-adds the child to this view, so this root itself is never attached.
     */
    private val mRootView = LayoutInflater.from(context).inflate(R.layout.view_video_player, null) as ViewGroup
    private val mTextureView: TextureView = mRootView.findViewById(R.id.textureView)
    private val mControllerWindow: ControllerWindow = mRootView.findViewById(R.id.controllerWindow)
    private val mControllerFullScreen: ControllerFullScreen = mRootView.findViewById(R.id.controllerFullScreen)
    private val mControllerScreenCast: ControllerScreenCast = mRootView.findViewById(R.id.controllerScreenCast)
    private val mControllerOnlyCover: ControllerOnlyCover = mRootView.findViewById(R.id.controllerOnlyCover)
    private val mControllerPortraitFullScreen: ControllerPortraitFullScreen = mRootView.findViewById(R.id.controllerPortraitFullScreen)
    private val mControllerBuyershow: ControllerBuyershow = mRootView.findViewById(R.id.controllerBuyershow)
    private val mErrorView: ErrorView = mRootView.findViewById(R.id.errorView)
    private val mTimeUpLayout: TimeUpLayout = mRootView.findViewById(R.id.timeUpLayout)
    private val mWatermarkTxt: ImageView = mRootView.findViewById(R.id.watermarkTxt)
    private var mExoPlayer: ExoPlayer? = null
    private var mControlDispatcher: ForwardingPlayer? = null
    /**
     * Fill-parent params used when the full-screen controller is re-added, and for the cast
     * controller in any mode other than 1.
     */
    private val mControllerFullScreenParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    /**
     * Fill-parent params used when the window or buyershow controller is re-added in mode 1, and
     * for the cast controller in mode 1.
     */
    private val mControllerWindowParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    /**
     * This view's own params in its parent for window mode. They are recorded after attach only
     * when the starting mode is 1, 6 or 7, and restored when switching back to mode 1. While null,
     * switching to mode 1 leaves layoutParams unchanged.
     */
    private var mLayoutParamWindowMode: ViewGroup.LayoutParams? = null
    /**
     * Full-screen params, built after attach from the parent's own LayoutParams class. They stay
     * null if that class has no (int, int) constructor, and switching to full screen then keeps
     * the current params.
     */
    private var mLayoutParamFullScreenMode: ViewGroup.LayoutParams? = null

    private var mCheckFlowDlg: FlowNotifyDialog? = null
    private var mPlayerModelList: List<MultiPlayerModel>? = null
    private var mShowFavorite: Boolean = false
    private var mCurrentPlayerInfo: PlayerInfo? = null
    /**
     * Unapplied rotation in degrees from the last video size. While it is non-zero, this view is
     * registered as a layout listener on the texture view so the rotation is reapplied.
     */
    private var textureViewRotation: Int = 0
    /**
     * Display width divided by height, after the pixel ratio and rotation are applied. It stays 0
     * until the first video size arrives, and the fixed-height helpers skip resizing while it is
     * 0.
     */
    var videoAspectRatio: Float = 0f
        private set
    /**
     * Wall-clock milliseconds at which playback last became active. A value of 0 means no span is
     * open, so each play span is logged once when it pauses or ends.
     */
    private var mStartTime: Long = 0

    private var onVideoSizeChangedListener: OnVideoSizeChanged? = null
    /**
     * Holds the control and state listeners. Every callback on them is null-safe, so an unset
     * listener is simply skipped.
     */
    private val mListenerInfo = ListenerInfo()
    var mCurrentModel: PlayerModel? = null
    private var mHasPreviousNextButton: Boolean = false
    private var mEnableReplayNextButton: Boolean = false
    /**
     * Last state pushed to the controllers, as mapped in onPlayerStateChanged: -1 idle, 1 playing,
     * 2 ready but paused, 3 buffering, 4 ended. onPause reads it to handle the ended case.
     */
    private var mCurrentPlayState = -1
    val currentPlayMode: Int
        get() = mCurrentPlayMode
    /**
     * Mode taken from the XML attribute or from setPlayMode. It decides how back works, whether
     * the screen rotates (not for 6), and which controller serves mode 1 (buyershow for 7).
     */
    private var mOriginalPlayMode = 1
    /**
     * Mode currently shown. It starts equal to the original mode and afterwards changes only
     * through onSwitchPlayMode.
     */
    private var mCurrentPlayMode = 1
    /**
     * True until the first ready-and-playing state after a model is loaded. playWithModel resets
     * it, so listeners get onStart once per model and onResume after that.
     */
    private var mIsFirstStart = true
    private var mLockScreen = false
    /**
     * Set once the user accepts the mobile data dialog and never cleared here. Later resumes and
     * loads in this view therefore skip the data check.
     */
    private var mHasClickContinuePlay: Boolean = false
    private var mIsScreenCast = false
    /**
     * While this is false, play state changes neither start nor pause the ChildManager timer.
     */
    private var mEnableTimer = false

    /**
     * Switch for the mobile data check. When false, playInternal and onResume go straight to
     * playback.
     */
    private var mCheckFlow = true
    private var mVolumeChangeReceiver: VolumeChangeReceiver? = null
    private var mHideWaterAnimator: ValueAnimator? = null
    /**
     * Self-rescheduling tick: updateProgress removes and re-posts this same runnable, so at most
     * one copy is queued.
     */
    private val mUpdateProgressRunnable = Runnable {
        updateProgress()
    }

    /**
     * One handler shared by every controller, the error view and several internal paths. Most
     * actions branch on mIsScreenCast to reach either the cast manager or the local player.
     */
    private val mControllerCallback = object : IControllerCallback {
        // position is in seconds. The local path converts it to milliseconds, e.g. 90 becomes
        // 90000, and seeks in window 0.
        override fun onSeekTo(position: Int) {
            if (mIsScreenCast) {
                AbScreenCastManager.getInstance().seekTo(position)
            } else {
                // With no player yet, neither the seek nor the listener notification happens.
                mExoPlayer?.apply {
                    mControlDispatcher?.seekTo(0, position * 1000L)
                    mListenerInfo.onPlayerState?.onSeekTo(position)
                }
            }
        }

        // If not yet casting, switches to the cast controller first. An already connected device
        // starts from 0; otherwise the local position in ms is passed so the remote side can seek.
        // An unconnected device is connected here, and media is then started from
        // onConnectSuccess. The volume receiver is registered in both cases.
        override fun onStartScreenCast(device: ScreenCastDeviceInfo, hasConnected: Boolean) {
            if (!mIsScreenCast) {
                toggleScreenCastState(if (hasConnected) 0L else position)
                AbScreenCastManager.getInstance().onStartScreenCast(device, hasConnected)
            }
            device.name?.let { mControllerScreenCast.updateTitle(it) }
            if (hasConnected) {
                mControllerScreenCast.updatePlayState(1)
            } else {
                AbScreenCastManager.getInstance().connect(device)
            }
            registerReceiver()
        }

        // Clears the stored cast video id, so needResumeScreenCast will not reattach later.
        // Toggling back then restarts local playback at position, given in ms.
        override fun onStopScreenCast(position: Long) {
            AbScreenCastManager.getInstance().onStopScreenCast()
            VideoPlayerApp.getInstance().updateScreenCastVideoId("")
            toggleScreenCastState(position)
            unregisterReceiver()
        }

        override fun onMuteClick(icon: IconFontTextView) {
            // The new state is the opposite of the current one, derived from the player volume,
            // not from the icon.
            val isMute = !mute
            mute = isMute
            icon.setText(if (isMute) R.string.icon_mute else R.string.icon_video_voice)
        }

        override fun onPause() {
            if (mIsScreenCast) {
                AbScreenCastManager.getInstance().pause()
            } else {
                pause()
            }
        }

        // Local resume is blocked only when all of these hold: the check is enabled, the active
        // network is mobile, mobile play is not enabled, the tip is still due, and the user has
        // not accepted the dialog. In that case the player is held paused and the dialog is shown.
        // Otherwise playback starts and any replay or next buttons are hidden. Nothing happens
        // without a player.
        override fun onResume() {
            if (mIsScreenCast) {
                AbScreenCastManager.getInstance().resume()
            } else if (mExoPlayer != null) {
                if (mCheckFlow && isActiveNetworkMobile() && !enableMobileNetworkPlay() && FlowNotifyDialog.isMobileFlowTip() && !mHasClickContinuePlay) {
                    mExoPlayer?.playWhenReady = false
                    showFlowNotifyDialog()
                } else {
                    mControlDispatcher?.playWhenReady = true
                    mControllerWindow.hideReplayNextButton()
                    mControllerFullScreen.hideReplayNextButton()
                }
            }
        }

        // Requests for the current mode, or any request while locked, are ignored. Only modes 1
        // and 2 change the layout. Any other value is stored as the current mode and hides the
        // controllers without adding a new one.
        override fun onSwitchPlayMode(requestPlayMode: Int) {
            if (mCurrentPlayMode == requestPlayMode) return
            if (mLockScreen) return
            mCurrentPlayMode = requestPlayMode

            when (requestPlayMode) {
                // Going back to window mode clears the immersive flags, forces portrait unless the
                // original mode is 6, restores the saved window params and re-fits the video
                // height.
                1 -> {
                    fullScreen(false)
                    if (mOriginalPlayMode != 6) {
                        rotateScreenOrientation(2)
                    }
                    mLayoutParamWindowMode?.let { layoutParams = it }
                    windowVideoFixedHeight()
                    mListenerInfo.onPlayerControl?.onStopFullScreen()
                }
                // Going to full screen sets the immersive flags, forces landscape unless the
                // original mode is 6, applies the fill-parent params and re-fits the video with
                // resize mode 4.
                2 -> {
                    fullScreen(true)
                    if (mOriginalPlayMode != 6) {
                        rotateScreenOrientation(1)
                    }
                    mLayoutParamFullScreenMode?.let { layoutParams = it }
                    fullScreenVideoFixedHeight()
                    mListenerInfo.onPlayerControl?.onStartFullScreen()
                    BuryManager.getInstance().bury("ClickFullScreen")
                }
            }

            // All three controllers are hidden before the swap, so none stays visible over the new
            // layout.
            mControllerWindow.hide()
            mControllerFullScreen.hide()
            mControllerScreenCast.hide()

            // While casting, the cast controller stays attached and only its mode changes. Local
            // controllers are re-added when toggleScreenCastState ends the cast.
            if (mIsScreenCast) {
                mControllerScreenCast.setPlayMode(requestPlayMode)
            } else {
                // Index 1 puts the controller directly above the texture view at index 0. For the
                // buyershow controller, the texture is resized in a posted block so the measured
                // size reflects the window params.
                if (mCurrentPlayMode == 1) {
                    removeView(mControllerFullScreen)
                    if (mOriginalPlayMode == 7) {
                        addView(mControllerBuyershow,1, mControllerWindowParams)
                        post {
                            onContentAspectRatioChanged(resizeMode, videoAspectRatio, mTextureView, measuredWidth, measuredHeight)
                        }
                    } else {
                        addView(mControllerWindow, 1, mControllerWindowParams)
                        mControllerWindow.toggle()
                    }
                } else if (mCurrentPlayMode == 2) {
                    // Removes whichever controller served mode 1 for this original mode.
                    removeView(if (mOriginalPlayMode == 7) mControllerBuyershow else mControllerWindow)
                    addView(mControllerFullScreen,1, mControllerFullScreenParams)
                    mControllerFullScreen.toggle()
                }
            }
        }

        override fun onBackPressed(type: BackType) {
            this@VideoPlayerView.onBackPressed(type)
        }

        // Reads the old position in ms before the switch, then finds the new model in the tab list
        // to report its index within its tab. Nothing is reported if the model is not in any tab,
        // and the last match wins if it appears twice.
        override fun onPlayerModelChange(playerModel: PlayerModel) {
            val position = position.toInt()
            var currentTab: Int? = null
            var currentTabIndex = 0
            playWithModel(playerModel)
            mPlayerModelList?.withIndex()?.forEach { tabs ->
                tabs.value.contents?.withIndex()?.forEach { contents ->
                    if (playerModel == contents.value) {
                        currentTab = contents.index
                        currentTabIndex = tabs.index
                    }
                }
            }
            currentTab?.let { current ->
                if (current in mPlayerModelList!![currentTabIndex].contents!!.indices) {
                    mListenerInfo.onPlayerControl?.onSelect(current, playerModel, position)
                }
            }
        }

        // Changing definition restarts the new url at the current second. While casting, the
        // second comes from the cast controller and the cast is paused first. Locally it is the
        // player position in ms divided by 1000, e.g. 65432 ms gives 65; it is 0 without a player.
        override fun onPlayerInfoChange(playerInfo: PlayerInfo) {
            val position: Int

            if (mIsScreenCast) {
                mControllerScreenCast.updateDefinitionName(playerInfo.definitionName ?: "")
                position = mControllerScreenCast.position
                AbScreenCastManager.getInstance().pause()
            } else {
                mControllerFullScreen.updateDefinitionName(playerInfo.definitionName ?: "")
                if (mHasPreviousNextButton) {
                    mControllerFullScreen.updatePreviousNextState(hasNext(), hasPrevious())
                }
                position = if (mExoPlayer != null) {
                    this@VideoPlayerView.position.toInt() / 1000
                } else {
                    0
                }
                this@VideoPlayerView.pause()

                BuryManager.getInstance().bury("VideoPlayerChooseResolution", "Resolution", playerInfo.definition ?: "")
            }

            playInternal(
                url = playerInfo.url ?: "",
                autoStart = true,
                position = position
            )
        }

        // Speed is applied only when a player exists, but the analytics event is always sent,
        // formatted to two decimals, e.g. 1.5 becomes "1.50".
        override fun onSpeedChange(speed: Float) {
            if (mExoPlayer != null) {
                mExoPlayer?.setPlaybackParameters(
                    PlaybackParameters(speed)
                )
                mControllerFullScreen.updateSpeed(speed)
            }

            BuryManager.getInstance().bury("VideoPlayerChooseSpeed","Rate", String.format("%.2f", speed))
        }

        // Passes the new minute budget and the playing state to ChildManager, then resumes if
        // paused. The resume goes through this callback's onResume, so the mobile data check still
        // applies.
        override fun onTimerChanged(minute: Int) {
            ChildManager.getInstance().updateTotalTime(minute, this@VideoPlayerView.isPlaying)
            if (!this@VideoPlayerView.isPlaying) {
                onResume()
            }
        }

        // Requires a current model. It reloads from second 0 with autostart and reports 1 to the
        // listener when casting, 0 otherwise.
        override fun onReplay() {
            playWithModel(mCurrentModel!!, true)
            mControllerWindow.hideReplayNextButton()
            mControllerFullScreen.hideReplayNextButton()
            mListenerInfo.onPlayerControl?.onReplay(if (mIsScreenCast) 1 else 0)
        }

        // getNext may move the tab selection flags, or wrap to the first item when looping is on.
        // Nothing happens when it returns null. Listeners get 1 as the first argument while
        // casting and 0 locally.
        override fun onNext() {
            getNext()?.let { it ->
                playWithModel(it, true)
                if (mIsScreenCast) {
                    mListenerInfo.onPlayerControl?.onNext(1, it)
                } else {
                    mControllerWindow.hideReplayNextButton()
                    mControllerFullScreen.hideReplayNextButton()
                    if (mHasPreviousNextButton) {
                        mControllerFullScreen.updatePreviousNextState(hasNext(), hasPrevious())
                    }
                    mListenerInfo.onPlayerControl?.onNext(0, it)
                }
            }
        }

        // Moves to the previous item in the tab, or to the last item of the previous tab. The
        // replay and next buttons are hidden only when previous/next buttons are enabled.
        override fun onPrevious() {
            getPrevious()?.let {
                playWithModel(it, true)
                if (mHasPreviousNextButton) {
                    mControllerFullScreen.updatePreviousNextState(hasNext(), hasPrevious())
                    mControllerWindow.hideReplayNextButton()
                    mControllerFullScreen.hideReplayNextButton()
                }
                mListenerInfo.onPlayerControl?.onReplay(0)
            }
        }

        override fun onAnchor(anchor: Int) {
            mListenerInfo.onPlayerControl?.onAnchor(anchor)
        }

        override fun onClickFavorite() {
            mListenerInfo.onPlayerControl?.onFavClick(mCurrentModel)
        }

        // Restarts the current model at the current whole second, e.g. 125900 ms resumes at 125.
        // Without a model, only the event is logged.
        override fun onRetry() {
            if (mCurrentModel != null) {
                mControllerWindow.hide()
                mControllerFullScreen.hide()
                playWithModel(mCurrentModel!!, true, (position / 1000).toInt())
            }
            BuryManager.getInstance().bury("VideoPlayerClickReload")
        }
    }

    /**
     * From XML. When true, the cast video id is remembered across views so a new view for the same
     * video can rejoin the cast.
     */
    private var mStayScreenCastState = false
    /**
     * When rejoining a cast, also switch to full screen after the next layout pass.
     */
    private var mStayScreenCastNeedFullScreen = false
    private var mShowWatermark = false
    private var mLoopPlay: Boolean = false

    /**
     * Resize mode from XML, passed to onContentAspectRatioChanged outside full screen. Full screen
     * always uses 4.
     */
    private var resizeMode = 0

    /**
     * Connection results are posted to this view's message queue, so controller updates run on the
     * UI thread.
     */
    private val onConnectCallback: OnConnectCallback = object : OnConnectCallback {
        override fun onConnectSuccess(device: ScreenCastDeviceInfo, errorCode: Int) {
            post {
                mControllerScreenCast.updatePlayState(8)
                BuryManager.getInstance().bury("Lebo onConnect", "device", device.toString(),
                    "extra", getExtraString(errorCode))
                // Multi-bitrate models cast their default definition's url; other models cast
                // their plain url. With no url, nothing is started.
                val url : String? = if (mCurrentModel?.isMultiBitrate == true) {
                    mCurrentModel?.defaultPlayerInfo()?.url
                } else {
                    mCurrentModel?.url
                }
                // The remote side starts at the local position in whole seconds; the local player
                // was paused when the cast began.
                url?.let { AbScreenCastManager.getInstance().startPlayMedia(it, (position.toInt() / 1000))}
            }
        }

        // Failure sets cast state 7 and logs both the connection type and the error code as
        // labels.
        override fun onConnectFailed(device: ScreenCastDeviceInfo?, type: Int, errorCode: Int) {
            post {
                mControllerScreenCast.updatePlayState(7)
                BuryManager.getInstance().bury("Lebo onDisconnect", "device", device?.toString() ?: "null",
                    "what", getExtraString(type),
                    "extra", getExtraString(errorCode))
            }
        }
    }

    /**
     * Every browse result pushes the same device list to the window, full-screen and cast
     * controllers.
     */
    private val onBrowseSuccessCallback:OnBrowseSuccessCallback = object : OnBrowseSuccessCallback {
        override fun onBrowseSuccess() {
            val connectDevices = AbScreenCastManager.getInstance().connectDevices
            mControllerWindow.setDeviceList(connectDevices)
            mControllerFullScreen.setDeviceList(connectDevices)
            mControllerScreenCast.setDeviceList(connectDevices)
        }
    }

    /**
     * Remote playback events are posted to the UI thread and mapped to cast controller states: 1
     * playing, 2 paused, 3 loading, 4 completed, 5 error, 7 stopped. The timer starts only on
     * onStart, and every other event pauses it.
     */
    private val onControllerCallback = object : OnControllerCallback {
        override fun onCompletion() {
            post {
                if (mEnableTimer) {
                    ChildManager.getInstance().pause()
                }
                mControllerScreenCast.updatePlayState(4)
                // After a completed remote playback, replay and next buttons are offered as they
                // are locally, with hasNext choosing whether next appears.
                if (mEnableReplayNextButton) {
                    val hasNext = hasNext()
                    mControllerScreenCast.showReplayNextButton(hasNext)
                    BuryManager.getInstance().bury("VideoPlayerShowRepeat", true)
                    if (hasNext) {
                        BuryManager.getInstance().bury("VideoPlayerShowNext", true)
                    }
                }
            }
        }

        override fun onPositionUpdate(duration: Long, position: Long) {
            post {
                // State 1 is set only once both duration and position are non-zero, so a 0/0
                // update just refreshes the progress bar.
                if (duration != 0L && position != 0L) {
                    mControllerScreenCast.updatePlayState(1)
                }
                mControllerScreenCast.updateVideoProgress(position, duration)
            }
        }

        override fun onLoading() {
            post {
                if (mEnableTimer) {
                    ChildManager.getInstance().pause()
                }
                mControllerScreenCast.updatePlayState(3)
            }
        }

        override fun onStart() {
            post {
                if (mEnableTimer) {
                    ChildManager.getInstance().start()
                }
                mControllerScreenCast.updatePlayState(1)
            }
        }

        override fun onError(p0: Int, p1: Int) {
            post {
                if (mEnableTimer) {
                    ChildManager.getInstance().pause()
                }
                mControllerScreenCast.updatePlayState(5)
                BuryManager.getInstance().bury("Lebo Error", "what", getLeboErrorDesc(p0),
                    "extra", getLeboErrorDesc(p1))
            }
        }

        override fun onError(p0: Int, p1: String) {
            post {
                if (mEnableTimer) {
                    ChildManager.getInstance().pause()
                }
                mControllerScreenCast.updatePlayState(5)
                BuryManager.getInstance().bury("OnCast Error", "what", getLeboErrorDesc(p0),
                    "extra", p1)
            }
        }

        override fun onPause() {
            post {
                if (mEnableTimer) {
                    ChildManager.getInstance().pause()
                }
                mControllerScreenCast.updatePlayState(2)
            }
        }

        override fun onStop() {
            post {
                if (mEnableTimer) {
                    ChildManager.getInstance().pause()
                }
                mControllerScreenCast.updatePlayState(7)
            }
        }
    }

    init {
        // Reads the XML attributes once. The current mode starts equal to the original mode, and a
        // positive corner radius turns on outline clipping.
        context.obtainStyledAttributes(attrs, R.styleable.VideoPlayerView).apply {
            this@VideoPlayerView.mStayScreenCastState = getBoolean(R.styleable.VideoPlayerView_stayScreenCastState, false)
            this@VideoPlayerView.mStayScreenCastNeedFullScreen = getBoolean(R.styleable.VideoPlayerView_stayScreenCastFullscreen, false)
            this@VideoPlayerView.mOriginalPlayMode = getInt(R.styleable.VideoPlayerView_player_mode, 1)
            this@VideoPlayerView.mShowWatermark = getBoolean(R.styleable.VideoPlayerView_show_watermark, false)
            // The fallback is the field's initial value, false, so looping is off unless the XML
            // enables it.
            this@VideoPlayerView.mLoopPlay = getBoolean(R.styleable.VideoPlayerView_should_loop_play, mLoopPlay)
            this@VideoPlayerView.mCurrentPlayMode = mOriginalPlayMode
            this@VideoPlayerView.resizeMode =
                getInt(R.styleable.VideoPlayerView_resize_mode, 0)
            val corner = getDimension(R.styleable.VideoPlayerView_video_corner, 0f)
            if (corner > 0) {
                outlineProvider = VideoViewOutlineProvider(corner)
                clipToOutline = true
            }
        }.recycle()

        // Every controller and the error view share one callback, so an action behaves the same
        // whichever controller is shown.
        mControllerFullScreen.setCallback(mControllerCallback)
        mControllerWindow.setCallback(mControllerCallback)
        mControllerScreenCast.setCallback(mControllerCallback)
        mControllerOnlyCover.setCallback(mControllerCallback)
        mControllerPortraitFullScreen.setCallback(mControllerCallback)
        mControllerBuyershow.setCallback(mControllerCallback)
        mErrorView.setCallback(mControllerCallback)
        // The again button switches to full screen for original modes 1 and 6, leaves any cast and
        // opens the full-screen settings. In every mode the button is logged and the time-up
        // layout is removed.
        mTimeUpLayout.getAgainView().setOnClickListener {
            when (mOriginalPlayMode) {
                1, 6 -> {
                    mControllerCallback.onSwitchPlayMode(2)
                    if (mIsScreenCast) {
                        mControllerScreenCast.exitScreenCast()
                    }
                    mControllerFullScreen.showMoreSetting()
                }
            }
            BuryManager.getInstance().bury("VideoPlayerClickTiming")
            removeView(mTimeUpLayout)
        }
        // Moves the children from the inflated root into this view. Each must be detached first,
        // because a view can have only one parent.
        this@VideoPlayerView.removeAllViews()
        mRootView.removeView(mTextureView)
        mRootView.removeView(mControllerOnlyCover)
        mRootView.removeView(mControllerWindow)
        mRootView.removeView(mControllerFullScreen)
        mRootView.removeView(mControllerScreenCast)
        mRootView.removeView(mControllerPortraitFullScreen)
        mRootView.removeView(mControllerBuyershow)
        mRootView.removeView(mErrorView)
        mRootView.removeView(mTimeUpLayout)
        mRootView.removeView(mWatermarkTxt)
        // The texture view is added first, so it stays at index 0 under every controller.
        this@VideoPlayerView.addView(mTextureView)
        mControllerScreenCast.hide()
        // Only the controller for the starting mode is attached; the others are attached on
        // demand. A mode with no branch starts with no controller.
        when (mCurrentPlayMode) {
            1, 6 -> this@VideoPlayerView.addView(mControllerWindow)
            2 -> this@VideoPlayerView.addView(mControllerFullScreen)
            3 -> this@VideoPlayerView.addView(mControllerPortraitFullScreen)
            4 -> this@VideoPlayerView.addView(mControllerOnlyCover)
            7 -> this@VideoPlayerView.addView(mControllerBuyershow)
        }
        // Posted so it runs after the parent has set layoutParams. Window params are recorded only
        // for modes 1, 6 and 7.
        this@VideoPlayerView.post {
            if (mCurrentPlayMode == 1 || mCurrentPlayMode == 6 || mCurrentPlayMode == 7) {
                mLayoutParamWindowMode = layoutParams
            }
            // Full-screen params use the parent's own LayoutParams type, built with MATCH_PARENT for both sides
            try {
                val clazz = layoutParams.javaClass
                val constructor = clazz.getDeclaredConstructor(
                    Integer.TYPE,
                    Integer.TYPE
                )
                mLayoutParamFullScreenMode = constructor.newInstance(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // Registers the connect, browse and remote playback callbacks with the cast manager
        // singleton at construction time.
        AbScreenCastManager.getInstance().initBrowserService(onConnectCallback, onBrowseSuccessCallback, onControllerCallback)
        // Focus is taken so onKeyDown receives back and volume keys.
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        // Registers for time-up callbacks; release removes it.
        ChildManager.getInstance().addTimerCallback(this)
    }

    /**
     * Posted so the switch to full screen happens after the cast controller has been attached.
     */
    private fun checkCurrentPlayMode() {
        if (mStayScreenCastNeedFullScreen) {
            post {
                mControllerCallback.onSwitchPlayMode(2)
            }
        }
    }

    /**
     * Only original modes 1 and 6 can have started casting from window mode, and only when the
     * window controller says so. Back handling uses the result to choose between leaving full
     * screen and finishing.
     */
    private fun checkOriginalScreenCast(): Boolean {
        return when (mOriginalPlayMode) {
            1, 6 -> mControllerWindow.needScreenCast()
            else -> false
        }
    }

    /**
     * Does nothing unless the context is an Activity. Full screen sets immersive flags and lets
     * the window draw outside its limits; window mode clears both.
     */
    private fun fullScreen(isFull: Boolean) {
        if (context is Activity) {
            if (isFull) {
                (context as Activity).window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                (context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            } else {
                (context as Activity).window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
    }

    /**
     * Runs only in full screen and only once a ratio is known. It is posted so the measured size
     * reflects the new params, and it always uses resize mode 4.
     */
    private fun fullScreenVideoFixedHeight() {
        if (mCurrentPlayMode == 2 && videoAspectRatio > 0) {
            post {
                onContentAspectRatioChanged(4, videoAspectRatio, mTextureView, measuredWidth, measuredHeight)
            }
        }
    }

    /**
     * Finds the current model by equality, taking the last match. It returns the next item in the
     * same tab. At the end of a tab it returns the first item of the next tab and moves the tab's
     * selected flag. At the very end it returns null unless looping, which clears the last flags
     * and selects the first tab and item. With tab sizes 3 and 2: (0,2) gives (1,0); (1,1) gives
     * null, or (0,0) when looping.
     */
    private fun getNext(): PlayerModel? {
        if (mPlayerModelList.isNullOrEmpty()) return null
        var nextTabPosition = -1
        var nextItemPosition = -1
        mPlayerModelList?.withIndex()?.forEach { pTabPosition ->
            pTabPosition.value.contents?.withIndex()?.forEach { pItemPosition ->
                if (mCurrentModel == pItemPosition.value) {
                    nextTabPosition = pTabPosition.index
                    nextItemPosition = pItemPosition.index
                }
            }
        }
        if (nextTabPosition < 0 || nextItemPosition < 0) {
            return null
        }
        if (mPlayerModelList!![nextTabPosition].contents!!.size - 1 > nextItemPosition) {
            return mPlayerModelList!![nextTabPosition].contents!![nextItemPosition + 1]
        } else {
            if (nextTabPosition < mPlayerModelList!!.size - 1) {
                mPlayerModelList!![nextTabPosition].selected = false
                mPlayerModelList!![nextTabPosition + 1].selected = true
                return mPlayerModelList!![nextTabPosition + 1].contents?.first()
            } else if (nextTabPosition == mPlayerModelList!!.size - 1 && nextItemPosition == mPlayerModelList!![nextTabPosition].contents!!.size - 1) {
                if (!mLoopPlay) return null
                mPlayerModelList!![nextTabPosition].selected = false
                mPlayerModelList!![nextTabPosition].contents!![nextItemPosition].selected = false
                mPlayerModelList!![0].selected = true
                mPlayerModelList!![0].contents!!.first().selected = true
                return mPlayerModelList!![0].contents!!.first()
            } else {
                return null
            }
        }
    }

    /**
     * Mirror of getNext without wrapping. It returns the previous item in the tab, else the last
     * item of the previous tab, moving that tab's selected flag, else null at the first item of
     * tab 0. With tab sizes 3 and 2, (1,0) gives (0,2).
     */
    private fun getPrevious(): PlayerModel? {
        if (mPlayerModelList.isNullOrEmpty()) return null
        var nextTabPosition = -1
        var nextItemPosition = -1
        mPlayerModelList?.withIndex()?.forEach { pTabPosition ->
            pTabPosition.value.contents?.withIndex()?.forEach { pItemPosition ->
                if (mCurrentModel == pItemPosition.value) {
                    nextTabPosition = pTabPosition.index
                    nextItemPosition = pItemPosition.index
                }
            }
        }
        if (nextTabPosition < 0 || nextItemPosition < 0) {
            return null
        }
        if (nextItemPosition > 0) {
            return mPlayerModelList!![nextTabPosition].contents!![nextItemPosition - 1]
        } else {
            if (nextTabPosition > 0) {
                mPlayerModelList!![nextTabPosition].selected = false
                mPlayerModelList!![nextTabPosition - 1].selected = true
                return mPlayerModelList!![nextTabPosition - 1].contents?.last()
            } else {
                return null
            }
        }
    }

    /**
     * Goes through getNext, so checking can also change tab selected flags when the current item
     * is last in its tab.
     */
    private fun hasNext(): Boolean {
        return getNext() != null
    }

    /**
     * Goes through getPrevious, so checking can also move the tab selected flag when the current
     * item is first in its tab.
     */
    private fun hasPrevious(): Boolean {
        return getPrevious() != null
    }

    /**
     * Removes the error view only when it is attached, so calling this repeatedly is harmless.
     */
    private fun hideError() {
        if (mErrorView.parent != null) {
            removeView(mErrorView)
        }
    }

    /**
     * Builds the player only once, until release nulls it. Control actions go through the
     * ForwardingPlayer, while loading, seeking and listening use the player directly.
     */
    private fun initPlayer() {
        if (mExoPlayer != null) {
            return
        }
        val builder = ExoPlayer.Builder(context)
        val player = builder.build()
        mControlDispatcher = ForwardingPlayer(player)
        mExoPlayer = player
        mExoPlayer?.addListener(this)
        mExoPlayer?.setVideoTextureView(mTextureView)
    }

    private fun keepScreenOn(keep: Boolean) {
        if (keep) {
            if (context is Activity) {
                (context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        } else {
            if (context is Activity) {
                (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    /**
     * Applies only when keep-cast is on and the current model id is non-empty and equals the
     * stored cast id. It then re-attaches to the first connected device as already connected,
     * optionally goes full screen and clears the stored id. It returns false if no device is
     * connected, even when the ids match.
     */
    private fun needResumeScreenCast(): Boolean {
        val needResumeScreenCast =
            mStayScreenCastState && !mCurrentModel?._id.isNullOrEmpty() && mCurrentModel?._id == VideoPlayerApp.getInstance().getScreenCastVideoId()
        if (needResumeScreenCast) {
            val connectDevices = AbScreenCastManager.getInstance().connectDevices
            if (connectDevices.isNullOrEmpty()) return false
            mControllerCallback.onStartScreenCast(connectDevices[0], true)
            checkCurrentPlayMode()
            VideoPlayerApp.getInstance().updateScreenCastVideoId("")
        }
        return needResumeScreenCast
    }

    private fun pause() {
        // Without a player this returns early, so controller pause actions before the first load
        // do nothing.
        if (mExoPlayer == null) return
        mControlDispatcher?.playWhenReady = false
    }

    /**
     * position is in seconds. Locally, playWhenReady is set first (false when the mobile data
     * dialog applies), then the source is loaded, prepared and seeked, so media still loads behind
     * the dialog. When a cast is resumed or already active, the url goes to the cast manager
     * instead.
     */
    private fun playInternal(url: String, autoStart: Boolean, position: Int = 0) {
        if (!needResumeScreenCast()) {
            if (mIsScreenCast) {
                AbScreenCastManager.getInstance().startPlayMedia(url, position)
            } else {
                if (mCheckFlow && isActiveNetworkMobile() && !enableMobileNetworkPlay() && FlowNotifyDialog.isMobileFlowTip() && !mHasClickContinuePlay) {
                    mExoPlayer?.playWhenReady = false
                    showFlowNotifyDialog()
                } else {
                    mExoPlayer?.playWhenReady = autoStart
                }
                mExoPlayer?.setMediaSource(url.toMediaSource())
                mExoPlayer?.prepare()
                mExoPlayer?.seekTo(position * 1000L)
            }
        } else {
            AbScreenCastManager.getInstance().startPlayMedia(url, position)
        }
    }

    /**
     * Created and registered only once. While casting, system volume key changes are turned into
     * remote volume steps on a 0–100 scale.
     */
    private fun registerReceiver() {
        if (mVolumeChangeReceiver == null) {
            mVolumeChangeReceiver = VolumeChangeReceiver { isVolume, diffVolume, isFlyme ->
                val currentVolume = AbScreenCastManager.getInstance().volume
                // When the receiver's third flag is false, the step is 6; otherwise it uses the
                // difference the receiver reports. Each result is clamped, e.g. 97 up gives 100
                // and 4 down gives 0.
                val destinationVolume = if (isVolume) {
                    if (!isFlyme) {
                        Math.min(currentVolume + 6, 100)
                    } else {
                        Math.min(currentVolume + diffVolume, 100)
                    }
                } else {
                    if (!isFlyme) {
                        Math.max(currentVolume - 6, 0)
                    } else {
                        Math.max(currentVolume - diffVolume, 0)
                    }
                }
                AbScreenCastManager.getInstance().setVolume(destinationVolume)
            }
            context.registerReceiver(mVolumeChangeReceiver, IntentFilter(VolumeChangeReceiver.action))
        }
    }

    private fun resume() {
        if (mExoPlayer == null) return
        mControlDispatcher?.playWhenReady = true
    }

    /**
     * 1 requests landscape, 2 portrait, and any other value does nothing. The context must be an
     * Activity.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun rotateScreenOrientation(orientation: Int) {
        if (orientation == 1) {
            (getContext() as Activity).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        } else if (orientation == 2) {
            (getContext() as Activity).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }

    private fun showError() {
        // The error view is appended on top of the current controller and stays until
        // updateErrorState hides it.
        if (mErrorView.parent == null) addView(mErrorView)
        mErrorView.show()
        BuryManager.getInstance().bury("VideoPlayerShowReload")
    }

    /**
     * One dialog instance is reused, and a call while it is showing does nothing. Accepting with
     * the week option stores the current time. It then marks the choice and calls this view's
     * onResume, which now passes the data check. Declining or closing leaves playback paused.
     */
    private fun showFlowNotifyDialog() {
        if (mCheckFlowDlg == null) {
            mCheckFlowDlg = FlowNotifyDialog(context)
        }
        if (mCheckFlowDlg?.isShowing == true) return
        mCheckFlowDlg?.show(0L,
            object : FlowNotifyDialog.Listener {
                override fun onYes(autoPlayOneWeek: Boolean) {
                    if (autoPlayOneWeek) setMobileFLowNotTipInWeek(System.currentTimeMillis())
                    mHasClickContinuePlay = true
                    onResume()
                }
                override fun onNo() {
                }
                override fun onClose() {
                }
            })
    }

    /**
     * Shows the watermark at full opacity and fades it to 0 over 500 ms after a 4000 ms delay. The
     * animator is reused; cancelling before start restarts the delay on each call.
     */
    private fun showWatermark() {
        if (mWatermarkTxt.parent == null) addView(mWatermarkTxt)
        if (mHideWaterAnimator == null) {
            mHideWaterAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                duration = 500L
                startDelay = 4000L
                addUpdateListener { mWatermarkTxt.alpha = it.animatedValue as Float }
            }
        }
        mWatermarkTxt.alpha = 1f
        mHideWaterAnimator?.cancel()
        mHideWaterAnimator?.start()
    }

    /**
     * Leaving a cast removes the cast controller and restores the window controller in mode 1, or
     * the full-screen controller otherwise. Local playback of the current model then restarts at
     * position in ms, e.g. 42500 becomes second 42. Entering a cast swaps in the cast controller,
     * pauses locally and seeks the remote side only when position is positive.
     */
    private fun toggleScreenCastState(position: Long) {
        if (mIsScreenCast) {
            mIsScreenCast = false
            removeView(mControllerScreenCast)
            if (mCurrentPlayMode == 1) {
                addView(mControllerWindow, mControllerWindowParams)
                mControllerWindow.toggle()
            } else {
                addView(mControllerFullScreen, mControllerFullScreenParams)
                mControllerFullScreen.toggle()
            }
            mCurrentModel?.let {
                playWithModel(it, true, position.toInt() / 1000)
                if (mHasPreviousNextButton) {
                    this.mControllerFullScreen.updatePreviousNextState(hasNext(), hasPrevious())
                }
            }
        } else {
            mIsScreenCast = true
            removeView(mControllerFullScreen)
            removeView(mControllerWindow)

            addView(
                mControllerScreenCast,
                if (mCurrentPlayMode == 1) mControllerWindowParams else mControllerFullScreenParams
            )
            mControllerScreenCast.setPlayMode(mCurrentPlayMode)
            mControllerScreenCast.toggle()
            pause()
            if (position > 0) {
                AbScreenCastManager.getInstance().seekTo((position / 1000).toInt())
            }
        }
    }

    /**
     * Safe to call when no receiver is registered; clearing the field lets registerReceiver create
     * a fresh one later.
     */
    private fun unregisterReceiver() {
        if (mVolumeChangeReceiver != null) {
            context.unregisterReceiver(mVolumeChangeReceiver)
            mVolumeChangeReceiver = null
        }
    }

    /**
     * Runs on every state change. It shows the error view while the player holds an error and
     * hides it once the error is gone, logging the message, code name and playback state either
     * way.
     */
    private fun updateErrorState() {
        mExoPlayer?.playerError?.let {
            BuryManager.getInstance().bury("OnShowExoPlayerError",
                "message", mExoPlayer?.playerError?.message ?: "",
                "errorCodeName", mExoPlayer?.playerError?.errorCodeName ?: "",
                "currentPlaybackState", (mExoPlayer?.playbackState ?: "").toString()
            )
            showError()
        } ?: run {
            BuryManager.getInstance().bury("OnHideExoPlayerError",
                "currentPlaybackState", (mExoPlayer?.playbackState ?: "").toString()
            )
            hideError()
        }
    }

    /**
     * The timer runs only in state 1; every other state pauses it. All five controllers receive
     * the state, whichever one is attached.
     */
    private fun updatePlayState(playState: Int) {
        if (playState == 1) {
            if (mEnableTimer) {
                ChildManager.getInstance().start()
            }
        } else {
            if (mEnableTimer) {
                ChildManager.getInstance().pause()
            }
        }
        mControllerFullScreen.updatePlayState(playState)
        mControllerWindow.updatePlayState(playState)
        mControllerOnlyCover.updatePlayState(playState)
        mControllerPortraitFullScreen.updatePlayState(playState)
        mControllerBuyershow.updatePlayState(playState)
        mCurrentPlayState = playState
    }

    /**
     * Positions and durations are sent in whole seconds. While playing, it re-posts after 1000 /
     * speed ms, e.g. 500 ms at 2x or 2000 ms at 0.5x. When paused but ready or buffering, it polls
     * every second. When idle or ended, it stops.
     */
    private fun updateProgress() {
        val position = (mExoPlayer?.contentPosition ?: 0) / 1000
        val duration = (mExoPlayer?.contentDuration ?: 0) / 1000
        mControllerWindow.updateVideoProgress(position, duration)
        mControllerFullScreen.updateVideoProgress(position, duration)
        mControllerPortraitFullScreen.updateVideoProgress(position, duration)
        mControllerBuyershow.updateVideoProgress(position, duration)
        removeCallbacks(mUpdateProgressRunnable)
        val playerState = mExoPlayer?.playbackState ?: Player.STATE_IDLE
        val isPlaying = mExoPlayer?.isPlaying == true
        if (isPlaying) {
            val speed = mExoPlayer?.playbackParameters?.speed ?: 0f
            var delayMs: Long = 1000
            if (speed > 0f) {
                delayMs = (1000f / speed).toLong()
            }
            postDelayed(mUpdateProgressRunnable, delayMs)
        } else if (!(playerState == Player.STATE_ENDED || playerState == Player.STATE_IDLE)) {
            postDelayed(mUpdateProgressRunnable, 1000)
        }
    }

    private fun updateTitle(title: String) {
        mControllerWindow.updateTitle(title)
        mControllerFullScreen.updateTitle(title)
    }

    /**
     * Runs only in window mode and only once a ratio is known. It is posted so the measured size
     * reflects the restored params, and it always uses resize mode 4.
     */
    private fun windowVideoFixedHeight() {
        if (mCurrentPlayMode == 1 && videoAspectRatio > 0) {
            post {
                onContentAspectRatioChanged(4, videoAspectRatio, mTextureView, measuredWidth, measuredHeight)
            }
        }
    }

    private fun updateCover(cover: String) {
        mControllerOnlyCover.updateCover(cover)
    }

    fun clearAllControllerView() {
        mControllerWindow.hide()
        mControllerFullScreen.hide()
    }

    /**
     * Reading this property also updates the stored cast id. With keep-cast on, it stores the
     * current id while casting and clears a matching id when not casting. With keep-cast off, it
     * always clears the id. needResumeScreenCast compares against this value.
     */
    val isScreenCast: Boolean get() {
        if (mStayScreenCastState) {
            if (mIsScreenCast) {
                VideoPlayerApp.getInstance().updateScreenCastVideoId(mCurrentModel?._id ?: "")
            } else {
                if (VideoPlayerApp.getInstance().getScreenCastVideoId() == mCurrentModel?._id) {
                    VideoPlayerApp.getInstance().updateScreenCastVideoId("")
                }
            }
        } else {
            VideoPlayerApp.getInstance().updateScreenCastVideoId("")
        }
        return mIsScreenCast
    }

    /**
     * Always returns true, so the back key counts as handled. Full screen returns to window mode
     * unless the view started in full screen, in which case the Activity finishes. The cast back
     * action leaves full screen only if casting began from window mode.
     */
    fun onBackPressed(type: BackType): Boolean {
        when (type) {
            BackType.WINDOW -> if (context is Activity) {
                (context as Activity).finish()
            }
            BackType.FULLSCREEN -> {
                if (mOriginalPlayMode == 2) {
                    (context as Activity).finish()
                } else {
                    mControllerCallback.onSwitchPlayMode(1)
                }
            }
            BackType.SCREENCAST -> {
                if (mCurrentPlayMode == 2 && checkOriginalScreenCast()) {
                    mControllerCallback.onSwitchPlayMode(1)
                } else {
                    (context as Activity).finish()
                }
            }
            BackType.BACK_KEY,BackType.ERROR -> if (mCurrentPlayMode == 2 && mOriginalPlayMode != 2) {
                mControllerCallback.onSwitchPlayMode(1)
            } else if (context is Activity) {
                (context as Activity).finish()
            }
            else -> {}
        }
        return true
    }

    /**
     * Volume keys are taken over only while casting; otherwise they and other keys go to the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return onBackPressed(BackType.BACK_KEY)
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && mIsScreenCast) {
            AbScreenCastManager.getInstance().subVolume()
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && mIsScreenCast) {
            AbScreenCastManager.getInstance().addVolume()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Registered only while the rotation is non-zero; it reapplies the stored rotation after every
     * layout of the texture view.
     */
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        applyTextureViewRotation(v as TextureView, textureViewRotation)
    }

    /**
     * Resumes as the controller's resume does: on the cast device, or locally after the mobile
     * data check.
     */
    fun onResume() {
        mControllerCallback.onResume()
    }

    /**
     * In the ended state (4), the player is not paused; the window or full-screen controller's own
     * pause is called instead, depending on the current mode.
     */
    fun onPause() {
        if (mCurrentPlayState != 4) {
            pause()
        } else {
            if (mCurrentPlayMode == 1) {
                mControllerWindow.pause()
            }
            if (mCurrentPlayMode == 2) {
                mControllerFullScreen.pause()
            }
        }
    }

    /**
     * The error view is updated first. READY maps to 1 or 2 depending on playWhenReady. Starting
     * play reports onStart on the first start, else onResume, opens a timing span and keeps the
     * screen on. Pausing reports onPause, releases the screen and logs the open span. ENDED maps
     * to 4, offers replay or next, and logs. IDLE stays -1.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        updateErrorState()
        var currentPlayState = -1
        when (playbackState) {
            Player.STATE_IDLE -> {}
            Player.STATE_BUFFERING -> {
                currentPlayState = 3
            }
            Player.STATE_READY -> {
                currentPlayState = if (playWhenReady) 1 else 2
                if (playWhenReady) {
                    if (mIsFirstStart) {
                        mListenerInfo.onPlayerState?.onStart()
                        mIsFirstStart = false
                        if (mShowWatermark) {
                            showWatermark()
                        }
                    } else {
                        mListenerInfo.onPlayerState?.onResume()
                    }
                    mStartTime = System.currentTimeMillis()
                    keepScreenOn(true)
                } else {
                    mListenerInfo.onPlayerState?.onPause()
                    keepScreenOn(false)
                    if (mStartTime > 0L) {
                        BuryManager.getInstance().buryVideoDuration(mStartTime)
                        mStartTime = 0L
                    }
                }
            }
            Player.STATE_ENDED -> {
                currentPlayState = 4
                if (mEnableReplayNextButton) {
                    val hasNext = hasNext()
                    mControllerFullScreen.showReplayNextButton(hasNext)
                    mControllerWindow.showReplayNextButton(hasNext)
                    BuryManager.getInstance().bury("VideoPlayerShowRepeat")
                    if (hasNext) {
                        BuryManager.getInstance().bury("VideoPlayerShowNext")
                    }
                }
                mListenerInfo.onPlayerState?.onCompletion()
                keepScreenOn(false)
                if (mStartTime > 0L) {
                    BuryManager.getInstance().buryVideoDuration(mStartTime)
                    mStartTime = 0L
                }
            }
        }
        updatePlayState(currentPlayState)
        updateProgress()
    }

    /**
     * Pauses through the shared callback, which also covers casting. The time-up layout is shown
     * and logged only if it is not already visible.
     */
    override fun onTimeUp() {
        mControllerCallback.onPause()
        if (!mTimeUpLayout.isShown) {
            BuryManager.getInstance().bury("VideoPlayerShowTimeUp")
            mTimeUpLayout.show(this)
        }
    }

    /**
     * The ratio is width × pixel ratio / height, e.g. 1920×1080 at pixel ratio 1 gives 1.78, and a
     * 90° rotation inverts it to 0.5625. A zero side gives 1. The layout listener is added only
     * for non-zero rotation. If a size listener is set it handles the resize; otherwise the
     * texture is rotated and fitted here.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val pixelWidthHeightRatio = videoSize.pixelWidthHeightRatio
        val unappliedRotationDegrees = videoSize.unappliedRotationDegrees
        videoAspectRatio = if (videoSize.height == 0 || videoSize.width == 0) 1f else videoSize.width * pixelWidthHeightRatio / videoSize.height
        if (unappliedRotationDegrees == 90 || unappliedRotationDegrees == 270) {
            videoAspectRatio = 1 / videoAspectRatio
        }
        if (textureViewRotation != 0) {
            mTextureView.removeOnLayoutChangeListener(this)
        }
        textureViewRotation = unappliedRotationDegrees
        if (textureViewRotation != 0) {
            mTextureView.addOnLayoutChangeListener(this)
        }
        if (mCurrentPlayMode == 7) {
            BuryManager.getInstance().bury("ShowFullScreen")
            // In buyershow mode, the full-screen button shows only for landscape or square video
            // (ratio of at least 1).
            mControllerBuyershow.fullScreenBtn.visibility = if (videoAspectRatio >= 1) View.VISIBLE else View.GONE
        }
        // The fallback block runs when no size listener is set, or when its call returns null.
        onVideoSizeChangedListener?.onVideoSizeChanged(videoAspectRatio)?: run {
            applyTextureViewRotation(mTextureView, textureViewRotation)
            val needResizeMode = if (mCurrentPlayMode == 2) 4 else resizeMode
            onContentAspectRatioChanged(needResizeMode, videoAspectRatio, mTextureView, measuredWidth, measuredHeight)
        }
    }

    /**
     * When focus returns in full screen, the immersive flags are set again.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus && mCurrentPlayMode == 2 && context is Activity) {
            (context as Activity).window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            (context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * The favorite state changes only when the given id matches the current model.
     */
    fun operateFavorite(add: Boolean, commonMediaId: String) {
        mCurrentModel?.let {
            if (TextUtils.equals(it._id, commonMediaId)) {
                mControllerWindow.operateFavorite(add)
                mControllerFullScreen.operateFavorite(add)
            }
        }
    }

    fun playMultiModel(
        playerModels: List<PlayerModel>?,
        defaultIndex: Int = 0,
        autoStart: Boolean = true
    ) {
        playMultiModel(playerModels, defaultIndex, autoStart, 0)
    }

    /**
     * A flat list is wrapped as one tab with empty strings, so next and previous move within it,
     * and looping wraps to its first item.
     */
    fun playMultiModel(
        playerModels: List<PlayerModel>?,
        defaultIndex: Int = 0,
        autoStart: Boolean = true,
        position: Int = 0
    ) {
        playMultiModel(arrayListOf(MultiPlayerModel("", "", playerModels)), 0, defaultIndex, autoStart, position)
    }

    fun playWithModel(model: PlayerModel, autoStart: Boolean = true) {
        playWithModel(model, autoStart, 0)
    }

    /**
     * The url is the default definition's url when it is non-empty, else the model url. A null or
     * empty url returns before the player is built, but after the current model has already been
     * replaced. Otherwise it marks the selections and refreshes the title, cover and definition
     * lists. It then toggles the current controller and hides any replay or next buttons before
     * loading. position is in seconds.
     */
    fun playWithModel(model: PlayerModel, autoStart: Boolean = true, position: Int = 0) {
        mIsFirstStart = true
        mCurrentModel?.selected = false
        mCurrentModel = model
        mCurrentPlayerInfo = model.defaultPlayerInfo()
        val url = when (mCurrentPlayerInfo) {
            null -> model.url
            else -> {
                if (mCurrentPlayerInfo?.url.isNullOrEmpty()) {
                    model.url
                } else {
                    mCurrentPlayerInfo?.url
                }
            }
        }
        url?:return
        if (url.isNullOrEmpty()) {
            return
        }
        initPlayer()
        mCurrentModel?.selected = true
        mCurrentPlayerInfo?.selected = true
        updateTitle(model.name ?: "")
        setTag(R.id.tag_video_name, model.name ?: "")
        updateCover(model.cover ?: "")
        model.playInfo?.forEach {
            it.selected = it.definition == mCurrentPlayerInfo?.definition
        }
        mControllerFullScreen.setPlayerInfoList(model.playInfo)
        mControllerScreenCast.setPlayerInfoList(model.playInfo)
        BuryManager.getInstance().init(this@VideoPlayerView)
        if (mCurrentPlayMode == 2) {
            mControllerFullScreen.toggle()
        } else if (mCurrentPlayMode == 1) {
            mControllerWindow.toggle()
        }
        if (mEnableReplayNextButton) {
            mControllerFullScreen.hideReplayNextButton()
            mControllerWindow.hideReplayNextButton()
        }
        playInternal(url, autoStart, position)
    }

    /**
     * Returns early on a null or empty list. An out-of-range tab or index falls back to 0. The tab
     * is marked selected and stored even when its contents are empty, but then nothing plays. The
     * playlist goes to the full-screen controller only when replay/next buttons are enabled.
     */
    fun playMultiModel(
        playerMultiModels: List<MultiPlayerModel>?,
        defaultTab: Int = 0,
        defaultIndex: Int = 0,
        autoStart: Boolean = true,
        position: Int = 0
    ) {
        if (playerMultiModels.isNullOrEmpty()) {
            return
        }
        mPlayerModelList = playerMultiModels
        val defaultMultiPlayerModel = playerMultiModels[if (defaultTab in playerMultiModels.indices) defaultTab else 0]
        defaultMultiPlayerModel.selected = true
        if (defaultMultiPlayerModel.contents.isNullOrEmpty()) {
            return
        }
        val defaultIndexModel = if (defaultIndex in defaultMultiPlayerModel.contents!!.indices) defaultIndex else 0
        playWithModel(defaultMultiPlayerModel.contents!![defaultIndexModel], autoStart, position)
        if (mEnableReplayNextButton) {
            mControllerFullScreen.setPlayerModelList(playerMultiModels)
        }
        if (mHasPreviousNextButton) {
            mControllerFullScreen.updatePreviousNextState(hasNext(), hasPrevious())
        }
    }

    fun clearCorner() {
        clipToOutline = false
    }

    fun enableChildManage(enable: Boolean) {
        mEnableTimer = enable
    }

    fun setCorner() {
        clipToOutline = true
    }

    fun setEnableCheckFlow(checkFlow: Boolean) {
        mCheckFlow = checkFlow
    }

    fun setEnablePreviousNextArrow(enable: Boolean) {
        mHasPreviousNextButton = enable
    }

    fun setEnableReplayNextButton(enable: Boolean) {
        mEnableReplayNextButton = enable
    }

    fun setLoopPlay(loopPlay: Boolean) {
        mLoopPlay = loopPlay
    }

    fun setOnPlayerControlListener(l: OnPlayerControlListener) {
        mListenerInfo.onPlayerControl = l
    }

    fun setOnPlayerStateListener(l: OnPlayerStateListener) {
        mListenerInfo.onPlayerState = l
    }

    fun setOnVideoSizeChanged(l: OnVideoSizeChanged) {
        onVideoSizeChangedListener = l
    }

    fun setShowFavorite(showFavorite: Boolean) {
        mShowFavorite = showFavorite
        mControllerWindow.showFavorite(showFavorite)
        mControllerFullScreen.showFavorite(showFavorite)
    }

    /**
     * Posted so it runs after layout. The switch still sees the old original mode, because that
     * mode is updated only afterwards.
     */
    fun setPlayMode(playMode: Int) {
        post {
            mControllerCallback.onSwitchPlayMode(playMode)
            mOriginalPlayMode = playMode
        }
    }

    val controllerFullScreen: ControllerFullScreen get() {
        return mControllerFullScreen
    }

    val controllerPortraitFullScreen: ControllerPortraitFullScreen get() {
        return mControllerPortraitFullScreen
    }

    val controllerScreenCast: ControllerScreenCast get() {
        return mControllerScreenCast
    }

    val controllerWindow: ControllerWindow get() {
        return mControllerWindow
    }

    val errorView: ErrorView get() {
        return mErrorView
    }

    /**
     * In milliseconds; 0 without a player.
     */
    val duration: Long
        get() = mExoPlayer?.duration ?: 0

    /**
     * Content position in milliseconds; 0 without a player. Callers divide by 1000 for the seconds
     * that controllers and seeks use.
     */
    val position: Long
        get() = mExoPlayer?.contentPosition ?: 0

    val isLoading: Boolean
        get() = mExoPlayer?.isLoading == true

    val isPlaying: Boolean
        get() = mExoPlayer?.isPlaying == true

    /**
     * position is in seconds, as in the controllers' seek.
     */
    fun seekTo(position: Int) {
        mControllerCallback.onSeekTo(position)
    }

    /**
     * Muted means the volume is exactly 0. Unmuting always restores full volume 1, and without a
     * player the setter does nothing.
     */
    var mute: Boolean
        get() = mExoPlayer?.volume == 0f
        set(isMute) {
            mExoPlayer?.volume =
                if (isMute) 0f else 1f
        }

    /**
     * Pauses before releasing the player, then nulls it so a later play builds a new one through
     * initPlayer. It also drops the timer callback, the listeners, the cast manager session and
     * the volume receiver.
     */
    fun release() {
        pause()
        mExoPlayer?.release()
        mExoPlayer = null
        ChildManager.getInstance().removeTimerCallback(this)
        mControllerWindow.release()
        mControllerFullScreen.release()
        mControllerScreenCast.release()
        mListenerInfo.release()
        AbScreenCastManager.getInstance().release()
        unregisterReceiver()
    }

    /**
     * Turns cast connection codes and connection types into readable labels for the analytics
     * events. Any code not listed gets the same fallback label.
     */
    fun getExtraString(extra: Int): String {
        return when (extra) {
            212000 ->  {
                "CONNECT_INFO_DISCONNECT"
            }
            212001 -> {
                "CONNECT_INFO_DISCONNECT_SUCCESS"
            }
            212010 -> {
                "CONNECT_ERROR_FAILED"
            }
            212011 -> {
                "CONNECT_ERROR_IO"
            }
            212012 -> {
                "CONNECT_ERROR_IM_WAITTING"
            }
            212013 -> {
                "CONNECT_ERROR_IM_REJECT"
            }
            212014 -> {
                "CONNECT_ERROR_IM_TIMEOUT"
            }
            212015 -> {
                "CONNECT_ERROR_IM_BLACKLIST"
            }
            212016 -> {
                "CONNECT_ERROR_BAD_REQUEST"
            }
            212017 -> {
                "CONNECT_CONFRENCE_CHECK_LAN"
            }
            212019 -> {
                "CONNECT_PINCODE_ERROR"
            }
            3 -> {
                "TYPE_DLNA"
            }
            1 -> {
                "TYPE_LELINK"
            }
            4 -> {
                "TYPE_IM"
            }
            5 -> {
                "TYPE_NEW_LELINK"
            }
            else -> {
                "CONNECT_REQUEST_FAILED"
            }
        }
    }

    /**
     * The remaining listener callbacks are empty; only state changes and video size changes are
     * handled.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onCues(cueGroup: CueGroup) {}

    override fun onCues(cues: MutableList<Cue>) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onEvents(player: Player, events: Player.Events) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    override fun onPlayerError(error: PlaybackException) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {}

    override fun onRenderedFirstFrame() {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onTracksChanged(tracks: Tracks) {}

    /**
     * Holds the two external listeners so release can drop both at once.
     */
    class ListenerInfo {
        var onPlayerControl: OnPlayerControlListener? = null
        var onPlayerState: OnPlayerStateListener? = null

        fun release() {
            onPlayerControl = null
            onPlayerState = null
        }
    }
}
