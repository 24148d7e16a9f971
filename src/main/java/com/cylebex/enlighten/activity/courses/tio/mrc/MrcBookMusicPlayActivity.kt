/*
 * Shows the playback screen for a reading-club book whose audio is already loaded in the shared
 * AudioController, taking both the current item and the queue from that controller and converting
 * them to MrcBookItem. refreshUi redraws title, cover, duration and seek bar only when the
 * displayed item changes, and shownBook records which item is on screen. EventBus events keep the
 * screen in step: type 22 reloads the current item, and type 23 opens a mobile-data dialog. The
 * subscription is dropped in onStop and restored in onRestart.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc

import android.content.Context
import android.content.Intent
import android.view.View
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.mrc.MrcBookItem
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.exoplayer2.MusicConvertUtils
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.removeCoverCrop
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.util.toDurationTimeMillis
import com.cylebex.enlighten.util.toPlayList
import com.cylebex.enlighten.view.MobileFlowNotifyDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description : 主要用与书籍播放的音频播放
 */
class MrcBookMusicPlayActivity : BaseMusicPlayActivity<MrcBookItem>() {
    /**
     * Item currently drawn; refreshUi compares it with musicInfo to skip redundant redraws, and
     * getMusicName and getKey read from it.
     */
    private var shownBook: MrcBookItem? = null

    private var mobileFlowDialog: MobileFlowNotifyDialog? = null
    /**
     * start passes no extras, so all state comes from AudioController, and refreshUi then needs
     * musicInfo to be non-null.
     */
    override fun initTitleViewAndData() {
        EventBus.getDefault().register(this)
        musicInfo = MusicConvertUtils.convert(AudioController.get().musicInfo)
        musicInfos = ArrayList()
        for (info in AudioController.get().musicList) {
            musicInfos.add(MusicConvertUtils.convert(info))
        }
        mobileFlowDialog = MobileFlowNotifyDialog(this)
        refreshUi()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            22 -> {
                // Re-reads the controller's current item instead of using the event payload, then
                // redraws and notifies the base class.
                musicInfo = MusicConvertUtils.convert(AudioController.get().musicInfo)
                refreshUi()
                notifyMusicInfo()
            }
            23 -> {
                mobileFlowDialog?.show(
                    MobileFlowNotifyDialog.AudioNotifyListener(),
                    event.targetBufferingSize
                )
            }
        }
    }

    override fun onReloadLrc() {
    }

    /**
     * Restores the subscription that onStop removed; the isRegistered check avoids EventBus
     * throwing on a second register.
     */
    override fun onRestart() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onRestart()
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }


    override fun getMusicName(): String = shownBook?.name ?: ""

    fun refreshUi() {
        // A null shownBook forces the first draw; after that the equals-based != check redraws
        // only when the controller's item differs.
        if (shownBook == null || shownBook != musicInfo) {
            tvEnTitle.visibility = View.GONE
            tvZhTitle.visibility = View.VISIBLE
            tvZhTitle.text = musicInfo!!.name
            loadColor("#f7f7f7")
            // Cover height is width / 0.75, which makes a 3:4 portrait; for example, a 1080 px
            // screen at density 3 gives width 1080 - 261 = 819 and height 1092.
            val coverWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(87f)
            val musicInfoCover = musicInfo!!.cover
            loadCover(
                musicInfoCover.removeCoverCrop(),
                coverWidth,
                (coverWidth / 0.75f).toInt()
            )
            tvZhName.visibility = View.VISIBLE
            tvZhName.text = "幸福妈妈读书会"

            shownBook = musicInfo
            tvTotalTime.text = shownBook?.audio?.duration ?: "00:00"
            // Max is the duration string in milliseconds, or 0 when there is no audio or duration;
            // progress is the controller's real play time for this item.
            sbProgress.max = shownBook?.audio?.duration?.toDurationTimeMillis() ?: 0
            val currentTime = AudioController.get().getRealPlayTime(shownBook)
            sbProgress.progress = currentTime.toInt()

            tvCurrentTime.text = formatTime(currentTime)
        }
    }

    override fun isCurrentMusic(musicInfo: MrcBookItem?): Boolean {
        return AudioController.get().isCurrentMusic(
            musicInfo?.audio?._id,
            musicInfo?._id,
            PlayTypeEnum.MRC_READING_CLUB
        )
    }

    /**
     * Queues the whole musicInfos list with the chosen item, starts it, and redraws at once
     * instead of waiting for an event.
     */
    override fun play(musicInfo: MrcBookItem?) {
        AudioController.get().onPrepare(musicInfo, musicInfos)
        AudioController.get().onStart()
        refreshUi()
    }

    override fun getMusicName(musicInfo: MrcBookItem?): String {
        return musicInfo?.name ?: ""
    }

    /**
     * Audio id of the item on screen, or empty before the first refreshUi.
     */
    override fun getKey(): String = shownBook?.audio?._id ?: ""
    override fun getPageName(): String = "MrcBookMusicPlayActivity"
    override fun getTypeEnum(): PlayTypeEnum = PlayTypeEnum.MRC_READING_CLUB

    override fun goToMusicPage() {
        MrcBookDetailActivity.start(this, (musicInfo as MrcBookItem)._id, "NRead", musicInfos.toPlayList())
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MrcBookMusicPlayActivity::class.java)
            intent.startActivitySafely(context)
        }
    }
}
