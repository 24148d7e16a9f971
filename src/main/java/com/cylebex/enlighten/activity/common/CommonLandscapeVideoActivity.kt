/*
 * Plays either one video or a playlist full screen in landscape, with everything it needs read
 * from Intent extras that the two start overloads write. onCreate inflates the layout, stops
 * background audio and then calls setupVideoPlayer, which reads the extras back under the same
 * keys and passes them to the player view. KEY_IS_SINGLE tells which shape KEY_VIDEO_INFO has: a
 * list of PlayerInfo for one model, or a list of PlayerModel with a start index. onPause and
 * onResume share resumeWhenVisible, so playback restarts on return only if the video was active
 * when the screen was left.
 */
package com.cylebex.enlighten.activity.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.ArrayMap
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.databinding.ActivityLandscapeVideoPlayBinding
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.play.Notifier
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.util.toRequestBody
import com.cylebex.videoplayer.OnPlayerStateListener
import com.cylebex.videoplayer.PlayerInfo
import com.cylebex.videoplayer.PlayerModel
import com.cylebex.videoplayer.VideoPlayerView
import kotlinx.parcelize.Parcelize

class CommonLandscapeVideoActivity : BaseActivity() {
    private lateinit var binding: ActivityLandscapeVideoPlayBinding
    private var pageName: String = ""
    /**
     * onPause sets this when the player is playing or still loading; onResume uses it once and
     * then clears it.
     */
    private var resumeWhenVisible: Boolean = false

    /**
     * Acts only for the new-born video type with a non-empty lessonId. Each time the player
     * reports a start, it posts the lesson id and the first list entry's _id as a play-history
     * record, and ignores both the success and the failure result.
     */
    @SuppressLint("CheckResult")
    private fun setNewBornPlayHistoryListener(
        binding: ActivityLandscapeVideoPlayBinding,
        videoConfig: VideoConfig,
        videoInfoList: ArrayList<PlayerInfo>
    ) {
        if (videoConfig.videoType != VIDEO_TYPE_NEW_BORN) {
            return
        }

        if (!TextUtils.isEmpty(videoConfig.lessonId)) {
            binding.videoView.setOnPlayerStateListener(object : OnPlayerStateListener {
                override fun onStart() {
                    val map = ArrayMap<String, Any>()
                    map["lessonId"] = videoConfig.lessonId
                    map["resourceId"] = videoInfoList[0]._id
                    RetrofitUtils.getDefaultApi().reportNewbornPlayHistory(map.toRequestBody())
                        .compose(RxUtils.io_main())
                        .subscribe(object : CommonObserver<BaseResponse<Any>>() {
                            override fun onFail(errorMsg: ApiException?) {
                            }

                            override fun onSuccess(t: BaseResponse<Any>?) {
                            }
                        })
                }
            })
        }
    }

    /**
     * Turns the config's pageName into the value stored under tag_video_type, for example "PC0-5"
     * becomes "PC0-5M". A null config or any other page name gives an empty string.
     */
    private fun resolveVideoType(videoConfig: VideoConfig?): String {
        return when (videoConfig?.pageName) {
            "PrimeCourse" -> "PCCampaign"
            "PC0-5" -> "PC0-5M"
            else -> ""
        }
    }

    private fun setupVideoPlayer() {
        // The typed getParcelableExtra overload exists only from Android 13 (TIRAMISU), so older
        // versions use the deprecated untyped call.
        val videoConfig = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(KEY_VIDEO_CONFIG, VideoConfig::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<VideoConfig>(KEY_VIDEO_CONFIG)
        }
        // With no config, the controller keeps its default speed and screen-cast options and the
        // replay/next button is left as it is.
        videoConfig?.let {
            pageName = it.pageName
            if (!it.enableScreenCast) {
                binding.videoView.controllerFullScreen.withoutScreenCast()
            }
            if (!it.enableSpeed) {
                binding.videoView.controllerFullScreen.withoutSpeed()
            }
            binding.videoView.setEnableReplayNextButton(it.enableReplayNextButton)
        }
        // Both tags are set even when the config is missing, and then fall back to empty strings.
        binding.videoView.setTag(R.id.tag_page_name, videoConfig?.pageName ?: "")
        binding.videoView.setTag(R.id.tag_video_type, resolveVideoType(videoConfig))
        // This must match start: true means KEY_VIDEO_INFO holds a list of PlayerInfo, and false
        // means it holds a list of PlayerModel.
        if (intent.getBooleanExtra(KEY_IS_SINGLE, false)) {
            val videoInfo = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra(KEY_VIDEO_INFO, PlayerInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra<PlayerInfo>(KEY_VIDEO_INFO)
            }
            val thumbnailUrl = intent.getStringExtra(KEY_VIDEO_COVER)
            binding.videoView.playWithModel(
                PlayerModel(
                    videoConfig?.lessonId,
                    "",
                    thumbnailUrl,
                    videoConfig?.lessonName,
                    videoInfo
                )
            )
            // Playback has already started, but the history listener is attached only if both the
            // list and the config arrived.
            videoInfo ?: return
            videoConfig?.let {
                setNewBornPlayHistoryListener(binding, it, videoInfo)
            }
        } else {
            val videoList = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra(KEY_VIDEO_INFO, PlayerModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra<PlayerModel>(KEY_VIDEO_INFO)
            }
            // Starts at index 0 when no start index was sent.
            val currIndex = intent.getIntExtra(KEY_CURRENT_VIDEO_INFO, 0)
            binding.videoView.playMultiModel(videoList, currIndex)
        }
    }

