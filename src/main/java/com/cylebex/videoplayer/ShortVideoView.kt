/*
 * A RelativeLayout that plays one short video with ExoPlayer on a TextureView, under a
 * ControllerShortVideo overlay and an ErrorView. playWithModel picks the URL, creates the player
 * if needed, fills the controller, and hands off to playInternal, which runs the mobile-data check
 * before setting the source. Controller actions come back through mControllerCallback, which
 * routes play, pause and seek through a ForwardingPlayer. Player.Listener events drive the rest:
 * state changes update the controller, the listeners, the keep-screen-on flag, duration reporting
 * and the progress polling loop, while size changes set the rotation and aspect ratio. After
 * release(), the next playWithModel builds a fresh player.
 */
package com.cylebex.videoplayer

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.cylebex.common.view.IconFontTextView
import com.cylebex.videoplayer.bury.BuryManager
import com.cylebex.videoplayer.controller.ControllerShortVideo
import com.cylebex.videoplayer.controller.ErrorView
import com.cylebex.videoplayer.controller.IControllerCallback
import com.cylebex.videoplayer.controller.OnPraiseClickListener
import com.cylebex.videoplayer.util.PreloadManager
import com.cylebex.videoplayer.util.applyTextureViewRotation
import com.cylebex.videoplayer.util.defaultPlayerInfo
import com.cylebex.videoplayer.util.enableMobileNetworkPlay
import com.cylebex.videoplayer.util.isActiveNetworkMobile
import com.cylebex.videoplayer.util.onContentAspectRatioChanged
import com.cylebex.videoplayer.util.setMobileFLowNotTipInWeek
import com.cylebex.videoplayer.util.toMediaSource
import com.cylebex.videoplayer.view.FlowNotifyDialog

@UnstableApi
class ShortVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr), Player.Listener, View.OnLayoutChangeListener {
    private val mTextureView: TextureView
    private val mController: ControllerShortVideo
    private val mErrorView: ErrorView
    /**
     * Wraps mExoPlayer and is replaced along with it in initPlayer; play, pause and seek from the
     * controller go through it, while playInternal sets playWhenReady on the player directly.
     */
    private var mControlDispatcher: ForwardingPlayer? = null
    private var mExoPlayer: ExoPlayer? = null
    private var mCurrentModel: PlayerModel? = null
    private var mCurrentPlayerInfo: PlayerInfo? = null
    /**
     * Set once the user accepts mobile-data playback in the dialog; while true, the data check in
     * playInternal and onResume is skipped.
     */
    private var mHasClickContinuePlay = false
    private var mStartTime = 0L//记录开始播放的时间

    private var textureViewRotation: Int = 0
    private var videoAspectRatio: Float = 0f
    /**
     * Starts at -1 and holds the last value passed to updatePlayState; onPause compares it with
     * Player.STATE_ENDED.
     */
    private var mCurrentPlayState = -1
    private val mListenerInfo: VideoPlayerView.ListenerInfo = VideoPlayerView.ListenerInfo()
    private val mUpdateProgressRunnable = Runnable { this.updateProgress() }

    /**
     * Reset to true by playWithModel, so the first ready-and-playing state of each new model
     * reports onStart instead of onResume.
     */
    private var mIsFirstStart = true

    /**
     * Nothing shown here sets this, so it stays false and the mobile-data checks stay inactive
     * unless it is changed.
     */
    private var mCheckFlow = false
    private var mCheckFlowDlg: FlowNotifyDialog? = null

