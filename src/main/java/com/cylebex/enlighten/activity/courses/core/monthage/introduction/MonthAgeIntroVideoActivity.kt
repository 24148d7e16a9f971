/*
 * Plays a list of introduction videos, starting at a given position. start packs the clicked
 * video, the whole list, the position and the tag values into the intent, then turns off the
 * launch animation. onCreate binds the views with ButterKnife. initData then reads the extras,
 * pauses AudioController if it is playing, calls Notifier's cancelAll and passes the video to
 * updateVideoInfo. updateVideoInfo sets the title strings and calls setupPlayer, which tags the
 * player and plays the converted list from videoPos. onPause and onResume restart playback only if
 * it was playing when the page left the foreground.
 */
package com.cylebex.enlighten.activity.courses.core.monthage.introduction

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.MultiBitrateVideoInfo
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.play.Notifier
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.util.toPlayerModelList
import com.cylebex.videoplayer.VideoPlayerView
import kotlin.jvm.JvmStatic

class MonthAgeIntroVideoActivity : BaseActivity() {

    private var videoInfo: MultiBitrateVideoInfo? = null
    private var videoList: List<MultiBitrateVideoInfo>? = null
    private var videoPos: Int = 0
    private var showPreNextBtn: Boolean = false

    private var unbinder: Unbinder? = null
    /**
     * Bound by ButterKnife.bind in onCreate; because the property is lateinit, any access before
     * that throws.
     */
    @BindView(R.id.video_view)
    lateinit var videoView: VideoPlayerView

    private var wasPlaying: Boolean = false
    private var pageType: Int = 0
    private var lastResumeTime: Long = 0
    private var sourcePageName: String? = null
    private var title: String? = null
    private var subtitle: String? = null
    private var buryVideoType: String? = null
    private var skuName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_month_age_intro_video)
        // Binding must come before initData, because setupPlayer, which initData reaches, uses
        // videoView.
        unbinder = ButterKnife.bind(this)
        initData()
    }

    private fun initData() {
        videoInfo = intent.getSerializableExtra("videoInfo") as MultiBitrateVideoInfo
        title = videoInfo?.title
        videoList = intent.getSerializableExtra("video_list") as List<MultiBitrateVideoInfo>
        videoPos = intent.getIntExtra("video_pos", 0)
        showPreNextBtn = intent.getBooleanExtra("show_video_pre_next_btn", false)
        buryVideoType = intent.getStringExtra("bury_video_type")
        skuName = intent.getStringExtra("sku_name")
        // pageType takes the list position, so positions 0, 1 and 2 pick the Intro, Basic and
        // Expand subtitles in updateVideoInfo.
        pageType = videoPos
        sourcePageName = intent.getStringExtra("page_name")
        if (AudioController.get().isPlay()) {
            AudioController.get().onPause()
        }
        Notifier.get().cancelAll()
        updateVideoInfo(videoInfo)
    }

    /**
     * Returns the caller's page name, which setupPlayer also puts on the player tag; it is null
     * when no page_name extra was passed.
     */
    override fun getPageName(): String? {
        return sourcePageName
    }

    private fun updateVideoInfo(videoInfo: MultiBitrateVideoInfo?) {
        this.videoInfo = videoInfo
        // With prev/next buttons the title is cleared and the subtitle comes from pageType; a
        // position above 2 leaves the subtitle as it was, which is null on the first call. Without
        // the buttons, the video's name becomes the title.
        if (showPreNextBtn) {
            title = ""
            when (pageType) {
                0 -> subtitle = "Intro"
                1 -> subtitle = "Basic"
                2 -> subtitle = "Expand"
                else -> {
                }
            }
        } else {
            title = videoInfo?.name
            subtitle = ""
        }
        setupPlayer()
    }

    private fun setupPlayer() {
        // These tags carry the reporting values from the intent into the player view.
        videoView.setTag(R.id.tag_video_type, buryVideoType)
        videoView.setTag(R.id.tag_page_name, getPageName())
        videoView.setTag(R.id.tag_sku_name, skuName)

        videoView.setEnableReplayNextButton(true)
        videoView.setEnablePreviousNextArrow(true)
        videoView.controllerScreenCast
                .withoutExitFullScreen()
        // The play mode is set before playMultiModel starts the list.
        videoView.setPlayMode(2)
        // The whole list is converted and played from videoPos; a null list is passed on as null.
        videoView.playMultiModel(videoList?.toPlayerModelList(), videoPos, true)
    }

    override fun onDestroy() {
        // The player is released and the views are unbound before super.onDestroy runs.
        videoView.release()
        unbinder?.unbind()
        unbinder = null
        super.onDestroy()
    }

    override fun onPause() {
        // Read before the player is paused, so it holds the state at the moment the page left the
        // foreground.
        wasPlaying = videoView.isPlaying
        videoView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (wasPlaying) {
            // Stores the time, in seconds since the epoch, of the last resume that restarted
            // playback.
            lastResumeTime = System.currentTimeMillis() / 1000
            videoView.onResume()
        }
        // Cleared on every resume, so a later resume restarts playback only if the pause before it
        // found the player playing.
        wasPlaying = false
    }

    companion object {
        /**
         * 启动月龄介绍视频界面
         * @param context 上下文
         * @param pos 视频位置
         * @param videoInfo 视频
         * @param videoInfoList 视频列表
         * @param showPreNextBtn 是否显示前进后退
         * @param pageName 页面来源
         * @param buryVideoType 视频类型
         * @param skuName SKU名称
         */
        @JvmStatic
        fun start(context: Activity, pos: Int, videoInfo: MultiBitrateVideoInfo?, videoInfoList: ArrayList<MultiBitrateVideoInfo>?,
                  showPreNextBtn: Boolean, pageName: String?, buryVideoType: String?, skuName: String?) {
            // apply makes overridePendingTransition refer to the calling activity; calling it
            // right after the launch with (0, 0) turns off the transition animations.
            context.apply {
                val intent = Intent(context, MonthAgeIntroVideoActivity::class.java).apply {
                    // Each extra is read back in initData under the same key.
                    putExtra("videoInfo", videoInfo)
                    putExtra("video_list", videoInfoList)
                    putExtra("video_pos", pos)
                    putExtra("show_video_pre_next_btn", showPreNextBtn)
                    putExtra("page_name", pageName)
                    putExtra("bury_video_type", buryVideoType)
                    putExtra("sku_name", skuName)
                }
                intent.startActivitySafely(context)
                overridePendingTransition(0, 0)
            }
        }
    }
}
