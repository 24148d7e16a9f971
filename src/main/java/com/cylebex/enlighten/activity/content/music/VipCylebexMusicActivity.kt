/*
 * Builds and runs the VIP music hall screen, a single list whose item types are rendered by the
 * view binders registered in recyclerAdapter. requestPageData asks VipMusicPresenter for the page;
 * the refreshPage callback caches each section's album tracks through putMap and then shows the
 * items. Play clicks check that cache with contains and play at once; on a miss,
 * MusicAlbumDetailPresenter fetches the album, and getMusicAlbumListByIdSuccess tags, caches and
 * plays it. Detail clicks open NewMusicListActivity or MusicCenterWeekActivity. Each click also
 * records an analytics event through bury.
 */
package com.cylebex.enlighten.activity.content.music

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.ArrayMap

import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.content.BaseVipCylebexActivity
import com.cylebex.enlighten.activity.content.music.album.NewMusicListActivity
import com.cylebex.enlighten.activity.content.music.centerweek.MusicCenterWeekActivity
import com.cylebex.enlighten.adapter.OnBannerBuryListener
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.gallery.Album
import com.cylebex.enlighten.bean.gallery.AlbumItem
import com.cylebex.enlighten.bean.gallery.Big
import com.cylebex.enlighten.bean.gallery.CategoryInfo
import com.cylebex.enlighten.bean.gallery.MusicGalleryPageInfo
import com.cylebex.enlighten.bean.gallery.Small
import com.cylebex.enlighten.bean.store.HolderItemBean
import com.cylebex.enlighten.bean.vip.BannerLayoutBean
import com.cylebex.enlighten.bean.vip.BigBean
import com.cylebex.enlighten.bean.vip.CenterWeekBean
import com.cylebex.enlighten.bean.vip.ChildrenBean
import com.cylebex.enlighten.bean.vip.HelloBean
import com.cylebex.enlighten.bean.vip.TitleBean
import com.cylebex.enlighten.bean.vip.WhiteNoisyBean
import com.cylebex.enlighten.itemview.BannerLayoutViewBinder
import com.cylebex.enlighten.itemview.BigViewBinder
import com.cylebex.enlighten.itemview.CenterWeekMusicLayoutViewBinder
import com.cylebex.enlighten.itemview.ChildrenLayoutViewBinder
import com.cylebex.enlighten.itemview.CommonAlbumItemViewBinder
import com.cylebex.enlighten.itemview.CommonMusicItemViewBinder
import com.cylebex.enlighten.itemview.HelloViewBinder
import com.cylebex.enlighten.itemview.HolderItemViewBinder
import com.cylebex.enlighten.itemview.OnBigAlbumClickListener
import com.cylebex.enlighten.itemview.OnCommonMusicItemClickListener
import com.cylebex.enlighten.itemview.OnMusicHomeItemViewClickListener
import com.cylebex.enlighten.itemview.OnSmallAlbumClickListener
import com.cylebex.enlighten.itemview.gallery.TitleViewBinder
import com.cylebex.enlighten.itemview.WhiteNoisyLayoutViewBinder
import com.cylebex.enlighten.mvp.contract.MusicAlbumDetailContract
import com.cylebex.enlighten.mvp.contract.MusicAlbumDetailPresenter
import com.cylebex.enlighten.mvp.contract.VipMusicContract
import com.cylebex.enlighten.mvp.contract.VipMusicPresenter
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.isAppVipLock
import com.cylebex.enlighten.util.startActivitySafely

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipCylebexMusicActivity : BaseVipCylebexActivity(), VipMusicContract.View, MusicAlbumDetailContract.View, OnCommonMusicItemClickListener,
    OnMusicHomeItemViewClickListener, OnBigAlbumClickListener, OnSmallAlbumClickListener {

    /**
     * Three separate CommonMusicItemViewBinder instances are kept. Each one is its own EventBus
     * subscriber in registerEvents, so events reach each binder on its own.
     */
    private val bigMusicItemBinder by lazy { CommonMusicItemViewBinder(this) }
    private val childrenMusicItemBinder by lazy { CommonMusicItemViewBinder(this) }
    private val noisyMusicItemBinder by lazy { CommonMusicItemViewBinder(this) }
    /**
     * bigViewBinder and centerWeekAlbumBinder get the same commonAlbumItemBinder, which is also
     * the adapter's binder for Small, so one instance serves all three. It is declared after
     * bigViewBinder, and that works because lazy delays its creation until first access.
     */
    private val bigViewBinder by lazy { BigViewBinder(this, this, commonAlbumItemBinder) }
    private val commonAlbumItemBinder by lazy { CommonAlbumItemViewBinder(this) }
    private val centerWeekAlbumBinder by lazy { CenterWeekMusicLayoutViewBinder(this, commonAlbumItemBinder) }

    override val titleName get() = "早教音乐"

    /**
     * Maps each bean class to the binder that draws it. Items passed to refreshList must be of a
     * registered class, because an unregistered class has no binder to render it.
     */
    override val recyclerAdapter: MultiTypeAdapter by lazy {
        val multiTypeAdapter = MultiTypeAdapter()
        multiTypeAdapter.register(HolderItemBean::class.java, HolderItemViewBinder())
        multiTypeAdapter.register(BannerLayoutBean::class.java, BannerLayoutViewBinder(object : OnBannerBuryListener<CommonBannerInfo> {
            override fun buryOnDisplay(displayUrls: MutableList<String>?) {
                val buryMap = ArrayMap<String, Any>()
                // The stored value is the URL list itself, or an empty string when the list is
                // null.
                buryMap["Url"] = displayUrls ?: ""
                bury("DisplayBanner", buryMap)
            }

            override fun buryOnClick(commonBannerInfo: CommonBannerInfo?, position: Int) {
                val buryMap = ArrayMap<String, Any>()
                // A null banner or a null URL both log an empty string.
                buryMap["Url"] = commonBannerInfo?.url ?: ""
                bury("ClickBanner", buryMap)
            }
        }))
        multiTypeAdapter.register(ChildrenBean::class.java, ChildrenLayoutViewBinder(this, childrenMusicItemBinder))
        multiTypeAdapter.register(WhiteNoisyBean::class.java, WhiteNoisyLayoutViewBinder(this, noisyMusicItemBinder))
        multiTypeAdapter.register(HelloBean::class.java, HelloViewBinder(this))
        multiTypeAdapter.register(CenterWeekBean::class.java, centerWeekAlbumBinder)
        multiTypeAdapter.register(BigBean::class.java, bigViewBinder)
        multiTypeAdapter.register(Small::class.java, commonAlbumItemBinder)
        multiTypeAdapter.register(TitleBean::class.java, TitleViewBinder())
        multiTypeAdapter
    }

    override val backTopRes get() = R.drawable.img_cylebex_music

    /**
     * Created on first access, which is the first requestPageData call. The view is attached
     * before the presenter is returned, so it can report back from its first request.
     */
    private val vipMusicPresenter by lazy {
        val vipMusicPresenter = VipMusicPresenter()
        vipMusicPresenter.attachView(this)
        vipMusicPresenter
    }

    /**
     * Only created the first time a clicked album is not already in the cache.
     */
    private val musicDetailPresenter by lazy {
        val musicAlbumDetailPresenter = MusicAlbumDetailPresenter()
        musicAlbumDetailPresenter.attachView(this)
        musicAlbumDetailPresenter
    }

    override fun getPageName() = "MusicHall"

    companion object {
        @JvmStatic
        fun start(context: Context) {
            Intent(context, VipCylebexMusicActivity::class.java).startActivitySafely(context)
        }
    }

    /**
     * Must stay paired with unregisterEvents. A binder added here but not there stays subscribed
     * to the default EventBus after the screen stops listening.
     */
    override fun registerEvents() {
        EventBus.getDefault().register(bigMusicItemBinder)
        EventBus.getDefault().register(childrenMusicItemBinder)
        EventBus.getDefault().register(noisyMusicItemBinder)
        EventBus.getDefault().register(centerWeekAlbumBinder)
        EventBus.getDefault().register(bigViewBinder)
        EventBus.getDefault().register(this)
    }

    override fun unregisterEvents() {
        EventBus.getDefault().unregister(bigMusicItemBinder)
        EventBus.getDefault().unregister(childrenMusicItemBinder)
        EventBus.getDefault().unregister(noisyMusicItemBinder)
        EventBus.getDefault().unregister(centerWeekAlbumBinder)
        EventBus.getDefault().unregister(bigViewBinder)
        EventBus.getDefault().unregister(this)
    }

    override fun showFav() = true

    override fun requestPageData() {
        vipMusicPresenter.getPageData()
    }

    /**
     * Runs before refreshList so that every album on screen is cached by the time it can be
     * clicked. Children and white-noise tracks are cached under their section ids unchanged.
     */
    override fun refreshPage(items: List<Any>, pageInfo: MusicGalleryPageInfo) {
        // Cache the albums of the page so they can be played without another request
        putMap(pageInfo.musicInfo.children._id, pageInfo.musicInfo.children.album)
        putMap(pageInfo.musicInfo.whiteNoise._id, pageInfo.musicInfo.whiteNoise.album)
        for (categoryInfo: CategoryInfo in pageInfo.musicInfo.categories) {
            // Each track in a big block is stamped with the block's id and name and the category's
            // showType before caching. Playback from the cache then knows the album and show type
            // without another request.
            for (bigInfo: Big in categoryInfo.bigs) {
                for (album: AlbumItem in bigInfo.album) {
                    album.albumId = bigInfo._id
                    album.showType = categoryInfo.showType
                    album.albumName = bigInfo.name
                }
                putMap(bigInfo._id, bigInfo.album)
            }
        }
        refreshList(items)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        dealWithMessageEvent(event)
    }

    /**
     * Success callback of getMusicAlbumListById. The id and showType are the values the click
     * handler passed in. A null album does nothing, so no playback starts.
     */
    override fun getMusicAlbumListByIdSuccess(id: String, album: Album?, showType: Int?) {
        album?.let {
            // When the track list is null, no items are tagged, but putMap and play still run for
            // this id.
            if (it.album != null) {
                for (audioItem in it.album!!) {
                    audioItem.albumId = id
                    audioItem.albumName = album.name
                    audioItem.showType = showType
                    // Marks every fetched track as a plain music item for the player.
                    audioItem._music_type = PlayTypeEnum.MUSIC_INFO.name
                }
            }
            putMap(id, album.album)
            play(id, showType)
        }
    }

    override fun onSmallAlbumClickPlay(small: Small) {
        // Show type 9 marks a center-week album
        if (small.showType == null || small.showType != 9) {
            // Regular albums log ClickMusicAlbum with the lock status. Center-week albums log
            // ClickCenterMusic without it.
            val map = ArrayMap<String, Any>()
            map["Status"] = if (isAppVipLock()) "Lock" else "Unlock"
            map["Position"] = "Play"
            map["AlbumName"] = small.name
            map["Classification"] = small.classification ?: ""
            bury("ClickMusicAlbum", map)
        } else {
            val map = ArrayMap<String, Any>()
            map["AlbumName"] = small.name
            map["Position"] = "Play"
            map["Classification"] = small.classification ?: ""
            bury("ClickCenterMusic", map)
        }
        // On a cache hit the album plays with no network call. On a miss with a non-empty id it is
        // fetched and played later by getMusicAlbumListByIdSuccess. A miss with an empty id only
        // logs the event.
        if (contains(small._id))
            play(small._id, small.showType)
        else if (!TextUtils.isEmpty(small._id))
            musicDetailPresenter.getMusicAlbumListById(small._id, small.showType)
    }

    /**
     * Opens the album list instead of playing, passing -1 as the show type and the block's
     * albumId.
     */
    override fun onBigAlbumClickDetail(item: BigBean) {
        val map = ArrayMap<String, Any>()
        map["AlbumName"] = item.title ?: ""
        map["Position"] = "Play"
        map["Status"] = if (isAppVipLock()) "Lock" else "Unlock"
        map["Classification"] = item.classification ?: ""
        bury("ClickMusicAlbum", map)
        NewMusicListActivity.start(this, "album_type_normal", -1, item.albumId)
    }

    override fun onClickHelloHomePlay(id: String) {
        // Any id other than "morning" is logged as the evening album.
        bury(if (TextUtils.equals(id, "morning"))
            "ClickMorningAlbum" else "ClickEveningAlbum", "Position", "Play")
        // Same cache-or-fetch path as small albums, always with show type -1.
        if (contains(id)) {
            play(id, -1)
        } else if (!TextUtils.isEmpty(id)) {
            musicDetailPresenter.getMusicAlbumListById(id, -1)
        }
    }

    override fun onClickHelloHomeDetail(id: String) {
        // One flag picks the icon, title and title colour together. For example, id "morning"
        // gives ic_good_morning and "#ff7a6b", and every other id gives ic_good_evening and
        // "#0c447a".
        var morning = TextUtils.equals(id, "morning")
        bury(if (morning) "ClickMorningAlbum" else "ClickEveningAlbum", "Position", "More")
        var iconRes = if (morning) R.drawable.ic_good_morning else R.drawable.ic_good_evening
        var title = if (morning) "宝贝早安" else "宝贝晚安"
        var titleColor = if (morning) "#ff7a6b" else "#0c447a"
        NewMusicListActivity.start(this, "album_type_normal", -1, id, iconRes, titleColor, title)
    }

    override fun onClickCenterHome() {
        val map = ArrayMap<String, Any>()
        map["Position"] = "More"
        bury("ClickCenterMusic", map)
        MusicCenterWeekActivity.start(this)
    }

    override fun onClickChildrenHome() {
        val map = ArrayMap<String, Any>()
        map["Position"] = "More"
        bury("ClickCylebexSong", map)
        NewMusicListActivity.start(this, "album_type_children_home")
    }

    /**
     * The white-noise album id from the section is forwarded so the list screen opens that album.
     */
    override fun onClickNoisyHome(albumId: String) {
        val map = ArrayMap<String, Any>()
        map["Position"] = "More"
        bury("ClickWhiteNoise", map)
        NewMusicListActivity.start(this, "album_type_noisy", -1, albumId)
    }

    override fun onFavClick() {
        bury("ClickFavourite", null)
        NewMusicListActivity.start(this, "album_type_favorite")
    }

    override fun onSmallAlbumClickDetail(small: Small) {
        val showType = small.showType
        // Same split as the play handler, but a center-week album logs Position "Album" instead of
        // "Play". For example, showType 5 logs ClickMusicAlbum with Position "More".
        if (showType == null || showType != 9) {
            val map = ArrayMap<String, Any>()
            map["AlbumName"] = small.name
            map["Position"] = "More"
            map["Status"] = if (isAppVipLock()) "Lock" else "Unlock"
            map["Classification"] = small.classification ?: ""
            bury("ClickMusicAlbum", map)
        } else {
            val map = ArrayMap<String, Any>()
            map["AlbumName"] = small.name
            map["Position"] = "Album"
            map["Classification"] = small.classification ?: ""
            bury("ClickCenterMusic", map)
        }
        // The show type picks the list mode: 9 opens the center-week list, 5 the center album
        // list, and null or any other value the normal list. For example, showType 5 starts
        // "album_type_center_album" with 5 and the album id.
        NewMusicListActivity.start(
            this, when (small.showType) {
                9 -> "album_type_center_week"
                5 -> "album_type_center_album"
                else -> "album_type_normal"
            }, small.showType, small._id
        )
    }
}
