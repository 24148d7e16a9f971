/*
 * Shows one album's items in a three-column grid and starts playback when an item is tapped. On
 * creation it reads the album id from the intent and, if the id is non-empty, asks the lazily
 * created presenter to load the album. The success callback tags every item with the album id,
 * play type and show type, records favorite flags, then stores the album and fills the adapter. A
 * tap checks float-window permission, builds a playlist from the stored album, starts the shared
 * AudioController and opens the player screen. The activity is registered on EventBus from
 * creation to destruction, and an event of type 23 opens the mobile-data notice dialog.
 */
package com.cylebex.enlighten.activity.content.music.whitenoisy

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.activity.content.NewMusicPlayActivity
import com.cylebex.enlighten.album.GridSpacingItemDecoration
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.MusicInfo
import com.cylebex.enlighten.bean.gallery.Album
import com.cylebex.enlighten.bean.gallery.AlbumItem
import com.cylebex.enlighten.bean.gallery.ChildrenHomeBean
import com.cylebex.enlighten.databinding.ActivityWhiteNoisyMusicBinding
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.itemview.OnWhiteNoisyItemClickListener
import com.cylebex.enlighten.itemview.WhiteNoisyItemBinder
import com.cylebex.enlighten.mvp.contract.MusicAlbumDetailContract
import com.cylebex.enlighten.mvp.contract.MusicAlbumDetailPresenter
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.AppUtils
import com.cylebex.enlighten.util.haveVipCard
import com.cylebex.enlighten.view.MobileFlowNotifyDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WhiteNoisyMusicActivity : BaseActivity(), MusicAlbumDetailContract.View {

    private lateinit var binding: ActivityWhiteNoisyMusicBinding

    /**
     * The presenter is only built, and this activity attached as its view, on the first read of
     * presenter.
     */
    private val presenterLazy = lazy {
        MusicAlbumDetailPresenter().apply { attachView(this@WhiteNoisyMusicActivity) }
    }
    private val mobileFlowDialogLazy = lazy { MobileFlowNotifyDialog(this) }

    private var albumType: String = "album_type_children_home"
    private var albumId: String? = null
    private var album: Album? = null

    /**
     * The binder's click callback calls back into playAlbumItem, so taps reach this activity's
     * playback logic.
     */
    private var adapter = MultiTypeAdapter().apply {
        register(
            AlbumItem::class.java,
            WhiteNoisyItemBinder(object : OnWhiteNoisyItemClickListener {
                override fun onItemClick(item: AlbumItem) {
                    playAlbumItem(item)
                }
            }))
    }

    fun initData() {
        intent.apply {
            albumType = getStringExtra("extra_album_type") ?: albumType
            // If the extra is absent, albumId stays null and onCreate sends no load request.
            albumId = getStringExtra("extra_album_id")
        }
    }

    fun playAlbumItem(albumItem: AlbumItem) {
        // Without float-window permission, nothing is played and only the permission dialog is
        // shown.
        if (AppUtils.getInstance().checkFloatWindowPermission()) {
            (application as MainApplication).createView()
            // If no album has loaded yet, the playlist stays empty but the tapped item is still
            // prepared and started.
            val musicList = ArrayList<MusicInfo>()
            // Locked items are left out of the playlist when the user holds a VIP card
            album?.album?.forEach {
                if (!(haveVipCard() && it.isLock)) {
                    musicList.add(it.toMusicInfo(albumItem.albumId))
                }
            }
            // The tapped item becomes the current track, using the albumId that
            // getMusicAlbumListByIdSuccess set on every item.
            val info = albumItem.toMusicInfo(albumItem.albumId, 6)
            AudioController.get().onPrepare(info, musicList)
            AudioController.get().onStart()
            NewMusicPlayActivity.start(this)
        } else {
            showFloatWindowPermissionDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWhiteNoisyMusicBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        // Must run before the albumId check below, which relies on the intent extras it reads.
        initData()
        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.StatusBarMode(this, true)
        SystemUtils.initSystemBar(binding.clTitle)
        binding.recyclerview.apply {
            layoutManager = GridLayoutManager(this@WhiteNoisyMusicActivity, 3)
            addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dp2px(11f), ScreenUtils.dp2px(20f), false))
            adapter = this@WhiteNoisyMusicActivity.adapter
        }
        binding.iftvBack.setOnClickListener(this::onBackClick)
        // A null or empty id skips the request, leaving the grid empty.
        albumId?.apply {
            if (!TextUtils.isEmpty(this)) {
                presenter.getMusicAlbumListById(
                    this,
                    6
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate so that events stop arriving after destruction.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, which showing the dialog needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.type == 23) {
            mobileFlowNotifyDialog.show(MobileFlowNotifyDialog.AudioNotifyListener(), "")
        }
    }

    /**
     * Forwards to the default handling; the story-album result is not used by this screen.
     */
    override fun getStoryAlbumListByIdSuccess(id: String, album: Album?) {
        super.getStoryAlbumListByIdSuccess(id, album)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    val mobileFlowNotifyDialog: MobileFlowNotifyDialog
        get() = mobileFlowDialogLazy.value

    val presenter: MusicAlbumDetailPresenter
        get() = presenterLazy.value

    @SuppressLint("NotifyDataSetChanged")
    override fun getMusicAlbumListByIdSuccess(id: String, album: Album?, showType: Int?) {
        loadPageParam("AlbumName", album?.name ?: "")
        loadPageParam("AlbumType", "WhiteNoise")
        album?.album?.forEach { item ->
            item.isFavorite?.let {
                // Favorite flags go into the app-wide map keyed by item _id; items with a null
                // flag leave the map unchanged.
                MainApplication.getInstance().musicFavoriteMap[item._id] = it
            }
            item.albumId = id
            item._music_type = PlayTypeEnum.MUSIC_INFO.name
            item.showType = 6
        }
        // The album is stored even when it is null; playAlbumItem reads this field to build its
        // playlist.
        this.album = album
        this.album?.album?.let {
            adapter.items = it
            // A full refresh is used because the whole item list is replaced.
            adapter.notifyDataSetChanged()
        }
    }

    override fun getChildrenHomeSuccess(bean: ChildrenHomeBean?) {
        super.getChildrenHomeSuccess(bean)
    }

    override fun getFavoriteAlbumListSuccess(list: List<AlbumItem>?) {
        super.getFavoriteAlbumListSuccess(list)
    }

    /**
     * This screen reports an empty page name.
     */
    override fun getPageName() = ""
}
