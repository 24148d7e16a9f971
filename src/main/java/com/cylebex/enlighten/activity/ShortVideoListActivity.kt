/*
 * Shows short videos full screen in a vertical ViewPager2, one video per page. start hands over
 * the list through a companion field and the start index through the Intent. onCreate fills the
 * adapter, jumps to the index and preloads the previous item. Each page selection pauses the old
 * page, then, after a post, attaches the shared state listener. It plays unlocked items unless the
 * mobile-data gate shows the flow dialog, and it preloads the next item. Player state changes and
 * praise clicks are reported to BuryDataManager under this page's name, and praise also goes to
 * the presenter.
 */
package com.cylebex.enlighten.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.ParentsClassItemBean
import com.cylebex.enlighten.databinding.ActivityShortVideoListBinding
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.itemview.ShortVideoItemViewBinder
import com.cylebex.enlighten.mvp.contract.ShortVideoListContract
import com.cylebex.enlighten.mvp.presenter.ShortVideoListPresenter
import com.cylebex.enlighten.play.Notifier
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.videoplayer.OnPlayerStateListener
import com.cylebex.videoplayer.ShortVideoView
import com.cylebex.videoplayer.controller.OnPraiseClickListener
import com.cylebex.videoplayer.util.PreloadManager
import com.cylebex.videoplayer.util.enableMobileNetworkPlay
import com.cylebex.videoplayer.util.isActiveNetworkMobile
import com.cylebex.videoplayer.util.setMobileFLowNotTipInWeek
import com.cylebex.videoplayer.view.FlowNotifyDialog

class ShortVideoListActivity : BaseActivity(), ShortVideoListContract.View, OnPraiseClickListener {

    private val binding by lazy { ActivityShortVideoListBinding.inflate(layoutInflater) }
    /**
     * Stays -1 until an unlocked page is selected. Locked pages never update it, so onPause and
     * the next page change pause the last unlocked page.
     */
    private var currentPosition: Int = -1

    /** 埋点使用的页面名称 */
    override fun getPageName(): String {
        return "PCShortVideoDetail"
    }

    private var flowNotifyDialog: FlowNotifyDialog? = null
    /**
     * True only while the mobile-data gate has paused playback, so onPause does not log that pause
     * as a user ClickPause.
     */
    private var pausedByFlow = false
    /**
     * Set once the user accepts the flow dialog, and it lasts for this activity instance. This
     * lets every later page play on mobile data without asking again.
     */
    private var flowAllowed = false
    private var currentVideoView: ShortVideoView? = null
    /**
     * The dialog is created once and reused. The early return keeps repeated onStart or onResume
     * events from stacking dialogs.
     */
    private fun showFlowNotifyDialog() {
        flowNotifyDialog ?: FlowNotifyDialog(this).also { flowNotifyDialog = it }
        if (flowNotifyDialog?.isShowing == true) return
        flowNotifyDialog?.show(
            0,
            object : FlowNotifyDialog.Listener {
                // With autoPlay checked, the current time is recorded through
                // setMobileFLowNotTipInWeek. Either way the current video resumes and later gate
                // checks pass.
                override fun onYes(autoPlay: Boolean) {
                    if (autoPlay) {
                        setMobileFLowNotTipInWeek(System.currentTimeMillis())
                    }
                    flowAllowed = true
                    currentVideoView?.onResume()
                }

                override fun onClose() {

                }

                override fun onNo() {
                }
            }
        )
    }

    /**
     * Shared by every selected video view. onStart and onResume apply the same mobile-data gate,
     * and the other callbacks only report analytics.
     */
    private val playerStateListener = object : OnPlayerStateListener {

        override fun onStart() {
            super.onStart()
            BuryDataManager.getInstance().eventUb(pageName, "ClickPlay")
            // Example: on a mobile network with mobile play not enabled, the tip flag on and
            // flowAllowed false, the video is paused and the dialog shown. After onYes,
            // flowAllowed is true, so the else branch runs and clears pausedByFlow.
            if (isActiveNetworkMobile() && !enableMobileNetworkPlay() && FlowNotifyDialog.isMobileFlowTip() && !flowAllowed) {
                pausedByFlow = true
                currentVideoView?.onPause()
                showFlowNotifyDialog()
            } else {
                pausedByFlow = false
            }
        }

        override fun onResume() {
            super.onResume()
            if (isActiveNetworkMobile() && !enableMobileNetworkPlay() && FlowNotifyDialog.isMobileFlowTip() && !flowAllowed) {
                pausedByFlow = true
                currentVideoView?.onPause()
                showFlowNotifyDialog()
            } else {
                pausedByFlow = false
            }
        }

        override fun onPause() {
            super.onPause()
            if(!pausedByFlow){
                BuryDataManager.getInstance().eventUb(pageName, "ClickPause")
            }
        }

        override fun onCompletion() {
            super.onCompletion()
        }

        // Reports the seek position as a string under the "Time" key.
        override fun onSeekTo(pos: Int) {
            super.onSeekTo(pos)
            BuryDataManager.getInstance().eventUb(
                pageName,
                "DragProgress",
                "Time",
                pos.toString()
            )
        }
    }

