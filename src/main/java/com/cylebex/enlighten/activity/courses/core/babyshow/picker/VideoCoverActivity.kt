/*
 * Lets the user pick a video cover frame by scrolling a strip of thumbnails. initData reads the
 * Media from the intent, starts background thumbnail extraction into thumbAdapter and opens a
 * paused ExoPlayer on the same file. Scrolling maps the first visible thumbnail to a timestamp and
 * seeks the player there. The Next button grabs a bitmap at that timestamp, saves it, attaches it
 * to the media and hands off to VideoEditActivity. initView must run before initData, because
 * thumbnail callbacks add to the adapter it creates.
 */
package com.cylebex.enlighten.activity.courses.core.babyshow.picker

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.adapter.VideoEditThumbAdapter
import com.cylebex.enlighten.album.Media
import com.cylebex.enlighten.bean.VideoCoverBean
import com.cylebex.enlighten.databinding.ActivityVideoCoverBinding
import com.cylebex.enlighten.util.FileUtils
import com.cylebex.enlighten.util.VideoTrimmerUtil
import com.cylebex.enlighten.util.startActivitySafely

class VideoCoverActivity : BaseActivity() {
    private lateinit var binding: ActivityVideoCoverBinding

    lateinit var thumbAdapter: VideoEditThumbAdapter

    var mediaInfo: Media? = null

    var scrollDx = 0
    var firstLeft: Int? = null
    var itemWidth: Int? = null
    var frameTime = 0L
    var frameTimeScale = 0f

    /**
     * Cover timestamp in milliseconds, set only by scrolling and read when Next is pressed. Stays
     * 0 if the user never scrolls.
     */
    var seekTimeMs = 0L
    /**
     * Milliseconds between consecutive thumbnails, so that thumbnail index times interval gives
     * that thumbnail's time.
     */
    var interval = 0L

    lateinit var player: ExoPlayer

    override fun getPageName(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoCoverBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initListeners()
        initData()
    }

    /**
     * Only the player is released here. Background thumbnail or cover callbacks may still post to
     * this activity afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    fun initView() {
        // Half a screen of padding on each side lets the first and last thumbnails scroll into the
        // middle of the strip.
        val padding = ScreenUtils.getScreenWidth() / 2
        binding.rvThumb.setPadding(padding, 0, padding, 0)
        thumbAdapter = VideoEditThumbAdapter(this)
        binding.rvThumb.adapter = thumbAdapter
    }

    fun initData() {
        mediaInfo = intent.getSerializableExtra("media") as Media?
        val media: Media = mediaInfo ?: return
        val duration = media.duration
        // 10 thumbnails per second for short videos, otherwise 60
        val seconds = duration / 1000
        // seconds is integer division, so 3500 ms gives 3 and 30 thumbnails, 800 ms gives 0 and is
        // raised to the minimum of 2, and 5000 ms or more always gives 60. The count is never
        // below 2, which keeps the interval division valid.
        val thumbnailsCount = if (seconds < 5) (seconds * 10).toInt().coerceAtLeast(2) else 10 * 6
        // Sets a shared width so that ten thumbnails span the screen minus 108dp.
        VideoTrimmerUtil.THUMB_WIDTH = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(108f)) / 10
        // Seconds covered by each thumbnail, for example 1.0 for a 60 s video cut into 60.
        frameTimeScale = duration / 1000f / thumbnailsCount

        player = ExoPlayer.Builder(this).build()
        player.addListener(object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                super.onVideoSizeChanged(videoSize)
                var videoWidth = videoSize.width
                var videoHeight = videoSize.height

                var scWidth = 1f
                // Display aspect ratio, width over height, corrected for non-square pixels. It
                // stays 1 until the size is known.
                if (videoHeight != 0 && videoWidth != 0) {
                    scWidth = videoWidth.toFloat() * videoSize.pixelWidthHeightRatio / videoHeight
                }
                // A 90 or 270 degree rotation that has not been applied swaps the visible width
                // and height, so the ratio is inverted.
                if (videoSize.unappliedRotationDegrees == 90 || videoSize.unappliedRotationDegrees == 270) {
                    scWidth = 1 / scWidth
                }
                val params = binding.textureCover.layoutParams as ConstraintLayout.LayoutParams
                val maxHeight: Int =
                    ScreenUtils.getAvailableScreenHeight() - ScreenUtils.dp2px(168f)
                val screenWidth = ScreenUtils.getScreenWidth()
                // Wider than tall fills the screen width. Otherwise the view fills maxHeight,
                // unless that would be too wide. For example, a ratio of 0.5625 with maxHeight
                // 1600 gives width 900 and height 1600 on a 1080-wide screen.
                if (scWidth > 1) {
                    params.height = (screenWidth / scWidth).toInt()
                    params.width = screenWidth
                } else {
                    val sw = (maxHeight * scWidth).toInt()
                    if (sw > screenWidth) {
                        params.width = screenWidth
                        params.height = (screenWidth / scWidth).toInt()
                    } else {
                        params.width = sw
                        params.height = maxHeight
                    }
                }
                binding.textureCover.layoutParams = params
            }
        })
        // Snapping to the nearest keyframe makes scrubbing fast, but the preview can differ
        // slightly from seekTimeMs, which is what the cover is taken at.
        player.setSeekParameters(SeekParameters.CLOSEST_SYNC)
        player.setVideoTextureView(binding.textureCover)
        player.setMediaItem(MediaItem.fromUri(Uri.parse(media.fileUri)))
        player.prepare()
        // The player is only used as a still-frame preview and never plays.
        player.playWhenReady = false

        var startPosition = 0L
        var endPosition = duration
        // Example: 10000 ms with 60 thumbnails gives 169 ms, truncated.
        interval = (endPosition - startPosition) / (thumbnailsCount - 1)

        val fileUri = Uri.parse(media.fileUri)
        val fileFrameHeight = VideoTrimmerUtil.THUMB_HEIGHT
        // THUMB_HEIGHT is used for both dimensions, so square frames are requested.
        val fileFrameWidth = VideoTrimmerUtil.THUMB_HEIGHT
        shootThumbs(
            this,
            fileUri,
            thumbnailsCount,
            startPosition,
            endPosition,
            fileFrameWidth,
            fileFrameHeight
        )
    }

    fun initListeners() {
        binding.rvThumb.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val firstPostion = manager.findFirstVisibleItemPosition()
                // Returns -1 when no item is laid out, so no seek happens.
                if (firstPostion != -1) {
                    seekTimeMs = interval * firstPostion
                    player.seekTo(seekTimeMs)
                }
            }
        })

        binding.itvNext.setOnClickListener {
            // Dismissed either in finishWithCover on success or in onVideoCoverShot when no bitmap
            // comes back.
            mDialogHelper.showDimDialog(this, "正在处理", false)
            val media = mediaInfo
            if (media != null) {
                shootCover(
                    this,
                    Uri.parse(media.fileUri),
                    this.seekTimeMs
                )
            }
        }
    }

    /**
     * The result arrives through onVideoCoverShot, which posts its UI work with runOnUiThread.
     */
    fun shootCover(context: Context, videoUri: Uri, time: Long) {
        VideoTrimmerUtil.shootVideoCoverInBackground(
            context,
            videoUri,
            time
        ) { bitmap, l -> onVideoCoverShot(bitmap, l) }
    }

