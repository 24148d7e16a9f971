/*
 * Drives a player screen for album tracks. It takes the current track and queue from the shared
 * AudioController and asks a presenter for that track's album. It then refills the base class's
 * playable lists from the returned contents. Track changes arrive as EventBus messages and go
 * through refreshMusicInfoView, which redraws the title, cover, lyrics and favorite icon only when
 * the track differs from the one last drawn. The favorite button sends add or delete requests
 * through the presenter and ignores taps until a success or failure callback clears its flag.
 * Locked tracks open a paywall dialog instead of playing, and a guide bar offers the unlock flow
 * for unpaid or dated users.
 */
package com.cylebex.enlighten.activity.courses.tio.music

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import butterknife.OnClick
import com.cylebex.common.utils.IconFonts
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.paywall.MusicItem
import com.cylebex.enlighten.bean.paywall.TioAlbumItem
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.exoplayer2.MusicConvertUtils
import com.cylebex.enlighten.interfaces.OnLrcDownloadListener
import com.cylebex.enlighten.mvp.contract.TmMusicAlbumContract
import com.cylebex.enlighten.mvp.contract.TmMusicAlbumPresenter
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.DaoHelper
import com.cylebex.enlighten.util.DownloadManager
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.TioFavoriteDataManager
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.util.toMusicItem
import com.cylebex.enlighten.view.MobileFlowNotifyDialog
import com.cylebex.enlighten.view.paywall.OnPaywallLockDialogClickListener
import com.cylebex.enlighten.view.paywall.PaywallLockDialog
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TmMusicPlayActivity : BaseMusicPlayActivity<MusicItem>(), TmMusicAlbumContract.View {

    /**
     * Track last drawn by refreshMusicInfoView; it is compared with musicInfo to skip redundant
     * redraws, and its id is what favorite() adds or removes.
     */
    private var lastMusicInfo: MusicItem? = null
    /**
     * Set by favorite() before a request and cleared only in addFavoriteSuccess,
     * delFavoriteSuccess and operateFavoriteFail.
     */
    private var favoriteInProgress: Boolean = false

    private fun setUpTitleViews() {

    }

    override fun initData() {
        musicInfo = AudioController.get().musicInfo?.toMusicItem()
        musicInfos = mutableListOf<MusicItem>().apply {
            // Null list entries and entries whose toMusicItem gives null are skipped, so
            // musicInfos can be shorter than the player's list.
            AudioController.get().musicList.forEach { it?.let { it1 -> it1.toMusicItem()?.let { it2 -> add(it2) } } }
        }
        val albumId = musicInfo.albumId
        val albumType = musicInfo.albumType
        // The album request is sent only when id and type are both non-empty and the id is not the
        // literal "favorite"; otherwise getAlbumListSuccess is not triggered from here.
        if (!TextUtils.isEmpty(albumId)
                && !TextUtils.isEmpty(albumType)
                && !TextUtils.equals(albumId, "favorite")) {
            presenter.getTioAlbumMusicList(false, albumId!!, albumType!!)
        }
        refreshActivateGuide()
        super.initData()
    }

    override fun initTitleViewAndData() {
        // Matched by unregister in onDestroy; no message events reach onMessageEvent before this
        // runs.
        EventBus.getDefault().register(this)
        refreshMusicInfoView()
        setUpTitleViews()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Type 22 rereads the current track from AudioController and redraws, type 23 shows the
        // mobile-data dialog with the event's buffering size, and all other types are ignored.
        when (event.type) {
            22 -> {
                musicInfo = AudioController.get().musicInfo.toMusicItem()
                refreshMusicInfoView()
                notifyMusicInfo()
            }

            23 -> {
                mobileFlowNotifyDialog.show(MobileFlowNotifyDialog.AudioNotifyListener(), event.targetBufferingSize)
            }
            else -> {
            }
        }
    }

    /**
     * Created on the first type-23 event and then reused for later ones.
     */
    private val mobileFlowNotifyDialog: MobileFlowNotifyDialog by lazy {
        MobileFlowNotifyDialog(this)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are passed, so the screen takes all of its state from AudioController.
            startActivitySafely(Intent(context, TmMusicPlayActivity::class.java), context)
        }
    }

    /**
     * Releases the favorite guard and shows the checked icon in the highlight color.
     */
    override fun addFavoriteSuccess(commonMediaId: String) {
        favoriteInProgress = false
        ivFavorite.run {
            text = IconFonts.ICON_FAVORITE_CHECKED()
            setTextColor(Color.parseColor("#FA413C"))
        }
    }

    override fun delFavoriteSuccess(commonMediaId: String) {
        favoriteInProgress = false
        ivFavorite.run {
            text = IconFonts.ICON_FAVORITE()
            setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    /**
     * Only the guard is released; the icon keeps whatever state it had.
     */
    override fun operateFavoriteFail() {
        favoriteInProgress = false
    }

    @OnClick(R.id.iv_favorite)
    fun favorite() {
        if (favoriteInProgress) {
            return
        }
        favoriteInProgress = true
        // The stored favorite state of the last drawn track decides the direction: already a
        // favorite means delete, otherwise add. Each branch first logs a ClickLike event with
        // Status CancelLike or Like.
        lastMusicInfo?._id?.let {
            if (TioFavoriteDataManager.isFavorite("MUSIC", it)) {
                ArrayMap<String, Any?>().apply {
                    put("ContentType", contentType)
                    put("ContenteName", getMusicName())
                    put("ContentId", musicInfo?._id ?: "")
                    put("GuideType", "PaidArea")
                    put("Status", "CancelLike")
                    BuryDataManager.getInstance().eventUb("AudioPlayer", "ClickLike", this)
                }
                presenter.delFavorite("MUSIC", it)
            } else {
                ArrayMap<String, Any?>().apply {
                    put("ContentType", contentType)
                    put("ContenteName", getMusicName())
                    put("ContentId", musicInfo?._id ?: "")
                    put("GuideType", "PaidArea")
                    put("Status", "Like")
                    BuryDataManager.getInstance().eventUb("AudioPlayer", "ClickLike", this)
                }
                presenter.addFavorite("MUSIC", "", it)
            }
        }
    }

    override fun getAlbumListSuccess(isPlay: Boolean, tioAlbumItem: TioAlbumItem) {
        // Runs before the lists are appended to, so a repeated album result does not stack on an
        // earlier one.
        clearOrInit()
        val contents = tioAlbumItem.contents
        if (!contents.isNullOrEmpty()) {
            contents.forEach {
                // Each returned item takes the current track's album id and type.
                it.albumId = musicInfo.albumId
                it.albumType = musicInfo.albumType
            }
            vipMusicInfoList.addAll(contents)
            // Locked items enter vipMusicInfoList but not enablePlayMusicList. For example, 5
            // contents with 2 locked add 5 and 3 items respectively, while enablePlayMusicInfo
            // still receives all 5 converted items.
            enablePlayMusicList.addAll(contents.filterNot { it.isLock })
            contents.forEach {
                enablePlayMusicInfo.add(MusicConvertUtils.convert(it))
            }
            refreshGlobalMusicList()
        }
    }

    override fun isMusicLocked(musicInfo: MusicItem?): Boolean {
        // A null track counts as unlocked.
        return musicInfo?.isLock == true
    }

    override fun isVip(): Boolean {
        return musicInfo.isLock
    }

    override fun isVipMusic(): Boolean {
        return true
    }

    override fun play(musicInfo: MusicItem?) {
        // A locked track shows the paywall dialog, whose show, click and close callbacks each send
        // a bury event, and returns without touching the player.
        if (musicInfo?.isLock == true) {
            PaywallLockDialog(this, object : OnPaywallLockDialogClickListener {
                override fun onShowPaidAreaPop() {
                    bury("ShowPaidAreaPop", null)
                }

                override fun onClickPaidAreaPopButton() {
                    bury("ClickPaidAreaPopButton", null)
                }

                override fun onClosePaidAreaPop() {
                    bury("ClosePaidAreaPop", null)
                }
            }).show()
            return
        }
        // The track is prepared with playMusicList as its queue, then started, and the view
        // redraws afterwards.
        AudioController.get().onPrepare(musicInfo, playMusicList)
        AudioController.get().onStart()
        refreshMusicInfoView()
    }

    override fun getPageParams(): ArrayMap<String, Any?>? {
        // The map is filled on the first call and returned unchanged afterwards, so it keeps the
        // name and id of the track that was current at that time.
        if (pageParamsMap == null) {
            pageParamsMap = ArrayMap()
            pageParamsMap?.run {
                put("ContentType", contentType)
                put("ContenteName", getMusicName())
                put("ContentId", musicInfo._id)
            }
        }
        return pageParamsMap
    }

    override fun getMusicName(): String {
        return musicInfo?.name ?: ""
    }

    override fun getMusicName(musicInfo: MusicItem?): String {
        return musicInfo?.name ?: ""
    }

    override fun getTypeEnum(): PlayTypeEnum {
        return PlayTypeEnum.TIO_MUSIC_ALBUM
    }

    override fun goToMusicPage() {}

    override fun getKey(): String {
        // An empty string stands in when the track or its id is null.
        return musicInfo?._id ?: ""
    }

    override fun isCurrentMusic(musicInfo: MusicItem?): Boolean {
        // Tracks are matched by name rather than id, so two tracks with the same name both count
        // as current.
        return TextUtils.equals(musicInfo?.name, this.musicInfo?.name)
    }

    override fun onViewPagerSelected(position: Int) {
        // Page 0 reapplies the paid-status rule for the guide bar, and any other page hides the
        // bar.
        if (position == 0) {
            refreshActivateGuide()
        } else {
            clActivate.visibility = View.GONE
        }
    }

    /**
     * 拉起转化弹窗
     */
    override fun toShowActivateDialog() {
        // Returns silently when no presale URL is configured; otherwise it logs ClickTurnGuide and
        // hands the URL to the scheme router.
        val presaleUrl = MainApplication.getInstance().stringConfigBean?.tioInfo?.presaleUrl ?: return
        ArrayMap<String, Any?>().apply {
            put("ContentType", contentType)
            put("ContenteName", getMusicName())
            put("ContentId", musicInfo?._id ?: "")
            put("GuideType", "PaidArea")
            BuryDataManager.getInstance().eventUb("AudioPlayer", "ClickTurnGuide", this)
        }
        SchemeJumpUtil.dealSchemeJump(this, presaleUrl)
    }

    private fun refreshActivateGuide() {
        val activation = Preferences.getTioOnlineType()
        // Only the stored values "unpaid" and "dated" show the bar and log ShowTurnGuide. Any
        // other value, null included, hides it.
        if (TextUtils.equals("unpaid", activation)
                || TextUtils.equals("dated", activation)) {
            clActivate.visibility = View.VISIBLE
            ArrayMap<String, Any?>().apply {
                put("ContentType", contentType)
                put("ContenteName", getMusicName())
                put("ContentId", musicInfo?._id ?: "")
                put("GuideType", "PaidArea")
                BuryDataManager.getInstance().eventUb("AudioPlayer", "ShowTurnGuide", this)
            }
            tvActive.text = "解锁全部内容即可查看，立即解锁"
        } else {
            clActivate.visibility = View.GONE
        }
    }

    /**
     * 刷新播放曲目信息
     */
    private fun refreshMusicInfoView() {
        // The comparison uses MusicItem's equals; when it matches, nothing is redrawn, so repeated
        // type-22 events for the same track do no work.
        if (lastMusicInfo == null || lastMusicInfo != musicInfo) {
            tvEnTitle.visibility = View.VISIBLE
            tvZhTitle.visibility = View.GONE
            tvEnTitle.text = musicInfo.name
            loadCover(musicInfo.cover, 0, 0)
            tvZhName.visibility = View.GONE
            // The lyric view is reset to its default and cleared before any new lyrics can arrive.
            mLrcViewFull.loadDefault()
            mLrcViewFull.loadLrc("")

            // 重新判断歌词文件是否已经存在
            val localMusicInfo = DaoHelper.get().queryMusicInfoById(musicInfo._id)
            // A locally stored record's lyricPath is copied onto musicInfo before the download
            // decision, so the downloader sees an existing file path.
            if (localMusicInfo != null) {
                musicInfo.lyricPath = localMusicInfo.lyricPath
            }
            if (!TextUtils.isEmpty(musicInfo.lyricUrl)) {
                // The result comes back through onLrcDownloadListener, not as a return value.
                DownloadManager.get().downloadLrc(musicInfo, onLrcDownloadListener)
            } else {
                mLrcViewFull.setLabel("暂无歌词")
                mLrcViewFull.loadLrc("")
            }
            // Updated before the favorite icon is set; favorite() later reads its id.
            lastMusicInfo = musicInfo
            musicInfo?._id?.let {
                val isFavorite = TioFavoriteDataManager.isFavorite("MUSIC", it)
                ivFavorite.run {
                    text = if (isFavorite) IconFonts.ICON_FAVORITE_CHECKED() else IconFonts.ICON_FAVORITE()
                    setTextColor(if (isFavorite) Color.parseColor("#FA413C") else Color.parseColor("#FFFFFF"))
                }
            }
        }
    }

    /**
     * 歌词下载监听
     */
    private val onLrcDownloadListener by lazy {
        object : OnLrcDownloadListener<MusicItem?>() {

            override fun setLrcPath(info: MusicItem?, lrcPath: String, update: Boolean) {
                // A path is applied only while the info's name still matches the current track and
                // isLoadFailed is false, so a late download for a previous track is dropped.
                if (info?.name != null && info.name == musicInfo.name && !isLoadFailed) {
                    loadLrc(lrcPath)
                }
            }

            override fun loadFailed(info: MusicItem?) {
                // Failures are likewise shown only for the current track's name.
                if (info?.name != null && info.name == musicInfo.name) {
                    mLrcViewFull.loadFailed()
                }
            }
        }
    }

    override fun onReloadLrc() {
        // With a lyric URL the view goes back to its default state; without one it shows the
        // no-lyrics label and empty lyrics, as refreshMusicInfoView does.
        if (!TextUtils.isEmpty(musicInfo.lyricUrl)) {
            mLrcViewFull.loadDefault()
        } else {
            mLrcViewFull.setLabel("暂无歌词")
            mLrcViewFull.loadLrc("")
        }
    }

    private val presenter: TmMusicAlbumPresenter by lazy {
        // Created and attached to this activity on first use, which is either initData's album
        // request or a favorite tap.
        TmMusicAlbumPresenter().apply { attachView(this@TmMusicPlayActivity) }
    }

}
