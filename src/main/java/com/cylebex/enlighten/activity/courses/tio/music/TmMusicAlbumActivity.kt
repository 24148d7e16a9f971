/*
 * Drives a music album library screen. onCreate registers with EventBus, wires a RecyclerView to a
 * multi-type adapter and asks the presenter for the home data. getAlbumHomeMusicSuccess then
 * flattens the response into title headers, one EN layout row, standalone CN and CM album rows and
 * a trailing spacer. A play tap either reuses tracks held in albumCache or asks the presenter for
 * them, and getAlbumListSuccess caches the result and starts playback. Playback events arriving
 * over EventBus call updatePlayState, which flags the album now playing and refreshes only rows
 * whose flag changed.
 */
package com.cylebex.enlighten.activity.courses.tio.music

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.paywall.MusicItem
import com.cylebex.enlighten.bean.paywall.TioAlbumItem
import com.cylebex.enlighten.bean.paywall.TioAlbumLayoutBean
import com.cylebex.enlighten.bean.paywall.TioAlbumTitleBean
import com.cylebex.enlighten.bean.paywall.TioMusicAlbumHome
import com.cylebex.enlighten.bean.store.HolderItemBean
import com.cylebex.enlighten.databinding.ActivityTioMusicAlbumBinding
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo
import com.cylebex.enlighten.itemview.HolderItemViewBinder
import com.cylebex.enlighten.itemview.paywall.OnTmMusicItemClickListener
import com.cylebex.enlighten.itemview.paywall.TmMusicAlbumBinder
import com.cylebex.enlighten.itemview.paywall.TmMusicAlbumItem2Binder
import com.cylebex.enlighten.itemview.paywall.TmMusicTitleItemBinder
import com.cylebex.enlighten.mvp.contract.TmMusicAlbumContract
import com.cylebex.enlighten.mvp.contract.TmMusicAlbumPresenter
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.AppUtils
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.util.toMusicItem
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.view.MobileFlowNotifyDialog
import com.cylebex.enlighten.view.paywall.OnPaywallLockDialogClickListener
import com.cylebex.enlighten.view.paywall.PaywallLockDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Presenter results arrive through the contract's View methods, and album taps arrive through the
 * click listener handed to the layout and item binders.
 */