    /**
     * Built at construction with the constant page name. Besides binding items, it is the only
     * lookup for a page's video view by position.
     */
    private val itemViewBinder = ShortVideoItemViewBinder(this, pageName)
    private val adapter =
        MultiTypeAdapter().apply {
            register(ParentsClassItemBean::class.java, itemViewBinder)
        }

    private val presenter by lazy { ShortVideoListPresenter().apply { attachView(this@ShortVideoListActivity) } }

    companion object {
        /**
         * Kept outside the Intent, so every instance shares it and the latest start call wins;
         * onDestroy clears it once the activity is finishing.
         */
        private var pendingVideoList: List<ParentsClassItemBean>? = null// 跳转前暂存的视频列表
        @JvmStatic
        fun start(context: Context, index: Int, videoList: List<ParentsClassItemBean>) {
            val intent = Intent(context, ShortVideoListActivity::class.java)
            intent.putExtra("key_index", index)
            pendingVideoList = videoList
            intent.startActivitySafely(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        SystemUtils.setStatusBarFullTransparent(this)
        initView()
        // Defaults to 0 when the Intent carries no index.
        val index = intent.getIntExtra("key_index", 0)
        // A null or empty list leaves the pager empty, and nothing is preloaded.
        pendingVideoList?.let { videoList ->
            if (videoList.isNotEmpty()) {
                adapter.items = videoList
                adapter.notifyDataSetChanged()
                // No smooth scroll. Playback of the selected page is left to the page-change
                // callback registered in initView.
                binding.viewPager.setCurrentItem(index, false)
                // Only the previous neighbour is preloaded here; the next one is preloaded on page
                // selection. Example: index 3 preloads item 2 at position 2.
                if (index > 0) {
                    val preVideoBean = videoList[index - 1]
                    PreloadManager.getInstance().addPreloadTask(preVideoBean.video, index - 1)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video view the binder still returns for positions 0 to itemCount - 1,
        // skipping nulls.
        for (i in 0 until adapter.itemCount) itemViewBinder.getVideoViewByPosition(i)?.release()
        // Cleared only when finishing, so a recreated instance, for example after a configuration
        // change, still finds the list.
        if (isFinishing) pendingVideoList = null
        PreloadManager.getInstance().removeAllPreloadTask()
    }

    override fun onPause() {
        super.onPause()
        itemViewBinder.getVideoViewByPosition(currentPosition)?.onPause()
    }

    fun initView() {
        // Stops any background audio and its notifications before video playback starts.
        stopBackgroundAudio()
        val params = binding.ivBack.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the back button below the transparent status bar, plus 10dp.
        params.topMargin = ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(10f)
        binding.ivBack.layoutParams = params
        binding.viewPager.also {
            it.orientation = ViewPager2.ORIENTATION_VERTICAL
            it.adapter = adapter
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // The previous page is paused at once. The rest is posted so the newly selected
                // page's view holder is bound before the binder is asked for its video view.
                override fun onPageSelected(position: Int) {
                    // 停掉上一页不必要的播放

                    itemViewBinder.getVideoViewByPosition(currentPosition)?.onPause()
                    binding.viewPager.post {

                        currentVideoView = itemViewBinder.getVideoViewByPosition(position)
                        currentVideoView?.setOnPlayerStateListener(playerStateListener)
                        // The lock check reads pendingVideoList, whose positions match the adapter
                        // because the adapter was filled from the same list. Items with isLock ==
                        // 1 neither play nor become currentPosition.
                        pendingVideoList?.let {
                            if (position in it.indices) {
                                val bean = it[position]
                                if (bean.isLock != 1) {
                                    if (isActiveNetworkMobile() && !enableMobileNetworkPlay()
                                        && FlowNotifyDialog.isMobileFlowTip() && !flowAllowed
                                    ) {
                                        showFlowNotifyDialog()
                                    } else {
                                        // Every time a page becomes current, its video restarts
                                        // from the beginning.
                                        currentVideoView?.seekTo(0)
                                        currentVideoView?.onResume()
                                    }
                                    currentPosition = position
                                }
                            }
                        }

// 预加载视频
                        val nextPosition = position + 1
                        // Example: at position 4 with 5 items, nextPosition 5 is not below 5, so
                        // the last page preloads nothing. The cast relies on ParentsClassItemBean
                        // being the only registered item type.
                        if (nextPosition < adapter.itemCount) {
                            val nextVideoBean = adapter.items[nextPosition] as ParentsClassItemBean
                            PreloadManager.getInstance().addPreloadTask(nextVideoBean.video, nextPosition)
                        }
                    }
                }
            })
        }
    }

    private fun stopBackgroundAudio() {
        AudioController.get().onPause()
        Notifier.get().cancelAll()
    }

    /**
     * Sends "add" or "cancel" to the presenter and logs ClickLike or CancelLike to match.
     */
    override fun onClick(videoId: String, isPraise: Boolean) {
        presenter.praise(videoId, if (isPraise) "add" else "cancel")
        BuryDataManager.getInstance().eventUb(
            pageName,
            if (isPraise) "ClickLike" else "CancelLike"
        )
    }

    override fun praiseSuccess() {
    }
}