    /**
     * With a null bitmap only the dialog is dismissed, so the user can press Next again.
     */
    private fun onVideoCoverShot(bitmap: Bitmap?, l: Long?) {
        val media = mediaInfo
        if (bitmap != null && media != null) {
            val videoCoverInfo = VideoCoverBean()

            val imagePathSave = FileUtils.saveImageForUpload(bitmap)
            videoCoverInfo.imagePath = imagePathSave.absolutePath
            videoCoverInfo.imageUri = Uri.fromFile(imagePathSave).toString()

            videoCoverInfo.imageWidth = bitmap.width
            videoCoverInfo.imageHeight = bitmap.height

            media.videoCoverInfo = videoCoverInfo
            runOnUiThread { finishWithCover(media) }
        } else {
            runOnUiThread { mDialogHelper.dismissDialog() }
        }
    }

    private fun finishWithCover(media: Media) {
        mDialogHelper.dismissDialog()
        // The activity finishes after launching the editor, so Back skips the cover picker.
        VideoEditActivity.start(this, media)
        this.finish()
    }

    fun shootThumbs(
        context: Context, videoUri: Uri, totalThumbsCount: Int, startPosition: Long,
        endPosition: Long, thumbWidth: Int, thumbHeight: Int,
    ) {
        VideoTrimmerUtil.shootVideoThumbInBackground(
            context, videoUri, totalThumbsCount, startPosition, endPosition,
            thumbWidth, thumbHeight
        ) { bitmap, integer -> onThumbShot(bitmap, integer) }
    }

    /**
     * integer is the thumbnail's index, used as its adapter position. Null frames are dropped
     * without leaving a placeholder.
     */
    private fun onThumbShot(bitmap: Bitmap?, integer: Int) {
        if (bitmap != null) {
            runOnUiThread { addThumb(integer, bitmap) }
        }
    }

    private fun addThumb(position: Int, bitmap: Bitmap) {
        thumbAdapter.add(position, bitmap)
    }

    companion object {
        /**
         * A null media is ignored. Otherwise it travels as the "media" extra that initData reads
         * back.
         */
        fun start(context: Context, media: Media?) {
            if (media != null) {
                val intent = Intent(context, VideoCoverActivity::class.java)
                intent.putExtra("media", media)
                intent.startActivitySafely(context)
            }
        }
    }
}