    private val mControllerCallback = object : IControllerCallback {
        override fun onBackPressed(backType: BackType) {}

        override fun onSpeedChange(speed: Float) {}

        override fun onStartScreenCast(
            deviceInfo: ScreenCastDeviceInfo, hasConnected: Boolean
        ) {
        }

        override fun onStopScreenCast(stopScreenCastTime: Long) {}

        override fun onMuteClick(iconFont: IconFontTextView) {}

        override fun onTimerChanged(selectedMinute: Int) {}

        override fun onSwitchPlayMode(
            @PlayMode currentPlayMode: Int
        ) {
        }

        override fun onNext() {}

        override fun onPrevious() {}

        override fun onPlayerModelChange(toPlayModel: PlayerModel) {}

        override fun onPlayerInfoChange(playerInfo: PlayerInfo) {
            // Held in whole seconds because playInternal takes seconds: a position of 75,400 ms
            // becomes 75 and resumes at 75,000 ms.
            var currentPlayTime = 0 // 记录当前播放的时间点，用于切换播放质量时接着播放

            this@ShortVideoView.mExoPlayer?.let {
                currentPlayTime = this@ShortVideoView.getPosition().toInt() / 1000

                this@ShortVideoView.pause()
            }

            BuryManager.instance.bury("VideoPlayerChooseResolution", "Resolution", playerInfo.definition ?: "")

            // Only the source changes: mCurrentModel and mIsFirstStart stay as they were, unlike a
            // call to playWithModel.
            this@ShortVideoView.playInternal(playerInfo.url ?: "", true, currentPlayTime)
        }

        override fun onPause() {
            this@ShortVideoView.mExoPlayer?.let { this@ShortVideoView.mControlDispatcher?.setPlayWhenReady(false) }
        }

        override fun onReplay() {
            // Expects playWithModel to have run first, because mCurrentModel is dereferenced with
            // !!; the model restarts from second 0.
            this@ShortVideoView.playWithModel(this@ShortVideoView.mCurrentModel!!, true)
            this@ShortVideoView.mListenerInfo.onPlayerControl?.onReplay(0)
        }

        override fun onResume() {
            this@ShortVideoView.mExoPlayer?.let {
                // Applies the same five conditions as playInternal, so resuming on mobile data
                // without permission shows the dialog instead of playing.
                if (mCheckFlow && isActiveNetworkMobile() && !enableMobileNetworkPlay() && FlowNotifyDialog.isMobileFlowTip() && !mHasClickContinuePlay) {
                    this@ShortVideoView.mExoPlayer?.playWhenReady = false
                    this@ShortVideoView.showFlowNotifyDialog()
                } else {
                    this@ShortVideoView.mControlDispatcher?.setPlayWhenReady(true)
                }
            }
        }

        override fun onRetry() {
            if (this@ShortVideoView.mCurrentModel != null) {
                // Reloads the current model from the current position in whole seconds; the reload
                // event is reported even when there is no model.
                this@ShortVideoView.playWithModel(this@ShortVideoView.mCurrentModel!!, true, (this@ShortVideoView.getPosition() / 1000).toInt())
            }
            BuryManager.instance.bury("VideoPlayerClickReload")
        }

        override fun onSeekTo(duration: Int) {
            this@ShortVideoView.mExoPlayer?.let {
                // The controller sends seconds, so 30 seeks to 30,000 ms in media item 0; nothing
                // happens without a player.
                this@ShortVideoView.mControlDispatcher?.seekTo(0, duration * 1000L)
                this@ShortVideoView.mListenerInfo.onPlayerState?.onSeekTo(duration)
            }
        }

        override fun onAnchor(type: Int) {
            this@ShortVideoView.mListenerInfo.onPlayerControl?.onAnchor(type)
        }
    }

    init {
        // The ErrorView starts inside the inflated layout; the first state change detaches it
        // through updateErrorState when there is no error.
        LayoutInflater.from(context).inflate(R.layout.view_short_video, this, true)
        this.mTextureView = findViewById(R.id.textureView)
        this.mController = findViewById(R.id.controllerShortVideo)
        this.mErrorView = findViewById(R.id.errorView)
        this.mErrorView.invisibleBackButton()
        this.mController.setCallback(this.mControllerCallback)
    }

    private fun hideError() {
        if (mErrorView.parent != null) {
            this.removeView(mErrorView)
        }
    }

