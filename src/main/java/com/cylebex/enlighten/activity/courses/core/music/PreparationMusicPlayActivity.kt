/*
 * Shows the playback screen for whatever track the shared AudioController is playing, converting
 * the controller's current track and queue into PreparationMusicInfo for the base class.
 * initTitleViewAndData registers with EventBus, and onDestroy unregisters. A type-22 event
 * re-reads the current track and redraws the screen, and a type-23 event opens the mobile-data
 * dialog with the event's buffering size. refreshMusicView skips all work while the last drawn
 * track still equals musicInfo, so the title, cover and lyrics are redrawn only when the track
 * changes. The companion's start can prepare and start a queue before opening the screen, which
 * then reads that state back from the controller.
 */
package com.cylebex.enlighten.activity.courses.core.music

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.MusicInfo
import com.cylebex.enlighten.bean.earlycore.PreparationMusicInfo
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo
import com.cylebex.enlighten.interfaces.OnLrcDownloadListener
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.DownloadManager
import com.cylebex.enlighten.util.isCurrentPlayMusic
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.MobileFlowNotifyDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PreparationMusicPlayActivity : BaseMusicPlayActivity<PreparationMusicInfo>() {

    /**
     * Last track drawn by refreshMusicView; it is null until the first refresh, so the first call
     * always draws.
     */
    private var currentMusicInfo: PreparationMusicInfo? = null

    /**
     * Built only on first access through mobileFlowNotifyDialog, so a screen that never receives a
     * type-23 event never creates the dialog.
     */
    private val mobileFlowNotifyDialogLazy = lazy {
        MobileFlowNotifyDialog(this@PreparationMusicPlayActivity)
    }

    override fun initTitleViewAndData() {
        EventBus.getDefault().register(this) //注册给事件总线
        //初始化数据
        musicInfo = AudioController.get().getMusicInfo().toPreparationMusicInfo()
        // Built in the controller's list order, with one converted entry for each item in
        // musicList.
        musicInfos = mutableListOf<PreparationMusicInfo>().apply {
            AudioController.get().musicList.forEach {
                add(it.toPreparationMusicInfo())
            }
        }
        //加载视图
        refreshMusicView()
    }

    val mobileFlowNotifyDialog: MobileFlowNotifyDialog
        get() = mobileFlowNotifyDialogLazy.value

    override fun getPageName() = ""

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            22 -> {
                // The redraw below returns early if the track is unchanged, but notifyMusicInfo
                // still runs every time.
                musicInfo = AudioController.get().getMusicInfo().toPreparationMusicInfo()
                refreshMusicView()
                // 发送播放信息到外部
                notifyMusicInfo()
            }
            23 -> {
                mobileFlowNotifyDialog.show(MobileFlowNotifyDialog.AudioNotifyListener(), event.targetBufferingSize)
            }
        }
    }

    override fun onReloadLrc() {
        // Same branch as downloadMusicLrc, except that the lyric view is reset to its default
        // before the download starts.
        if (!TextUtils.isEmpty(musicInfo.lyricUrl)) {
            mLrcViewFull.loadDefault()
            // 下载歌词文件
            DownloadManager.get().downloadLrc(toMusicInfo(), lrcDownloadListener)
        } else {
            mLrcViewFull.setLabel("暂无歌词")
            mLrcViewFull.loadLrc("")
        }
    }


    /**
     * Passes empty strings in the fifth and seventh slots, where the companion's MusicInfo
     * conversion passes coverSqur and lyricPath.
     */
    fun GlobalMusicInfo.toPreparationMusicInfo() = PreparationMusicInfo(key, mainTitle, cover, musicUrl, "", lyricUrl, "")

    /**
     * 刷新音乐播放的视图
     */
    fun refreshMusicView() {
        currentMusicInfo?.let {
            // The comparison uses ==, so a track equal to the last drawn one skips the redraw even
            // when it is a different object.
            if (it == musicInfo) return
        }
        //-------- 标题：中文、英文
        tvEnTitle.visibility = View.VISIBLE
        tvZhTitle.visibility = View.GONE
        tvEnTitle.text = musicInfo.name
        loadCover(musicInfo.cover, 0, 0)
        tvZhName.visibility = View.GONE
        mLrcViewFull.loadDefault()
        mLrcViewFull.loadLrc("")
        //-------- 歌词、下载
        downloadMusicLrc()
        // Recorded only after drawing and starting the lyric download, so an early return in a
        // later call repeats neither step.
        currentMusicInfo = musicInfo
    }

    /**
     * Copies only id, url, lyric path, lyric URL and name; the lyric listener later matches
     * results by that name.
     */
    fun toMusicInfo(): MusicInfo {
        return MusicInfo().also {
            it._id = musicInfo._id
            it.url = musicInfo.url
            it.lyricPath = musicInfo.lyricPath
            it.lyricUrl = musicInfo.lyricUrl
            it.name = musicInfo.name
        }
    }

    fun downloadMusicLrc() {
        // 下载歌词文件
        if (!TextUtils.isEmpty(musicInfo.lyricUrl)) {
            DownloadManager.get().downloadLrc(toMusicInfo(), lrcDownloadListener)
        } else {
            mLrcViewFull.setLabel("暂无歌词")
            mLrcViewFull.loadLrc("")
        }
    }

    private val lrcDownloadListener = object: OnLrcDownloadListener<MusicInfo>() {
        override fun loadFailed(t: MusicInfo?) {
            // A failure for a track that is no longer current is dropped; a result with a null
            // name never matches.
            if (t?.name != null && t.name == musicInfo.name) {
                mLrcViewFull.loadFailed()
            }
        }

        override fun setLrcPath(t: MusicInfo?, lrcPath: String?, update: Boolean) {
            // Loads the lyrics only if the names match and isLoadFailed is not set, so a late
            // download for an older track does not overwrite the current one.
            if (t?.name != null && t.name == musicInfo.name && !isLoadFailed) {
                loadLrc(lrcPath)
            }
        }
    }

    override fun getMusicName(musicInfo: PreparationMusicInfo): String {
        return musicInfo.name?:""
    }

    override fun getMusicName(): String {
        return musicInfo.name?:""
    }

    override fun getKey() = musicInfo._id?:""

    override fun getTypeEnum() = PlayTypeEnum.PREPARATION_MUSIC

    override fun isCurrentMusic(musicInfo: PreparationMusicInfo): Boolean {
        return musicInfo.isCurrentPlayMusic()
    }

    override fun play(musicInfo: PreparationMusicInfo) {
        // Queues the chosen track with playMusicList and starts playback; the redraw that follows
        // reads the musicInfo property, not this parameter.
        AudioController.get().onPrepare(musicInfo, playMusicList)
        AudioController.get().onStart()
        refreshMusicView()
    }

    override fun goToMusicPage() {

    }

    companion object {
        /**
         * Maps MusicInfo fields by position, including coverSqur and lyricPath.
         */
        fun MusicInfo.toPreparationMusicInfo() = PreparationMusicInfo(_id, name, cover, url, coverSqur, lyricUrl, lyricPath)

        @JvmStatic
        fun start(context: Context) {
            Intent(context, PreparationMusicPlayActivity::class.java).startActivitySafely(context)
        }

        @JvmStatic
        fun start(
            context: Context,
            musicInfo: MusicInfo,
            musicInfos: List<MusicInfo>
        ) {
            // Converts every entry in order, hands the converted track and list to the controller,
            // starts playback and only then opens the screen, whose initTitleViewAndData reads
            // them back.
            val list = ArrayList<PreparationMusicInfo>()
            for (info in musicInfos) {
                list.add(info.toPreparationMusicInfo())
            }
            AudioController.get()
                .onPrepare(
                    musicInfo.toPreparationMusicInfo(),
                    list
                )
            AudioController.get().onStart()
            start(context)
        }
    }
}
