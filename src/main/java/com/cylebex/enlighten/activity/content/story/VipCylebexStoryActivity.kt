/*
 * Shows the VIP story hall page. VipStoryPresenter supplies the list, and a MultiTypeAdapter
 * renders holder, banner, big and small beans with their binders. Playback uses an album-id cache:
 * refreshPage fills it from each category's big entries. A small-album play tap plays cached
 * tracks, or asks MusicAlbumDetailPresenter to fetch them; the success callback then tags, caches
 * and plays them. Taps and banner displays are reported through bury, and registerEvents and
 * unregisterEvents must pair up the EventBus registration of both binders and the activity.
 */
package com.cylebex.enlighten.activity.content.story

import android.content.Context
import android.content.Intent
import android.util.ArrayMap
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.content.BaseVipCylebexActivity
import com.cylebex.enlighten.activity.content.music.album.NewMusicListActivity
import com.cylebex.enlighten.adapter.OnBannerBuryListener
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.gallery.Album
import com.cylebex.enlighten.bean.gallery.Small
import com.cylebex.enlighten.bean.store.HolderItemBean
import com.cylebex.enlighten.bean.vip.BannerLayoutBean
import com.cylebex.enlighten.bean.vip.BigBean
import com.cylebex.enlighten.bean.vip.SmallBean
import com.cylebex.enlighten.bean.vip.StoryGalleryPageInfo
import com.cylebex.enlighten.itemview.BannerLayoutViewBinder
import com.cylebex.enlighten.itemview.BigViewBinder
import com.cylebex.enlighten.itemview.CommonAlbumItemViewBinder
import com.cylebex.enlighten.itemview.HolderItemViewBinder
import com.cylebex.enlighten.itemview.OnBigAlbumClickListener
import com.cylebex.enlighten.itemview.OnCommonMusicItemClickListener
import com.cylebex.enlighten.itemview.OnSmallAlbumClickListener
import com.cylebex.enlighten.itemview.StoryAnimViewBinder
import com.cylebex.enlighten.mvp.contract.MusicAlbumDetailContract
import com.cylebex.enlighten.mvp.contract.MusicAlbumDetailPresenter
import com.cylebex.enlighten.mvp.contract.VipStoryContract
import com.cylebex.enlighten.mvp.contract.VipStoryPresenter
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.isAppVipLock
import com.cylebex.enlighten.util.startActivitySafely
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipCylebexStoryActivity : BaseVipCylebexActivity(), VipStoryContract.View, MusicAlbumDetailContract.View, OnCommonMusicItemClickListener, OnBigAlbumClickListener {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            Intent(context, VipCylebexStoryActivity::class.java).startActivitySafely(context)
        }
    }

    /**
     * One lazy instance is shared by bigViewBinder, the SmallBean binder and EventBus, so events
     * posted to it reach album items rendered in both places.
     */
    private val commonAlbumItemViewBinder: CommonAlbumItemViewBinder by lazy {
        CommonAlbumItemViewBinder(object : OnSmallAlbumClickListener {
            override fun onSmallAlbumClickDetail(small: Small) {

                bury("ClickAlbum", ArrayMap<String, Any?>().apply {
                    put("AlbumName", small.name)
                    // Status reports the app-wide lock state from isAppVipLock at tap time, not
                    // anything stored on the album.
                    put("Status", if (isAppVipLock()) "Lock" else "Unlock")
                    put("Position", "Album")
                })
                // Passes the small album's own showType, whereas onBigAlbumClickDetail passes -1.
                NewMusicListActivity.start(this@VipCylebexStoryActivity, "album_type_story", small.showType, small._id)

            }

            override fun onSmallAlbumClickPlay(small: Small) {

                bury("ClickAlbum", ArrayMap<String, Any?>().apply {
                    put("AlbumName", small.name)
                    put("Status", if (isAppVipLock()) "Lock" else "Unlock")
                    put("Position", "PlayAlbum")
                })
                // Play directly when the album is already cached, otherwise load it first
                if (contains(small._id)) {
                    play(small._id, small.showType)
                } else {
                    // The fetched tracks arrive in getStoryAlbumListByIdSuccess, which caches them
                    // under this id before playing, so a later tap on the same album takes the
                    // cached branch.
                    albumDetailPresenter.getStoryAlbumListById(small._id)
                }

            }
        })
    }

    private val bigViewBinder: BigViewBinder by lazy {
        // Inside lazy, both arguments are the activity, acting as context and as
        // OnBigAlbumClickListener; the shared album binder is passed in for nested album items.
        BigViewBinder(this@VipCylebexStoryActivity, this, commonAlbumItemViewBinder)
    }

    private val multiTypeAdapter: MultiTypeAdapter by lazy {

        MultiTypeAdapter().apply {

            register(HolderItemBean::class.java, HolderItemViewBinder())
            register(BannerLayoutBean::class.java, BannerLayoutViewBinder(object : OnBannerBuryListener<CommonBannerInfo> {

                override fun buryOnDisplay(urls: MutableList<String>?) {
                    bury("DisplayBanner", ArrayMap<String, Any?>().apply {
                        put("Url", urls)
                    })
                }

                override fun buryOnClick(model: CommonBannerInfo?, pos: Int) {
                    // A null banner model is reported with an empty Url rather than skipped.
                    bury("ClickBanner", "Url", model?.url ?: "")
                }
            }))
            register(BigBean::class.java, bigViewBinder)
            register(SmallBean::class.java, StoryAnimViewBinder(commonAlbumItemViewBinder))

        }
    }

    /**
     * The presenter attaches this view on first access, which is the first requestPageData call.
     */
    private val vipStoryPresenter: VipStoryPresenter by lazy {
        VipStoryPresenter().apply {
            attachView(this@VipCylebexStoryActivity)
        }

    }

    /**
     * Created and attached only when a play tap first misses the cache.
     */
    private val albumDetailPresenter by lazy {
        MusicAlbumDetailPresenter().apply { attachView(this@VipCylebexStoryActivity) }
    }

    override fun getStoryAlbumListByIdSuccess(albumId: String, album: Album?) {

        // A null album ends here, so the tap plays nothing.
        album?.run {
            this.album?.forEach {
                it.albumId = albumId
                // Inside run, name is the Album's name, so every track carries its parent album's
                // id and name.
                it.albumName = name
                // Tracks are tagged as story music before caching, so cached and freshly fetched
                // tracks carry the same type.
                it._music_type = PlayTypeEnum.STORY_MUSIC_INFO.name
            }
            putMap(albumId, this.album)
            play(albumId, album.showType)
        }

    }

    override fun onFavClick() {
        bury("ClickFavourite", null)
        // Opens the story detail page with three empty string arguments.
        VipStoryDetailActivity.openVipStoryDetailActivity(this@VipCylebexStoryActivity, "", "", "")
    }

    override fun onBigAlbumClickDetail(item: BigBean) {
        bury("ClickAlbum", ArrayMap<String, Any?>().apply {
            put("AlbumName", item.title)
            put("Status", if (isAppVipLock()) "Lock" else "Unlock")
            put("Position", "More")
        })
        NewMusicListActivity.start(this@VipCylebexStoryActivity, "album_type_story", -1, item.albumId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Delivered on the main thread and handed to the base class handler.
        dealWithMessageEvent(event)
    }

    override fun requestPageData() {
        vipStoryPresenter.getPageData()
    }

    override fun refreshPage(items: List<Any>, storyGalleryInfo: StoryGalleryPageInfo) {

        // Null categories are skipped. Each big entry's album is cached under that entry's id
        // before the list refreshes, so play taps on those ids need no fetch.
        storyGalleryInfo.storyInfo.categories?.forEach {
            it.bigs.forEach { b ->
                putMap(b._id, b.album)
            }
        }

        refreshList(items)

    }

    override val recyclerAdapter get() = multiTypeAdapter

    override fun registerEvents() {
        // EventBus throws if a subscriber registers twice, so this must run once per matching
        // unregisterEvents.
        EventBus.getDefault().register(bigViewBinder)
        EventBus.getDefault().register(commonAlbumItemViewBinder)
        EventBus.getDefault().register(this)
    }

    override fun showFav() = true

    override fun unregisterEvents() {
        // Unregisters the same three subscribers that registerEvents added, in reverse order.
        EventBus.getDefault().unregister(commonAlbumItemViewBinder)
        EventBus.getDefault().unregister(bigViewBinder)
        EventBus.getDefault().unregister(this@VipCylebexStoryActivity)
    }

    override val backTopRes get() = R.drawable.img_cylebex_story
    override fun getPageName() = "StoryHall"

    override val titleName get() = "早教故事"

}