    /**
     * Pauses the app's audio player only if it is playing, then cancels every notification posted
     * through Notifier, so background audio does not play over the video.
     */
    private fun stopBackgroundPlayback() {
        if (AudioController.get().isPlay) {
            AudioController.get().onPause()
        }
        Notifier.get().cancelAll()
    }

    companion object {
        private const val KEY_VIDEO_CONFIG = "key_video_config"
        private const val KEY_IS_SINGLE = "key_is_single"
        private const val KEY_VIDEO_INFO = "key_video_info"
        private const val KEY_VIDEO_COVER = "key_video_cover"
        private const val KEY_CURRENT_VIDEO_INFO = "key_current_video_info"
        const val VIDEO_TYPE_NEW_BORN = "video_type_new_born"

        /**
         * Single mode: the cover and the list of PlayerInfo become one PlayerModel, which also
         * gets the config's lessonId and lessonName.
         */
        @JvmStatic
        fun start(
            context: Context,
            videoInfo: ArrayList<PlayerInfo>,
            cover: String,
            config: VideoConfig
        ) {
            val intent =
                Intent(context, CommonLandscapeVideoActivity::class.java)
            intent.putExtra(KEY_VIDEO_CONFIG, config)
            intent.putExtra(KEY_VIDEO_COVER, cover)
            intent.putParcelableArrayListExtra(KEY_VIDEO_INFO, videoInfo)
            intent.putExtra(KEY_IS_SINGLE, true)
            intent.startActivitySafely(context)
        }

        @JvmStatic
        fun start(
            context: Context,
            videoInfoList: ArrayList<PlayerModel>,
            startIndex: Int,
            config: VideoConfig
        ) {
            val intent =
                Intent(context, CommonLandscapeVideoActivity::class.java)
            intent.putExtra(KEY_VIDEO_CONFIG, config)
            intent.putExtra(KEY_IS_SINGLE, false)
            intent.putParcelableArrayListExtra(KEY_VIDEO_INFO, videoInfoList)
            intent.putExtra(KEY_CURRENT_VIDEO_INFO, startIndex)
            intent.startActivitySafely(context)
        }
    }

    override fun getPageName(): String {
        return pageName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be set here before setupVideoPlayer or any later
        // lifecycle callback uses it.
        binding = ActivityLandscapeVideoPlayBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        stopBackgroundPlayback()
        setupVideoPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.release()
    }

    /**
     * Marks the player for resuming if it is loading, or if it is not loading but is playing. If
     * the user had paused it, the flag stays false and the video stays paused on return.
     */
    override fun onPause() {
        super.onPause()
        if (!binding.videoView.isLoading) {
            if (binding.videoView.isPlaying) {
                resumeWhenVisible = true
            }
        } else {
            resumeWhenVisible = true
        }
        binding.videoView.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (resumeWhenVisible) {
            binding.videoView.onResume()
            resumeWhenVisible = false
        }
    }

    /**
     * Passed as a Parcelable extra. By default speed, screen cast and the replay/next button are
     * enabled and the text fields are empty, which turns off history reporting and leaves the
     * video-type tag empty.
     */
    @Parcelize
    class VideoConfig(
        var enableSpeed: Boolean = true,
        var enableScreenCast: Boolean = true,
        var pageName: String = "",
        var videoType: String = "",
        var lessonId: String = "",
        var lessonName: String = "",
        var enableReplayNextButton: Boolean = true,
    ) : Parcelable
}
