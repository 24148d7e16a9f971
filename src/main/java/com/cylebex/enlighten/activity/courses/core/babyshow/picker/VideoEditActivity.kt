/*
 * Previews a picked video, lets the user choose a range in the cut view, and trims it to a new
 * file. onCreate builds the ExoPlayer first, then binds listeners, then initData reads the Media
 * extra, clips and loops playback, gives the cut view its thumbnails, cover and player. The next
 * button reads the start and end from the cut view, stops playback and starts
 * VideoTrimmerUtil.trim with this activity as listener. onFinishTrim then points the Media at the
 * output file and opens the confirm screen. A changed cover comes back through onNewIntent.
 */
package com.cylebex.enlighten.activity.courses.core.babyshow.picker

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import com.google.gson.Gson
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.album.Media
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.VideoCoverBean
import com.cylebex.enlighten.databinding.ActivityVideoEditBinding
import com.cylebex.enlighten.interfaces.VideoTrimListener
import com.cylebex.enlighten.util.FileUtils
import com.cylebex.enlighten.util.PhotoBitmapUtils
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.VideoTrimmerUtil
import com.cylebex.enlighten.util.startActivitySafely
import java.io.File

/**
 * 视频修剪页面
 * */
class VideoEditActivity : BaseActivity(), VideoTrimListener {
    override fun getPageName() = "PCMyBabyVideoCut"

    /**
     * Created in initView, which must run before bindPlayerListeners and initData because both use
     * it; released in onDestroy.
     */
    lateinit var player: ExoPlayer

    var mediaInfo: Media? = null

    private lateinit var binding: ActivityVideoEditBinding

    /**
     * Source length in milliseconds, copied from the Media in initData.
     */
    var duration: Long = 0
    var mThumbsTotalCount = 0

    /**
     * End of the preview clip in milliseconds, never above 60000.
     */
    var mVideoEndTime = 0L

    companion object {

        /**
         * A null media returns before any intent is built, so the screen never opens without its
         * "media" extra.
         */
        fun start(context: Context, media: Media?) {
            if (media == null) return
            val intent = Intent(context, VideoEditActivity::class.java)
            intent.putExtra("media", media)
            intent.startActivitySafely(context)
        }
    }