    private fun initPlayer() {
        // Creates the player only once; it is rebuilt only after release() sets mExoPlayer back to
        // null.
        if (mExoPlayer != null) {
            return
        }
        val player = ExoPlayer.Builder(context)
            .build()
        mControlDispatcher = ForwardingPlayer(player)
        mExoPlayer = player
        // Registers this view for state and video size events and binds video output to
        // mTextureView.
        player.addListener(this)
        mExoPlayer?.setVideoTextureView(this.mTextureView)

    }

    private fun keepScreenOn(value: Boolean) {
        if (value) {
            // The flag can only be set when the view's context is an Activity; otherwise nothing
            // happens.
            if (context is Activity) {
                (context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        } else {
            if (context is Activity) {
                (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    private fun pause() {
        if (!(this.mExoPlayer == null)) {
            this.mControlDispatcher?.setPlayWhenReady(false)
        }
    }

    /**
     * The mobile-data check runs before the source is set, so playWhenReady is already false when
     * prepare() starts and no frame plays before the dialog. Once the user allows mobile-data playback,
     * mHasClickContinuePlay stays true, and later calls skip the check until the flag is reset.
     */
    private fun playInternal(url: String, playWhenReady: Boolean, startPositionSecond: Int = 0) {
        //检测流量、播放
        if (mCheckFlow && isActiveNetworkMobile() && !enableMobileNetworkPlay() && FlowNotifyDialog.isMobileFlowTip() && !mHasClickContinuePlay) {
            // playWhenReady is set before setMediaSource and prepare, so when the dialog is shown
            // the new source is loaded paused.
            this.mExoPlayer?.playWhenReady = false
            showFlowNotifyDialog()
        } else {
            this.mExoPlayer?.playWhenReady = playWhenReady
        }

        this.mExoPlayer?.setMediaSource(url.toMediaSource())
        this.mExoPlayer?.prepare()
        // Seeks after prepare, so a nonzero start second from a quality switch or retry takes
        // effect on the new source.
        this.mExoPlayer?.seekTo(startPositionSecond * 1000L)
    }


    private fun resume() {
        if (!(this.mExoPlayer == null)) {
            this.mControlDispatcher?.setPlayWhenReady(true)
        }
    }

    private fun showError() {
        if (mErrorView.parent == null) {
            // Reattaches the error view only if it was detached, so repeated errors do not add it
            // twice.
            this.addView(mErrorView)
        }
        mErrorView.show()
        BuryManager.instance.bury("VideoPlayerShowReload")

    }

    private fun showFlowNotifyDialog() {
        if (mCheckFlowDlg == null) {
            mCheckFlowDlg = FlowNotifyDialog(context)
        }
        // Reuses a single dialog and returns early while it is showing, so a second trigger does
        // not open it again.
        if (mCheckFlowDlg != null && mCheckFlowDlg!!.isShowing) {

            return
        }
        mCheckFlowDlg?.show(0L, object : FlowNotifyDialog.Listener {
            override fun onClose() {}

            override fun onNo() {}

            override fun onYes(checked: Boolean) {
                if (checked) {
                    // Ticking the box stores the current time through setMobileFLowNotTipInWeek,
                    // and the flag below lets the resume that follows skip the data check.
                    setMobileFLowNotTipInWeek(System.currentTimeMillis())
                }
                mHasClickContinuePlay = true
                onResume()
            }
        })
    }

    private fun updateErrorState() {
        // Runs on every state change, so the error view follows the player's current error: shown
        // while one exists, removed otherwise.
        if (this.mExoPlayer?.playerError != null) {
            this.showError()
        } else {
            this.hideError()
        }
    }


    private fun updatePlayState(playState: Int) {
        this.mController.updatePlayState(playState)
        this.mCurrentPlayState = playState
    }

    private fun updateProgress() {
        val position = this.mExoPlayer?.contentPosition ?: 0L
        val duration = this.mExoPlayer?.contentDuration ?: 0L
        this.mController.updateVideoProgress(position / 1000, duration / 1000)
        // Removing any queued runnable first keeps only one progress loop running, however often
        // this is called.
        removeCallbacks(mUpdateProgressRunnable)
        val playbackState = this.mExoPlayer?.playbackState ?: Player.STATE_IDLE
        if ((this.mExoPlayer?.isPlaying == true)) {
            // 按播放倍速缩短刷新间隔
            val speed = this.mExoPlayer?.playbackParameters?.speed ?: 0f
            // Scales the refresh interval to playback speed: at 2.0 the next update comes after
            // 500 ms, at 0.5 after 2000 ms.
            val delayMs = if (speed > 0) (1000L / speed).toLong() else 1000L
            postDelayed(this.mUpdateProgressRunnable, delayMs)
        } else if (playbackState != Player.STATE_ENDED && playbackState != Player.STATE_IDLE) {
            postDelayed(mUpdateProgressRunnable, 1000L)
        }
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Registered only on mTextureView and only while the rotation is nonzero, so the cast
        // holds and each layout pass reapplies the current rotation.
        applyTextureViewRotation(v as TextureView, this.textureViewRotation)
    }

    /**
     * Resumes as the controller's resume does, after the mobile data check.
     */
    fun onResume() {
        mControllerCallback.onResume()
    }

    fun onPause() {
        // Skips the pause after playback has ended, so a finished video stays in its ended state.
        if (mCurrentPlayState != Player.STATE_ENDED) {
            this.pause()
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        this.updateErrorState()
        // Stays -1 for the idle state, since no branch below handles it.
        var playState = -1

        when (playbackState) {
            Player.STATE_READY -> {
                if (playWhenReady) {
                    if (mIsFirstStart) {
                        this.mListenerInfo.onPlayerState?.onStart()
                        this.mIsFirstStart = false
                    } else {
                        this.mListenerInfo.onPlayerState?.onResume()
                    }
                    // Marks the start of a playing stretch; the paused and ended branches report
                    // its duration once and reset it to 0.
                    this.mStartTime = System.currentTimeMillis()
                    keepScreenOn(true)
                } else {
                    this.mListenerInfo.onPlayerState?.onPause()
                    keepScreenOn(false)
                    if (mStartTime > 0L) {
                        BuryManager.instance.buryVideoDuration(mStartTime)
                        mStartTime = 0L
                    }
                }
                // In the ready state the controller receives 1 while playing and 2 while paused;
                // buffering passes Player.STATE_READY and the end passes Player.STATE_ENDED.
                playState = if (playWhenReady) 1 else 2
            }
            Player.STATE_BUFFERING -> playState = Player.STATE_READY
            Player.STATE_ENDED -> {
                playState = Player.STATE_ENDED
                this.mListenerInfo.onPlayerState?.onCompletion()
                keepScreenOn(false)
                if (mStartTime > 0L) {
                    BuryManager.instance.buryVideoDuration(mStartTime)
                    mStartTime = 0L
                }
            }
        }

        this.updatePlayState(playState)
        this.updateProgress()
    }


    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val videoPixelRatio = videoSize.pixelWidthHeightRatio
        val rotation = videoSize.unappliedRotationDegrees
        // This uses the video's size. A 1080x1920 video with pixel ratio 1.0
        // gives 0.5625, and a 90° or 270° rotation inverts it to about 1.78. A video with no size
        // yet falls back to 1.
        this.videoAspectRatio =
            if (videoSize.height != 0 && videoSize.width != 0) videoSize.width.toFloat() * videoPixelRatio / videoSize.height else 1f
        if (rotation == 90 || rotation == 270) {
            this.videoAspectRatio = 1 / this.videoAspectRatio
        }
        // The layout listener is removed before the rotation changes and added back only for a
        // nonzero rotation, so unrotated video keeps no listener.
        if (this.textureViewRotation != 0) {
            this.mTextureView.removeOnLayoutChangeListener(this)
        }
        this.textureViewRotation = rotation
        if (this.textureViewRotation != 0) {
            this.mTextureView.addOnLayoutChangeListener(this)
        }

        applyTextureViewRotation(this.mTextureView, this.textureViewRotation)
        // The 5, the new ratio and this view's measured size go to onContentAspectRatioChanged
        // together with the texture view.
        onContentAspectRatioChanged(
            5,
            this.videoAspectRatio,
            this.mTextureView,
            this.measuredWidth,
            this.measuredHeight
        )
    }

    fun release() {
        // Pauses through the dispatcher before releasing; mExoPlayer is then null, so
        // playWithModel builds a new player through initPlayer.
        this.pause()
        if (this.mExoPlayer != null) {
            this.mExoPlayer!!.release()
            this.mExoPlayer = null
        }
    }

    fun setOnPlayerControlListener(listener: OnPlayerControlListener) {
        this.mListenerInfo.onPlayerControl = listener
    }

    fun setOnPlayerStateListener(listener: OnPlayerStateListener) {
        this.mListenerInfo.onPlayerState = listener
    }

    fun setOnPraiseClickListener(onPraiseClickListener: OnPraiseClickListener) {
        this.mController.setOnPraiseClickListener(onPraiseClickListener)
    }

    fun playWithModel(model: PlayerModel, playWhenReady: Boolean = true) {
        playWithModel(model, playWhenReady, 0)
    }

    fun playWithModel(model: PlayerModel, playWhenReady: Boolean = true, startTimeSecond: Int = 0) {
        // Deselects the previous model before replacing it, and the new one is marked selected
        // only once a usable URL is found.
        this.mIsFirstStart = true
        this.mCurrentModel?.selected = false
        this.mCurrentModel = model
        this.mCurrentPlayerInfo = model.defaultPlayerInfo()
        // Uses the default PlayerInfo's URL when it is not empty and falls back to the model's own
        // URL.
        val url = mCurrentPlayerInfo?.let {
            if (it.url.isNullOrEmpty()) {
                model.url
            } else {
                it.url
            }

        } ?: model.url
        // With no URL it returns after mCurrentModel and mCurrentPlayerInfo are replaced, without
        // creating a player or touching the controller.
        if (url.isNullOrEmpty()) {
            return
        }

        // The chosen URL passes through PreloadManager, and the URL it returns is the one played.
        val playUrl = PreloadManager.instance.getPlayUrl(url)
        this.initPlayer()
        this.mCurrentModel?.selected = true
        this.mCurrentPlayerInfo?.selected = true
        this.mController.updateTitle(model.name ?: "")
        this.setTag(R.id.tag_video_name, model.name ?: "")
        this.mController.updateCover(model.cover ?: "")
        this.mController.updatePlayerModel(model)
        this.mController.setPlayerInfoList(model.playInfo)
        // BuryManager is initialised with this view before each new source, ahead of any duration
        // reports from state changes.
        BuryManager.instance.init(this)
        this.playInternal(playUrl, playWhenReady, startTimeSecond)
    }

    val isPlaying: Boolean
        get() = mExoPlayer?.isPlaying ?: false

    /**
     * 获取当前播放位置，单位：毫秒
     */
    fun getPosition(): Long {
        // Returns the content position in milliseconds, or 0 when there is no player.
        return this.mExoPlayer?.contentPosition ?: 0
    }

    val isLoading: Boolean
        get() = this.mExoPlayer?.isLoading ?: false

    /**
     * @param position 播放的位置，单位：秒
     */
    fun seekTo(position: Int) {
        // Takes seconds and goes through the controller's seek path, which converts to
        // milliseconds and tells the state listener.
        mControllerCallback.onSeekTo(position)
    }

    fun setRecyclePlay(isRecyclePlay: Boolean) {
        mController.setRecyclePlay(isRecyclePlay);
    }

    fun showCover() {
        mController.showCover()
    }

}
