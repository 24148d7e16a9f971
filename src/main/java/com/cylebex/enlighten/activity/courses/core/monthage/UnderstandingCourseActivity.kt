/*
 * Plays a course video in a page whose player moves between an embedded container and full screen.
 * start turns the media's play entries into a PlayerInfo list and puts it in the intent. onCreate
 * sets a transparent status bar, calls pauseAudio and then initView, which reads the list back and
 * starts playback only when it has at least one entry. The listener set in initView moves the
 * player view between videoCl and the root layout as full screen starts and stops. onPause records
 * whether the player was loading or playing, and onResume restarts playback only in that case.
 */
package com.cylebex.enlighten.activity.courses.core.monthage

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.CommonMedia
import com.cylebex.enlighten.databinding.ActivityUnderstandingCourseBinding
import com.cylebex.enlighten.util.pauseAudio
import com.cylebex.videoplayer.BackType
import com.cylebex.videoplayer.OnPlayerControlListener
import com.cylebex.videoplayer.PlayerInfo
import com.cylebex.videoplayer.PlayerModel
import kotlin.jvm.JvmStatic

class UnderstandingCourseActivity : BaseActivity() {
    /**
     * Lazy, so the views are inflated on first use in onCreate, and every later access returns
     * that same binding.
     */
    private val binding by lazy {
        ActivityUnderstandingCourseBinding.inflate(layoutInflater)
    }
    // 记录退到后台时是否正在播放
    private var wasPlayingOnPause = false

    private fun initView() {
        val playInfo = intent
                .getParcelableArrayListExtra<PlayerInfo>("key_play_info")
        // With an empty or missing list the method returns early, so no listener is set and
        // nothing plays.
        if (playInfo.isNullOrEmpty()) {
            return
        }
        with(binding.videoView) {
            controllerWindow.withScreencast()
                    .withoutBackIcon()
                    .withoutTitleName()
            // Tags the player with the same string that getPageName returns.
            setTag(R.id.tag_video_type, "PCTVC")
            setOnPlayerControlListener(object : OnPlayerControlListener {
                override fun onStartFullScreen() {
                    super.onStartFullScreen()
                    binding.ivBack.visibility = View.INVISIBLE
                    // The banner is hidden only if it was VISIBLE, and onStopFullScreen shows it
                    // only if it is INVISIBLE, so a banner that was GONE stays GONE through the
                    // round trip.
                    if (binding.bannerImg.visibility == View.VISIBLE) {
                        binding.bannerImg.visibility = View.INVISIBLE
                    }
                    binding.videoView.apply {
                        clearCorner()
                        // 先脱离
                        binding.videoCl.removeView(this)
                    }
                    // A view can have only one parent, so the player leaves videoCl before it is
                    // added to the root; addView on a child that still has a parent throws
                    // IllegalStateException.
                    binding.root.addView(binding.videoView)
                }

                override fun onStopFullScreen() {
                    super.onStopFullScreen()
                    binding.videoView.apply {
                        setCorner()
                        // 先脱离
                        (parent as ViewGroup).removeView(this)
                    }
                    // The player is detached from its current parent first (the root after
                    // onStartFullScreen) and then goes back into videoCl.
                    binding.videoCl.addView(binding.videoView)
                    binding.ivBack.visibility = View.VISIBLE
                    if (binding.bannerImg.visibility == View.INVISIBLE) {
                        binding.bannerImg.visibility = View.VISIBLE
                    }
                    // Sets the same status bar transparency and system bar padding that onCreate
                    // applied.
                    SystemUtils.setStatusBarFullTransparent(this@UnderstandingCourseActivity)
                    SystemUtils.initSystemBar(binding.root)
                }
            })
            // The model carries only the play-info list from the intent; its four string fields
            // are passed empty.
            playWithModel(PlayerModel("", "", "", "", playInfo), true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.initSystemBar(binding.root)
        pauseAudio()
        initView()
    }

    override fun onBackPressed() {
        // In play mode 2 the player handles back with BackType.FULLSCREEN; in every other mode the
        // normal back handling runs.
        if (binding.videoView.currentPlayMode == 2) {
            binding.videoView.onBackPressed(BackType.FULLSCREEN)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.release()
    }

    override fun getPageName(): String {
        return "PCTVC"
    }

    override fun onPause() {
        super.onPause()
        // 正在播放才需要处理退后台事件
        if (binding.videoView.isLoading || binding.videoView.isPlaying) {
            wasPlayingOnPause = true
        }
        binding.videoView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // 如果之前的退后台前在播放,需要重新播放
        if (wasPlayingOnPause) {
            wasPlayingOnPause = false
            binding.videoView.onResume()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Landscape removes the root padding. Portrait reapplies the system bar padding and adds
        // FLAG_LAYOUT_NO_LIMITS, which lets the window extend beyond the screen bounds.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            binding.root.setPadding(0, 0, 0, 0)
        } else {
            // 竖屏
            SystemUtils.initSystemBar(binding.root)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    companion object {

        /**
         * 启动本界面
         * @param context 上下文
         * @param video 视频信息
         * @param shouldShowLeads 是否传入图片及跳转链接
         * @param pagePictureNew 图片
         * @param leadsUrl 跳转URL
         */
        @JvmStatic
        fun start(context: Context?, video: CommonMedia?, shouldShowLeads: Boolean, pagePictureNew: String?, leadsUrl: String?) {
            // A null context makes start do nothing.
            if (context == null) {
                return
            }
            val intent = Intent(context, UnderstandingCourseActivity::class.java)
            // key_should_show is always true, whatever shouldShowLeads is; the image and link
            // extras are added only when shouldShowLeads is true.
            intent.putExtra("key_should_show", true)
            if (shouldShowLeads) {
                intent.putExtra("key_img_url", pagePictureNew)
                intent.putExtra("key_url", leadsUrl)
            }
            val playerInfoList = arrayListOf<PlayerInfo>()
            // Each play entry becomes one PlayerInfo built from its url, definition and
            // definitionName. A null video or playInfo gives an empty list, which initView treats
            // as nothing to play.
            video?.playInfo?.forEach {
                playerInfoList.add(PlayerInfo(it.url, it.definition, it.definitionName))
            }
            intent.putExtra("key_play_info", playerInfoList)
            context.startActivity(intent)
        }
    }
}