class TmMusicAlbumActivity : BaseActivity(), TmMusicAlbumContract.View,
    OnTmMusicItemClickListener {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The intent carries no extras because the screen loads all of its data itself.
            val intent = Intent(context, TmMusicAlbumActivity::class.java)
            intent.startActivitySafely(context)
        }

    }

    private lateinit var binding: ActivityTioMusicAlbumBinding

    /**
     * The dialog is built on first use, which happens only when an event of type 23 arrives.
     */
    private val mobileFlowNotifyDialog: MobileFlowNotifyDialog by lazy {
        MobileFlowNotifyDialog(this)
    }

    /**
     * The view is attached the first time the presenter is touched, and that happens through the
     * getTioAlbumMusicHome call in onCreate.
     */
    private val presenter: TmMusicAlbumPresenter by lazy {
        val instance =
            TmMusicAlbumPresenter()
        instance.attachView(this)
        instance
    }

    /**
     * Each item class in the page list needs its own binder here. The layout binder and the album
     * item binder also receive this activity, so their clicks reach onItemClick and
     * onItemClickPlay.
     */
    private val pageAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(TioAlbumTitleBean::class.java, TmMusicTitleItemBinder())
            register(TioAlbumLayoutBean::class.java, TmMusicAlbumBinder(this@TmMusicAlbumActivity))
            register(TioAlbumItem::class.java, TmMusicAlbumItem2Binder(this@TmMusicAlbumActivity))
            register(HolderItemBean::class.java, HolderItemViewBinder())

        }
    }
    /**
     * The key is the album _id followed by its type, so id "12" with type "CN" becomes "12CN".
     * Only getAlbumListSuccess writes to it, while playAlbum and onItemClickPlay read from it.
     */
    private val albumCache: MutableMap<String, TioAlbumItem> = ArrayMap()

    /**
     * A null player state returns early and leaves the existing flags as they are.
     */
    private fun updatePlayState(currentGlobalMusicInfo: GlobalMusicInfo?, isPlay: Boolean) {
        currentGlobalMusicInfo ?: return
        var notifyChange = false
        // The EN layout row holds several albums, so it is refreshed once if any nested album
        // changed. Each standalone album row is refreshed on its own. When album A was flagged and
        // album B now plays, both flags flip and both rows are notified.
        pageAdapter.items.forEachIndexed { index, any ->
            if (any is TioAlbumLayoutBean) {
                any.list.forEach {
                    if (!it.isPlay && it.isItemPlaying(currentGlobalMusicInfo, isPlay)) {
                        it.isPlay = true
                        if (!notifyChange) {
                            notifyChange = true
                        }
                    } else if (it.isPlay && !it.isItemPlaying(currentGlobalMusicInfo, isPlay)) {
                        it.isPlay = false
                        if (!notifyChange) {
                            notifyChange = true
                        }
                    }
                }
                if (notifyChange) {
                    pageAdapter.notifyItemChanged(index)
                    // The reset keeps one layout row's changes from triggering a refresh of a
                    // later layout row.
                    notifyChange = false
                }
            }
            if (any is TioAlbumItem) {
                if (!any.isPlay && any.isItemPlaying(currentGlobalMusicInfo, isPlay)) {
                    any.isPlay = true
                    pageAdapter.notifyItemChanged(index)
                } else if (any.isPlay && !any.isItemPlaying(currentGlobalMusicInfo, isPlay)) {
                    any.isPlay = false
                    pageAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getAlbumHomeMusicSuccess(tioMusicAlbumHome: TioMusicAlbumHome) {
        // Rows are added in this order: EN title and layout row, CN title and albums, CM title and
        // albums, then the spacer. A section with an empty list adds nothing.
        val list = ArrayList<Any>()
        val musicInfo = AudioController.get().musicInfo
        // The player counts as playing whenever it is not paused.
        val isPlay = !AudioController.get().isPause()
        if (tioMusicAlbumHome.en.isNotEmpty()) {
            // The type has to be set before the play check, because isItemPlaying compares the
            // track's album type against this field.
            tioMusicAlbumHome.en.forEach { it.type = "EN" }
            list.add(TioAlbumTitleBean("英文儿歌"))
            val tioAlbumLayoutBean =
                TioAlbumLayoutBean("EN", tioMusicAlbumHome.en)
            tioAlbumLayoutBean.list.forEach {
                // When the player has nothing loaded, every flag is cleared.
                if (musicInfo == null) {
                    it.isPlay = false
                } else {
                    // Together these two branches simply set isPlay to the result of
                    // isItemPlaying.
                    if (!it.isPlay && it.isItemPlaying(musicInfo, isPlay)) {
                        it.isPlay = true
                    } else if (it.isPlay && !it.isItemPlaying(musicInfo, isPlay)) {
                        it.isPlay = false
                    }
                }
            }
            list.add(tioAlbumLayoutBean)
        }
        if (tioMusicAlbumHome.cn.isNotEmpty()) {
            tioMusicAlbumHome.cn.forEach { it.type = "CN" }
            list.add(TioAlbumTitleBean("中文儿歌"))
            tioMusicAlbumHome.cn.forEach {
                if (musicInfo == null) {
                    it.isPlay = false
                } else {
                    if (!it.isPlay && it.isItemPlaying(musicInfo, isPlay)) {
                        it.isPlay = true
                    } else if (it.isPlay && !it.isItemPlaying(musicInfo, isPlay)) {
                        it.isPlay = false
                    }
                }
            }
            list.addAll(tioMusicAlbumHome.cn)
        }

        if (tioMusicAlbumHome.cm.isNotEmpty()) {
            // The CM albums are tagged in a separate pass, but the outcome matches the other
            // sections.
            tioMusicAlbumHome.cm.forEach {
                it.type = "CM"
            }
            tioMusicAlbumHome.cm.forEach {
                if (musicInfo == null) {
                    it.isPlay = false
                } else {
                    if (!it.isPlay && it.isItemPlaying(musicInfo, isPlay)) {
                        it.isPlay = true
                    } else if (it.isPlay && !it.isItemPlaying(musicInfo, isPlay)) {
                        it.isPlay = false
                    }
                }
            }
            list.add(TioAlbumTitleBean("古典乐"))
            list.addAll(tioMusicAlbumHome.cm)
        }
        // The spacer is 28dp tall and as wide as the screen, and it is always the last row.
        list.add(HolderItemBean(ScreenUtils.dp2px(28f), ScreenUtils.getScreenWidth()))
        pageAdapter.items = list
        // A full refresh is needed because the whole item list has just been replaced.
        pageAdapter.notifyDataSetChanged()
    }

    override fun getAlbumListSuccess(isPlay: Boolean, item: TioAlbumItem) {
        // Each track is stamped with its album's type and id. After playback starts, toMusicItem
        // on the global info can then be matched back to this album by isItemPlaying.
        item.contents.forEach {
            it.albumType = item.type
            it.albumId = item._id
        }
        albumCache["${item._id}${item.type}"] = item
        // Playback starts only when the request came from a play tap. onItemClickPlay passes true
        // for this flag.
        if (isPlay) {
            playAlbum(item)
        }
    }

    /**
     * This returns true only when the player source is TIO_MUSIC_ALBUM, the current track's album
     * type and id equal this album's, and isPlay is true. TextUtils.equals treats two nulls as
     * equal.
     */
    private fun TioAlbumItem.isItemPlaying(
        currentGlobalMusicInfo: GlobalMusicInfo,
        isPlay: Boolean
    ): Boolean {
        if (currentGlobalMusicInfo.typeEnum == PlayTypeEnum.TIO_MUSIC_ALBUM) {
            val musicItem = currentGlobalMusicInfo.toMusicItem()
            if (TextUtils.equals(musicItem?.albumType, this.type) &&
                TextUtils.equals(musicItem?.albumId, this._id) &&
                isPlay
            ) {
                return true
            }
        }
        return false
    }

    private fun playAlbum(item: TioAlbumItem) {
        // The tracks come from the cache rather than from the argument, so an album not yet
        // fetched shows the toast.
        val tioAlbumItem = albumCache["${item._id}${item.type}"]
        val contents = tioAlbumItem?.contents
        if (contents.isNullOrEmpty()) {
            ToastUtils.showCustomShortMessage("暂无可播放内容")
            return
        }
        val list = ArrayList<MusicItem>()
        // Locked tracks are skipped. If every track is locked, the paywall dialog opens instead,
        // and it reports its show, close and button events.
        contents.forEach {
            if (!it.isLock) {
                list.add(it)
            }
        }
        if (list.isEmpty()) {
            PaywallLockDialog(this, object : OnPaywallLockDialogClickListener {
                override fun onClosePaidAreaPop() {
                    bury("ClosePaidAreaPop", null)
                }

                override fun onShowPaidAreaPop() {
                    bury("ShowPaidAreaPop", null)
                }

                override fun onClickPaidAreaPopButton() {
                    bury("ClickPaidAreaPopButton", null)
                }

            }).show()
        } else {
            // Playback needs the float window permission. When it is granted, the application view
            // is created first, and then the controller is prepared with the first unlocked track
            // and the whole unlocked list before it starts.
            if (AppUtils.getInstance().checkFloatWindowPermission()) {
                (application as MainApplication).createView()
                AudioController.get().onPrepare(list[0], list)
                AudioController.get().onStart()
            } else {
                showFloatWindowPermissionDialog()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTioMusicAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.initSystemBar(binding.clTitle)

        binding.run {
            recyclerview.adapter = pageAdapter
            recyclerview.layoutManager = LinearLayoutManager(recyclerview.context)
        }
        // This is the first access to the lazy presenter, so it also attaches this view.
        presenter.getTioAlbumMusicHome()

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getPageName(): String = "PaidAreaLibrary"

    /**
     * Opens the detail screen with the album's id, type, name and cover, after logging the album
     * name.
     */
    override fun onItemClick(item: TioAlbumItem) {
        // 跳转至详情
        bury("ClickAlbum", "AlbumName", item.name)
        TmMusicAlbumDetailActivity.start(
            this,
            item._id,
            item.type,
            item.name,
            item.cover
        )
    }

    override fun onItemClickPlay(item: TioAlbumItem) {
        bury("ClickPlay", "AlbumName", item.name)
        // An album cached with empty contents does nothing. An album not yet cached is fetched
        // with the play flag set to true.
        val containsKey = albumCache.containsKey("${item._id}${item.type}")
        if (containsKey) {
            val tioAlbumItem = albumCache["${item._id}${item.type}"]
            if (!tioAlbumItem?.contents.isNullOrEmpty()) {
                playAlbum(item)
            }
        } else {
            presenter.getTioAlbumMusicList(true, item._id, item.type)
        }
    }

    /**
     * Events 13, 16, 22 and 23 read the play state from the controller, while 66666 takes it from
     * the event's playWhenReady. Event 23 also shows the mobile flow dialog, and every other type
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            13,
            16,
            22 -> {
                updatePlayState(
                    AudioController.get().musicInfo,
                    !AudioController.get().isPause()
                )
            }
            66666 -> updatePlayState(
                AudioController.get().musicInfo,
                event.playWhenReady
            )
            23 -> {
                mobileFlowNotifyDialog.show(
                    MobileFlowNotifyDialog.AudioNotifyListener(),
                    ""
                )
                updatePlayState(
                    AudioController.get().musicInfo,
                    !AudioController.get().isPause()
                )
            }
            else -> {
            }
        }
    }


}
