/*
 * Plays reading-club book audio through the shared AudioController and mirrors its state on
 * screen. Setup pulls the current track and queue from the controller and converts each one to
 * MrcBookItem. It then draws the title, cover and progress, and asks the server for the user's
 * membership state to show or hide a notice. Track changes and mobile-data warnings arrive as
 * EventBus messages. Registration is dropped in onStop and restored in onRestart, so events only
 * reach the screen while it is started.
 */
package com.cylebex.enlighten.activity.mrc

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.ReadingClubHomeStateBean
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.exoplayer2.MusicConvertUtils
import com.cylebex.enlighten.model.MessageEvent
import com.cylebex.enlighten.model.mrc.MrcBookItem
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.CylebexLog
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.ScreenUtils
import com.cylebex.enlighten.util.removeCoverCrop
import com.cylebex.enlighten.util.toDurationTimeMillis
import com.cylebex.enlighten.util.toPlayList
import com.cylebex.enlighten.view.MobileFlowNotifyDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MrcBookMusicPlayActivity : BaseMusicPlayActivity<MrcBookItem>() {

    /**
     * Null until the first refresh, so the first refreshMusicUi call always draws.
     */
    private var currentItem: MrcBookItem? = null
    private var mobileFlowDialog: MobileFlowNotifyDialog? = null

    /**
     * Looked up with findViewById on every access rather than cached.
     */
    private val unpaidTxt: TextView
        get() = findViewById(R.id.unpaidTxt)

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MrcBookMusicPlayActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }

    }

    override fun onReloadLrc() {

    }

    /**
     * Matches on both the audio id and the item id under the reading-club play type. A null item
     * passes null for both ids.
     */
    override fun isCurrentMusic(musicInfo: MrcBookItem?): Boolean {
        return AudioController.get().isCurrentMusic(musicInfo?.audio?.get_id(), musicInfo?._id, PlayTypeEnum.MRC_READING_CLUB)
    }

    /**
     * The whole queue is handed over with the chosen item before starting, and the UI is redrawn
     * afterwards.
     */
    override fun play(musicInfo: MrcBookItem?) {
        AudioController.get().run {
            onPrepare(musicInfo, musicInfos)
            onStart()
        }
        refreshMusicUi()
    }

    override fun getTypeEnum(): PlayTypeEnum {
        return PlayTypeEnum.MRC_READING_CLUB
    }

    override fun getKey(): String {
        return currentItem?.audio?.get_id() ?: ""
    }

    override fun getMusicName(): String {
        return currentItem?.name ?: ""
    }

    override fun getMusicName(musicInfo: MrcBookItem?): String {
        return musicInfo?.name ?: ""
    }

    override fun goToMusicPage() {
        MrcBookDetailActivity.start(this, musicInfo._id, "NRead", musicInfos.toPlayList())
    }

    override fun initTitleViewAndData() {
        EventBus.getDefault().register(this)
        // The screen's item and queue are rebuilt from whatever the controller currently holds,
        // not from intent extras.
        musicInfo = MusicConvertUtils.convert(AudioController.get().getMusicInfo())
        musicInfos = mutableListOf<MrcBookItem>().apply {
            AudioController.get().getMusicList().forEach {
                add(MusicConvertUtils.convert(it))
            }
        }

        mobileFlowDialog = MobileFlowNotifyDialog(this)

        refreshMusicUi()

        loadUserState()
    }

    /**
     * On success the notice starts visible and is hidden again for any other user type or a
     * missing one. The tag set in each case is later sent with the click event. Failures leave the
     * notice as it is.
     */
    private fun loadUserState() {
        RetrofitUtils.getDefaultApi().getReadingClubHomeTaskInfo()
                .compose(RxUtils.io_main())
                .subscribe(object : CommonObserver<BaseResponse<ReadingClubHomeStateBean>>() {
                    override fun onSuccess(b: BaseResponse<ReadingClubHomeStateBean>?) {
                        unpaidTxt.visibility = View.VISIBLE
                        b?.data?.userType?.run {
                            when (this) {
                                "unpaid" -> {
                                    unpaidTxt.text = "当前可试听 5 分钟，开通会员收听完整版 >"
                                    BuryDataManager.getInstance().eventUb(pageName, "NRShowInfo", "UserType", "UnPaid")
                                    unpaidTxt.tag = "UnPaid"
                                }
                                "experienceCard" -> {
                                    unpaidTxt.text = "当前可体验 ${b.data?.experienceDay} 天，开通会员畅听百本好书 >"
                                    BuryDataManager.getInstance().eventUb(pageName, "NRShowInfo", "UserType", "Try")
                                    unpaidTxt.tag = "Try"
                                }
                                else -> {
                                    unpaidTxt.visibility = View.GONE
                                }
                            }
                        } ?: run {
                            unpaidTxt.visibility = View.GONE
                        }
                        // The listener is set even when the notice is hidden. With no buttonInfo
                        // url, the jump receives an empty string.
                        unpaidTxt.setOnClickListener({
                            BuryDataManager.getInstance().eventUb(pageName, "ClickNRInfo", "UserType", unpaidTxt.tag?.toString() ?: "")
                            SchemeJumpUtil.dealSchemeJump(this@MrcBookMusicPlayActivity, b?.data?.buttonInfo?.url ?: "")
                        })
                    }

                    override fun onFail(error: ApiException?) {

                    }
                })
    }

    private fun refreshMusicUi() {
        // Returns early when the same item is already drawn, so repeated refreshes from play and
        // from events do not reload the cover.
        if (currentItem != null && currentItem == musicInfo) {
            return
        }

        tvEnTitle.visibility = View.GONE
        tvZhTitle.visibility = View.VISIBLE
        tvZhTitle.text = musicInfo.name
        loadColor("#f7f7f7")
        // Cover width is screen width minus 87dp, and height is that width divided by 0.75. On a
        // 1080px screen at density 3 this gives 1080 − 261 = 819 px wide and 1092 px tall.
        val coverSize = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(87f))
        val realCover = musicInfo.cover.removeCoverCrop()
        CylebexLog.d(TAG, "music cover is ${musicInfo.cover} real is $realCover")
        loadCover(realCover, coverSize, (coverSize / 0.75f).toInt())
        tvZhName.visibility = View.VISIBLE
        tvZhName.text = "幸福妈妈读书会"
        currentItem = musicInfo
        // Duration is a text value, shown directly and converted to milliseconds for the seek bar
        // maximum. Without audio the label reads 00:00 and the maximum is 0.
        tvTotalTime.text = currentItem?.audio?.duration ?: "00:00"
        sbProgress.max = currentItem?.audio?.duration?.toDurationTimeMillis() ?: 0
        CylebexLog.d(TAG, "=playTime=>${currentItem?.audio?.playTime} =realPlayTime is =>${currentItem?.audio?.realPlayTime} ")
        // Progress comes from the controller's real play time, not the item's stored playTime,
        // which is only logged.
        val realPlayTime = AudioController.get().getRealPlayTime(currentItem)
        sbProgress.progress = realPlayTime.toInt()
        tvCurrentTime.text = formatTime(realPlayTime)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Type 22 reloads the current track from the controller and redraws it. Type 23 shows the
        // mobile-data dialog with the event's buffering size. Other types are ignored.
        when (event.type) {
            22 -> {
                musicInfo = MusicConvertUtils.convert(AudioController.get().getMusicInfo())

                refreshMusicUi()

                notifyMusicInfo()
            }
            23 -> {
                mobileFlowDialog?.show(MobileFlowNotifyDialog.AudioNotifyListener(), event.targetBufferingSize)
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onStop() {
        // Unregistering while stopped means events posted in the meantime are not delivered to
        // this screen; onRestart restores the subscription.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    override fun onRestart() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onRestart()
    }

    override fun getPageName(): String {
        return "MrcBookMusicPlayActivity"
    }


}