    fun initData() {
        mediaInfo = intent.getSerializableExtra("media") as Media?
        if (mediaInfo != null) {
            duration = mediaInfo!!.duration
            // Example: a 30000 ms video gets 10 thumbnails and a clip end of 30000. A 150000 ms
            // video gets 150000/60000*10 = 25 thumbnails and a clip end of 60000. Truncation means
            // 65000 ms also gives 10.
            if (duration <= 60000L) {
                mThumbsTotalCount = 10
                mVideoEndTime = duration
            } else {
                // one thumbnail count of 10 per minute of video
                mThumbsTotalCount = (duration * 1.0f / 60000f * 10).toInt()
                mVideoEndTime = 60000L
            }

            // THUMB_WIDTH is shared state that must be set before loadThumbnails reads it below.
            // It splits the screen width, less 108 dp of margins, into 10 slots. If the screen is
            // 1080 px and dp2px(108) is 324, each thumb is 75 px wide.
            VideoTrimmerUtil.THUMB_WIDTH = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(
                18f + 45f + 45f
            )) / 10
            player.setVideoTextureView(binding.textureViewPreview)
            val mediaItem = MediaItem.fromUri(Uri.parse(mediaInfo!!.fileUri))
            // Playback is clipped to 0..mVideoEndTime, so the looping preview covers at most the
            // first minute.
            val clip = mediaItem.buildUpon().setClipStartPositionMs(0L).setClipEndPositionMs(mVideoEndTime).build()
            player.setMediaItem(clip)
            player.repeatMode = Player.REPEAT_MODE_ALL
            player.prepare()

            binding.viewCutLayout.thumbCount = mThumbsTotalCount
            binding.viewCutLayout.videoInfo = mediaInfo
            binding.viewCutLayout.player = player

            // Thumbnails span the full duration, not just the clipped preview.
            loadThumbnails(
                this, Uri.parse(mediaInfo!!.fileUri), mThumbsTotalCount,
                0, duration,
                VideoTrimmerUtil.THUMB_WIDTH, VideoTrimmerUtil.THUMB_HEIGHT
            )
            // 没有视频封面则截取
            if (mediaInfo!!.videoCoverInfo == null) {
                // No saved cover, so the frame at time 0 is grabbed; shootCover stores it back
                // into mediaInfo.
                shootCover(this, Uri.parse(mediaInfo!!.fileUri), 0)
            } else {
                val bm = BitmapFactory.decodeFile(mediaInfo!!.videoCoverInfo.imagePath)
                binding.viewCutLayout.setCover(bm)
            }
        }
    }

    fun cancelEdit() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickCancel")
        finish()
    }

    fun trimVideo() {
        val startTime = binding.viewCutLayout.startTime
        val endTime = binding.viewCutLayout.endTime
        println("___________end" + startTime + "___" + endTime)
        val trimDuration = endTime - startTime
        // Anything under 1000 is rejected, which the message treats as one second.
        if (trimDuration < 1000) {
            ToastUtils.showCustomShortMessage("不能分享短于1秒的视频")
            return
        }
        // stop leaves ExoPlayer idle; the failure path in onFinishTrim calls prepare again before
        // play.
        player.stop()
        mDialogHelper.showDimDialog(this, "视频正在处理中\n请不要退出哦", false)

        // Trims from the Media's path, not its fileUri, into the temp upload folder; the result
        // arrives in onFinishTrim.
        VideoTrimmerUtil.trim(this, mediaInfo?.path, FileUtils.getTempUploadFileDir(), startTime, endTime, this)
    }

    override fun onBackPressed() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickCancel")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        bindPlayerListeners()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops playback before release, so nothing plays once the screen is gone.
        player.playWhenReady = false
        player.release()
    }

    /**
     * A null url ends the trim without a file: the dialog closes and playback restarts, because
     * trimVideo stopped it.
     */
    override fun onFinishTrim(url: String?) {
        if (url == null) {
            mDialogHelper.dismissDialog()
            player.prepare()
            player.play()
            return
        }
        mediaInfo?.let {
            val file = File(url)
            val metaRetriever = MediaMetadataRetriever()
            // Duration is read from the trimmed file, replacing the source's, so the next screen
            // sees the trimmed length.
            metaRetriever.setDataSource(applicationContext, Uri.parse(url))
            val duration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // fileUri becomes the bare absolute path string, since parsing a plain path adds no
            // scheme.
            it.fileUri = Uri.parse(file.absolutePath).toString()
            it.path = file.absolutePath
            it.duration = duration!!.toLong()
            metaRetriever.release()

            mDialogHelper.dismissDialog()
            // The Media is sent as JSON of a one-element list, and this screen closes.
            PickerConfirmActivity.start(this, Gson().toJson(arrayListOf(it)))
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // Only the cover of the incoming Media is used; the rest of the current mediaInfo is
            // kept.
            val mediaInfoNew = it.getSerializableExtra("media") as Media?
            mediaInfo?.let {
                it.videoCoverInfo = mediaInfoNew?.videoCoverInfo
                val bm = PhotoBitmapUtils.getCompressPhoto(it.videoCoverInfo.imagePath)
                binding.viewCutLayout.setCover(bm)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes the preview on return; onStop pauses it.
        if (!player.isPlaying) {
            player.play()
        }
    }

    /**
     * Nothing to do here; trimVideo has already shown the dialog.
     */
    override fun onStartTrim() {}

    override fun onStop() {
        super.onStop()
        if (player.isPlaying) {
            player.pause()
        }
    }

    fun bindPlayerListeners() {
        player.addListener(object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                super.onVideoSizeChanged(videoSize)
                val videoWidth = videoSize.width
                val videoHeight = videoSize.height
                val videoWidthHeightRatio = videoSize.pixelWidthHeightRatio
                val unAppliedRotationDegrees = videoSize.unappliedRotationDegrees

                // Display aspect of the frame, falling back to 1 when a size is zero. Example:
                // 1920x1080 with pixel ratio 1 gives 1.78, and a 90 or 270 degree rotation flips
                // it to 0.5625.
                var ratio = if (videoHeight == 0 || videoWidth == 0) 1.0f else videoWidth * videoWidthHeightRatio / videoHeight
                if (unAppliedRotationDegrees == 90 || unAppliedRotationDegrees == 270) {
                    ratio = 1 / ratio
                }

                binding.textureViewPreview.layoutParams.let { layoutParams ->
                    layoutParams as ConstraintLayout.LayoutParams
                    // Height left for the preview after 178 dp is kept for the controls.
                    val height =
                        ScreenUtils.getAvailableScreenHeight() - ScreenUtils.dp2px(178f)
                    val width = ScreenUtils.getScreenWidth()
                    // Example: at width 1080 and ratio 1.78 the view is 1080x607. With height 1800
                    // and ratio 0.5625, needWidth is 1012, which fits, so the view is 1012x1800.
                    if (ratio > 1.0f) {
                        // 新视频宽大于高 则以View宽为标准进行高适配
                        layoutParams.height = (width / ratio).toInt()
                        layoutParams.width = width
                    } else {
                        // 新视频宽小于高，若需要宽则进行缩窄
                        val needWidth = (height * ratio).toInt()
                        if (needWidth > width) {
                            layoutParams.width = width
                            layoutParams.height = (width / ratio).toInt()
                        } else {
                            layoutParams.width = needWidth
                            layoutParams.height = height
                        }
                    }
                    binding.textureViewPreview.layoutParams = layoutParams
                }
            }
        })

        binding.itvNext.setOnClickListener {
            // Trimming starts before the click event is logged.
            trimVideo()
            BuryDataManager.getInstance().eventUb(pageName, "ClickOK")
        }

        binding.itvCancel.setOnClickListener {
            cancelEdit()
        }

        binding.viewCutLayout.setOnCoverClickListener {
            // The cover screen gets the current mediaInfo, with its cover if one was already
            // grabbed.
            VideoCoverActivity.start(this, mediaInfo)
            BuryDataManager.getInstance().eventUb(pageName, "ClickEditCover")
        }
    }

    fun initView() {
        player = ExoPlayer.Builder(this).build()
    }

    fun shootCover(context: Context, videoUri: Uri, time: Long) {
        // The frame is applied through runOnUiThread; saving it to a file and filling
        // VideoCoverBean also run there.
        VideoTrimmerUtil.shootVideoCoverInBackground(context, videoUri, time) { bitmap, l ->
            if (null != bitmap) {
                runOnUiThread {
                    binding.viewCutLayout.setCover(bitmap)
                    if (mediaInfo != null) {
                        val videoCoverBean = VideoCoverBean()
                        val file = FileUtils.saveImageForUpload(bitmap)
                        videoCoverBean.imagePath = file.absolutePath
                        videoCoverBean.imageUri = Uri.fromFile(file).toString()
                        videoCoverBean.imageWidth = bitmap.width
                        videoCoverBean.imageHeight = bitmap.height
                        mediaInfo?.videoCoverInfo = videoCoverBean
                    }
                }
            }
        }
    }

    fun loadThumbnails(
        context: Context, videoUri: Uri, totalThumbCount: Int, startPosition: Long, endPosition: Long, thumbWidth: Int,
        thumbHeight: Int
    ) {
        // Each frame arrives with its slot index, so thumbnails can land in any order; a null
        // frame leaves its slot empty.
        VideoTrimmerUtil.shootVideoThumbInBackground(
            context,
            videoUri,
            totalThumbCount,
            startPosition,
            endPosition,
            thumbWidth,
            thumbHeight
        ) { bitmap, thumbNailPosition ->
            if (bitmap != null) {
                runOnUiThread { binding.viewCutLayout.addThumbnail(thumbNailPosition, bitmap) }
            }
        }
    }

    /**
     * A cancelled trim needs no handling here.
     */
    override fun onCancel() {

    }

}
