/*
 * Plays a muted, endlessly looping video and shows a cover image until playback begins, with
 * optional rounded corners. setVideo stores the address and loads the cover through Glide.
 * Attaching to a window calls start, which asks VideoCacheManager for the media; on success it
 * builds an ExoPlayer on the UI thread that renders into the inflated TextureView. Detaching
 * releases any player and clears the stored address. The view listens to the player for size
 * changes so it can rotate and scale the texture, and listens to the texture's layout changes to
 * reapply that rotation.
 */
package com.cylebex.videoplayer

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide
import com.cylebex.videoplayer.util.VideoCacheManager
import com.cylebex.videoplayer.util.VideoViewOutlineProvider
import com.cylebex.videoplayer.util.applyTextureViewRotation
import com.cylebex.videoplayer.util.onContentAspectRatioChanged

class SimpleVideoView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attributeSet, defStyleAttr), TextureView.SurfaceTextureListener, Player.Listener, View.OnLayoutChangeListener{

    /**
     * Set while detached and checked when the cache callback runs, so no player is built for a
     * view that has already left the window.
     */
    private var isReleased = false
    /**
     * 初始的时候视频是没开始播
     */
    private var mStarted = false

    /**
     * Empty means no video, so start does nothing until setVideo supplies a non-empty value.
     */
    private var mVideoUrl: String = ""

    private val mCoverImg = ImageView(context)

    private val mTextureView : TextureView

    private var player: ExoPlayer? = null
    /**
     * Last unapplied rotation reported by the player, in degrees; while it is non-zero, this view
     * is registered as a layout listener on the texture.
     */
    private var textureViewRotation = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_simple_video_player, this, true)

        val array = context.obtainStyledAttributes(attributeSet, R.styleable.SimpleVideoView)

        // A radius of zero or less keeps the default outline and turns on no clipping.
        val corer = array.getDimension(R.styleable.SimpleVideoView_video_corner, 0f)
        if(corer > 0f){
            outlineProvider = VideoViewOutlineProvider(corer)
            clipToOutline = true
        }

        array.recycle()
        mTextureView = findViewById(R.id.textureView)
        mTextureView.surfaceTextureListener = this
        mCoverImg.scaleType = ImageView.ScaleType.CENTER_CROP
        // Added after the layout is inflated, so the cover sits above the inflated content until
        // it is hidden.
        addView(mCoverImg)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isReleased = false
        // This only has an effect if setVideo has supplied an address since the last detach,
        // because detaching clears the address.
        start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isReleased = true
        // The address and started flag are reset inside this block, so they are only reset when a
        // player was created.
        player?.apply {
            playWhenReady = false
            removeListener(this@SimpleVideoView)
            release()
            mVideoUrl = ""
            mCoverImg.visibility = VISIBLE
            mStarted = false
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
        // Reapplies the stored rotation after each layout of the texture; this listener is
        // registered only while the rotation is non-zero.
        applyTextureViewRotation(v as TextureView, textureViewRotation)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val pixelWidthHeightRatio = videoSize.pixelWidthHeightRatio

        val unappliedRotationDegrees = videoSize.unappliedRotationDegrees
        // Example: 1920x1080 with a pixel ratio of 1 gives 1.78, and a 90 or 270 degree rotation
        // inverts it to 0.56. A zero dimension falls back to 1.
        var videoAspectRatio =
            if (videoSize.height == 0 || videoSize.width == 0) 1f else videoSize.width * pixelWidthHeightRatio / videoSize.height
        if (unappliedRotationDegrees == 90 || unappliedRotationDegrees == 270) {
            videoAspectRatio = 1 / videoAspectRatio
        }

        // Apply rotation for textureViews.
        if (textureViewRotation != 0) {
            // Removing the listener before reassigning the rotation keeps at most one
            // registration; otherwise every size change could add another.
            mTextureView.removeOnLayoutChangeListener(this)
        }
        textureViewRotation = unappliedRotationDegrees

        if (textureViewRotation != 0) {
            mTextureView.addOnLayoutChangeListener(this)
        }
        applyTextureViewRotation(mTextureView, textureViewRotation)
        // Uses the view's measured size as of this callback, which is zero before the first
        // measure pass.
        onContentAspectRatioChanged(
            5,
            videoAspectRatio,
            mTextureView,
            measuredWidth,
            measuredHeight
        )
    }

    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {

    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Returning true lets the system release the surface texture once it is destroyed.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    /**
     * 设置圆角
     */
    fun setCorners(radius: Float){
        // Unlike the attribute in init, this cannot remove a radius that is already set, because
        // non-positive values are ignored.
        if(radius > 0f){
            outlineProvider = VideoViewOutlineProvider(radius)
            clipToOutline = true
        }
    }

    fun setVideo(url: String?, cover: String?){
        // A null argument keeps the previous value. A new address does not replace a video that
        // has already started, since start returns early while mStarted is set.
        url?.let{
            this.mVideoUrl = url
        }
        cover?.let {
            Glide.with(mCoverImg).load(cover).into(mCoverImg)
        }
    }

    fun start(){
        // Prevents a second cache request while one is pending or playing.
        if(mStarted) return

        if(mVideoUrl.isNotEmpty()){
            mStarted = true
            VideoCacheManager.getInstance().start(mVideoUrl, object : VideoCacheManager.CacheCallback{

                @OptIn(UnstableApi::class)
                override fun success(localDir: String) {
                    // Posting builds the player on the view's UI thread and lets the detached
                    // check see the latest state.
                    post {
                        if(isReleased){
                            mCoverImg.visibility = VISIBLE
                            mStarted = false
                            return@post
                        }

                        mCoverImg.visibility = GONE
                        player =  ExoPlayer.Builder(context).build()
                        // Muted, looping forever, and set to play as soon as it is ready.
                        player?.apply {
                            // 设置静音
                            volume = 0f
                            addListener(this@SimpleVideoView)
                            repeatMode = Player.REPEAT_MODE_ALL
                            setVideoTextureView(mTextureView)
                            playWhenReady = true
                            prepare()
                        }
                        // The media source is built from the path that the cache manager passed to
                        // success.
                        player?.setMediaSource(VideoPlayerApp.getInstance().getBuyershowMediaSource(localDir))
                    }
                }

                // Shows the cover again and clears mStarted, so a later attach or start call can
                // retry.
                override fun fail(e: Exception) {
                    mCoverImg.visibility = VISIBLE
                    player?.release()
                    mStarted = false
                }
            })
        }
    }
}
