/*
 * Turns the music gallery page data into the ordered list of row objects the View renders, and
 * passes network results and errors to an attached View. getPageData subscribes to the model's
 * page request, and each emitted page goes through buildItems and then to the View with the raw
 * page data. buildItems also changes the fetched music items in place: it sets display settings,
 * lock and first flags, and records favourite states in the application-wide musicFavoriteMap.
 * Every result and error goes through the nullable view field, so attachView must come before a
 * request or its results are dropped. Each request method returns its Subscription, and the caller
 * must unsubscribe it.
 */
package com.cylebex.enlighten.mvp.contract

import android.text.TextUtils
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.bean.gallery.MusicGalleryPageInfo
import com.cylebex.enlighten.bean.store.HolderItemBean
import com.cylebex.enlighten.bean.vip.BannerLayoutBean
import com.cylebex.enlighten.bean.vip.BigBean
import com.cylebex.enlighten.bean.vip.CenterWeekBean
import com.cylebex.enlighten.bean.vip.ChildrenBean
import com.cylebex.enlighten.bean.vip.HelloBean
import com.cylebex.enlighten.bean.vip.TitleBean
import com.cylebex.enlighten.bean.vip.WhiteNoisyBean
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.getVipNoneBannerTopMargin
import com.cylebex.enlighten.util.getVipTopMargin
import com.cylebex.enlighten.util.onNetTokenExpire
import rx.Observer
import rx.Subscription

/**
 * Holds the attached View and a model created on first use. The only other state it touches is the
 * application's musicFavoriteMap.
 */
class VipMusicPresenter : VipMusicContract.Presenter {

    /**
     * Null before attachView and after detachView. Every callback reaches it with ?., so a
     * response that arrives while it is null is ignored rather than failing.
     */
    private var view: VipMusicContract.View? = null
    /**
     * Not created until the first request method runs. After that, the same model serves every
     * call.
     */
    private val model: VipMusicModel by lazy { VipMusicModel() }

    /**
     * Builds the rows in a fixed order: banner, children, white noise, morning/night, centre week,
     * the categories in server order, and a closing spacer. Each section is added only when its
     * list has entries. The items in the page data are changed in place, so rendering depends on
     * these assignments as well as on the returned rows.
     */
    fun buildItems(pageInfo: MusicGalleryPageInfo): List<Any> {
        val items = mutableListOf<Any>()
        if (!pageInfo.bannerInfo.isNullOrEmpty()) {
            // When present, the banner is always the first row, which the children row tests for
            // below.
            items.add(BannerLayoutBean(pageInfo.bannerInfo, R.drawable.img_cylebex_music, getVipTopMargin()))
        }
        if (!pageInfo.musicInfo.children.album.isNullOrEmpty()) {
            pageInfo.musicInfo.children.album?.forEachIndexed { index, musicItem ->
                musicItem._music_type = PlayTypeEnum.MUSIC_INFO.name
                musicItem.albumId = pageInfo.musicInfo.children._id
                musicItem.textSize = 16f
                musicItem.textColor = R.color.white
                musicItem.iconPlayDrawable = R.drawable.icon_player_white
                musicItem.iconPlayerSize = ScreenUtils.dp2px(20f)
                musicItem.topPadding = ScreenUtils.dp2px(10f)
                musicItem.coverSize = ScreenUtils.dp2px(48f)
                musicItem.cornerRadius = -1f
                musicItem.showType = pageInfo.musicInfo.children.showType
                musicItem.isFavorite?.let { MainApplication.getInstance().musicFavoriteMap.put(musicItem._id, it) }
                // Sets which tracks are free. With showType 7 the first ten tracks (indices 0–9)
                // are open, and otherwise only the first two. For example, twelve tracks with
                // showType 7 lock indices 10 and 11, and twelve tracks with any other showType
                // lock indices 2 to 11.
                musicItem.isLock = if (pageInfo.musicInfo.children.showType == 7) {
                    index >= 10
                } else {
                    index >= 2
                }
            }
            // The isNullOrEmpty check above guarantees a first element, so first() cannot throw
            // here.
            pageInfo.musicInfo.children.album?.first()?.isFirst = true
            // The row shows only the first three tracks. The image and top margin are checked
            // before this row is added, so they are set only when no banner row exists. With a
            // banner both are null, and without one the row gets the image and
            // getVipNoneBannerTopMargin(71f).
            items.add(ChildrenBean(pageInfo.musicInfo.children._id, "",pageInfo.musicInfo.children.bkColor, "children", "星光儿歌",
                    pageInfo.musicInfo.children.album?.take(3),"星光儿歌",
                    if (items.isEmpty()) R.drawable.img_cylebex_music else null,
                    if (items.isEmpty()) getVipNoneBannerTopMargin(71f) else null
            ))
        }
        if (!pageInfo.musicInfo.whiteNoise.album.isNullOrEmpty()) {
            // Adds a 16dp spacer to separate white noise from the row above it.
            items.add(HolderItemBean(ScreenUtils.dp2px(16f), 0))
            pageInfo.musicInfo.whiteNoise.album?.forEachIndexed { index, musicItem ->
                musicItem._music_type = PlayTypeEnum.MUSIC_INFO.name
                musicItem.albumId = pageInfo.musicInfo.whiteNoise._id
                musicItem.textSize = 16f
                musicItem.textColor = R.color.white
                musicItem.iconPlayDrawable = R.drawable.icon_player_white
                musicItem.iconPlayerSize = ScreenUtils.dp2px(20f)
                musicItem.topPadding = ScreenUtils.dp2px(10f)
                musicItem.coverSize = ScreenUtils.dp2px(48f)
                musicItem.cornerRadius = -1f
                musicItem.albumName = pageInfo.musicInfo.whiteNoise.name
                musicItem.showType = pageInfo.musicInfo.whiteNoise.showType
                musicItem.isFavorite?.let { MainApplication.getInstance().musicFavoriteMap.put(musicItem._id, it) }
                // Only the first two white-noise tracks are free, whatever the showType.
                musicItem.isLock = index >= 2
            }
            pageInfo.musicInfo.whiteNoise.album?.first()?.isFirst = true
            // Like the children row, this row gets only the first three tracks, but here the cover
            // and name come from the white-noise data.
            items.add(WhiteNoisyBean(pageInfo.musicInfo.whiteNoise._id, pageInfo.musicInfo.whiteNoise.cover,pageInfo.musicInfo.whiteNoise.bkColor, "whiteNoise", pageInfo.musicInfo.whiteNoise.name,
                    pageInfo.musicInfo.whiteNoise.album?.take(3),"whiteNoise"))
        }
        // Runs when either list has tracks. Both loops still run, and an empty list just does
        // nothing. The HelloBean gets both sections, even if one of them is empty.
        if (!pageInfo.musicInfo.morning.album.isNullOrEmpty() || !pageInfo.musicInfo.night.album.isNullOrEmpty()) {
            pageInfo.musicInfo.morning.album.forEachIndexed { index, musicItem ->
                musicItem._music_type = PlayTypeEnum.MUSIC_INFO.name
                musicItem.albumId = pageInfo.musicInfo.morning._id
                // These fixed names tell morning tracks from night tracks, since both go into a
                // single HelloBean.
                musicItem.albumName = "morning"
                musicItem.isFavorite?.let { MainApplication.getInstance().musicFavoriteMap.put(musicItem._id, it) }
                musicItem.isLock = index >= 2
            }
            pageInfo.musicInfo.night.album.forEachIndexed { index, musicItem ->
                musicItem._music_type = PlayTypeEnum.MUSIC_INFO.name
                musicItem.albumId = pageInfo.musicInfo.night._id
                musicItem.albumName = "night"
                musicItem.isFavorite?.let { MainApplication.getInstance().musicFavoriteMap.put(musicItem._id, it) }
                musicItem.isLock = index >= 2
            }
            items.add(HelloBean(pageInfo.musicInfo.morning, pageInfo.musicInfo.night))
        }
        // centreWeek may be missing, and the ?. chain treats a missing one the same as an empty
        // list. A 20dp spacer goes before the row, and the type-1 category below checks for this
        // row.
        if (!pageInfo.musicInfo.centerWeek?.albums.isNullOrEmpty()) {
            items.add(HolderItemBean(ScreenUtils.dp2px(20f), 0))
            pageInfo.musicInfo.centerWeek?.albums?.forEach {
                it._music_type = PlayTypeEnum.MUSIC_INFO.name
                it.textSize = 16f
                // Every centre-week album is given showType 9, whatever value came from the
                // server.
                it.showType = 9
                it.textColor = R.color.white
            }
            // Only the first two albums go into the row, but all of them were updated above.
            items.add(CenterWeekBean(pageInfo.musicInfo.centerWeek!!.type!!, pageInfo.musicInfo.centerWeek!!.albums!!.take(2)))
        }
        // The category's showType picks its layout. Types 1 to 4 and 8 use only the first big
        // entry, except type 2, which uses every big entry. Any other type goes to the else
        // branch.
        pageInfo.musicInfo.categories.forEach { category ->
            val type = category.showType
            val bigs = category.bigs
            when (type) {
                // Type 8 has no title or spacer rows, unlike types 2, 3 and 4. It expects bigs[0]
                // to have at least one track, because first() throws on an empty list.
                8 -> {
                    if (!bigs.isNullOrEmpty()) {
                        bigs[0].album.first().isFirst = true
                        bigs[0].album.forEachIndexed { index, musicItem ->
                            musicItem._music_type = PlayTypeEnum.MUSIC_INFO.name
                            musicItem.albumId = bigs[0]._id
                            musicItem.textSize = 16f
                            musicItem.textColor = R.color.dark
                            musicItem.iconPlayDrawable = R.drawable.icon_player_orange
                            musicItem.iconPlayerSize = ScreenUtils.dp2px(20f)
                            musicItem.topPadding = ScreenUtils.dp2px(16f)
                            musicItem.coverSize = ScreenUtils.dp2px(48f)
                            musicItem.albumName = bigs[0].name
                            musicItem.cornerRadius = -1f
                            // In the category branches the favourite state is written for every
                            // track, with no null check like the one in the sections above.
                            MainApplication.getInstance().musicFavoriteMap.put(musicItem._id, musicItem.isFavorite)
                            musicItem.isLock = index >= 2
                        }
                        // The list is typed Any because it mixes the big entry's tracks with the
                        // category's small albums, in that order.
                        val album = arrayListOf<Any>()
                        album.addAll(bigs[0].album.take(3))
                        if (!category.albums.isNullOrEmpty()) {
                            // The let returns its input unchanged, so the forEach runs straight on
                            // category.albums.
                            category.albums.let {
                                it
                            }?.forEach { smallAlbum ->
                                smallAlbum._music_type = PlayTypeEnum.MUSIC_INFO.name
                                smallAlbum.textSize = 12f
                                smallAlbum.textColor = R.color.grey_6
                                smallAlbum.classification = category.name
                            }
                            album.addAll(category.albums)
                        }
                        // The BigBean uses the cover when it is not empty and falls back to img
                        // otherwise. For example, a null or "" cover with img set shows img.
                        items.add(BigBean(album, bigs[0].name, bigs[0]._id, if (TextUtils.isEmpty(bigs[0].cover)) bigs[0].img else bigs[0].cover, bigs[0].bkColor, bigs[0].label, category.name))
                    }
                }
                // Type 4 adds a 5dp spacer, a title row and a 16dp spacer. It then builds the same
                // first-big card as type 8.
                4 -> {
                    if (!bigs.isNullOrEmpty()) {
                        items.add(HolderItemBean(ScreenUtils.dp2px(5f), 0))
                        items.add(TitleBean(category.name))
                        items.add(HolderItemBean(ScreenUtils.dp2px(16f), 0))
                        bigs[0].album.first().isFirst = true
                        bigs[0].album.forEachIndexed { index, musicItem ->
                            musicItem._music_type = PlayTypeEnum.MUSIC_INFO.name
                            musicItem.albumId = bigs[0]._id
                            musicItem.textSize = 16f
                            musicItem.textColor = R.color.dark
                            musicItem.iconPlayDrawable = R.drawable.icon_player_orange
                            musicItem.iconPlayerSize = ScreenUtils.dp2px(20f)
                            musicItem.topPadding = ScreenUtils.dp2px(16f)
                            musicItem.coverSize = ScreenUtils.dp2px(48f)
                            musicItem.cornerRadius = -1f
                            musicItem.albumName = bigs[0].name
                            MainApplication.getInstance().musicFavoriteMap.put(musicItem._id, musicItem.isFavorite)
                            musicItem.isLock = index >= 2
                        }
                        val album = arrayListOf<Any>()
                        album.addAll(bigs[0].album.take(3))
                        if (!category.albums.isNullOrEmpty()) {
                            category.albums.let {
                                it
                            }?.forEach { smallAlbum ->
                                smallAlbum._music_type = PlayTypeEnum.MUSIC_INFO.name
                                smallAlbum.textSize = 12f
                                smallAlbum.textColor = R.color.grey_6
                                smallAlbum.classification = category.name
                            }
                            album.addAll(category.albums)
                        }
                        items.add(BigBean(album, bigs[0].name, bigs[0]._id, if (TextUtils.isEmpty(bigs[0].cover)) bigs[0].img else bigs[0].cover, bigs[0].bkColor, bigs[0].label, category.name))
                    }
                }
                // Type 3 builds exactly the same rows as type 4.
                3 -> {
                    if (!bigs.isNullOrEmpty()) {
                        items.add(HolderItemBean(ScreenUtils.dp2px(5f), 0))
                        items.add(TitleBean(category.name))
                        items.add(HolderItemBean(ScreenUtils.dp2px(16f), 0))
                        bigs[0].album.first().isFirst = true
                        bigs[0].album.forEachIndexed { index, musicItem ->
                            musicItem._music_type = PlayTypeEnum.MUSIC_INFO.name
                            musicItem.albumId = bigs[0]._id
                            musicItem.textSize = 16f
                            musicItem.textColor = R.color.dark
                            musicItem.iconPlayDrawable = R.drawable.icon_player_orange
                            musicItem.iconPlayerSize = ScreenUtils.dp2px(20f)
                            musicItem.topPadding = ScreenUtils.dp2px(16f)
                            musicItem.coverSize = ScreenUtils.dp2px(48f)
                            musicItem.cornerRadius = -1f
                            musicItem.albumName = bigs[0].name
                            MainApplication.getInstance().musicFavoriteMap.put(musicItem._id, musicItem.isFavorite)
                            musicItem.isLock = index >= 2
                        }
                        val album = arrayListOf<Any>()
                        album.addAll(bigs[0].album.take(3))
                        if (!category.albums.isNullOrEmpty()) {
                            category.albums.let {
                                it
                            }?.forEach { smallAlbum ->
                                smallAlbum._music_type = PlayTypeEnum.MUSIC_INFO.name
                                smallAlbum.textSize = 12f
                                smallAlbum.textColor = R.color.grey_6
                                smallAlbum.classification = category.name
                            }
                            album.addAll(category.albums)
                        }
                        items.add(BigBean(album, bigs[0].name, bigs[0]._id, if (TextUtils.isEmpty(bigs[0].cover)) bigs[0].img else bigs[0].cover, bigs[0].bkColor, bigs[0].label, category.name))
                    }
                }
                // Type 2 makes one card for each big entry, each with its first three tracks and
                // no small albums. A track's lock comes from its big entry's index, not its own
                // position. With three big entries, every track of the first two is free and every
                // track of the third is locked.
                2 -> {
                    if (!bigs.isNullOrEmpty()) {
                        items.add(HolderItemBean(ScreenUtils.dp2px(5f), 0))
                        items.add(TitleBean(category.name))
                        items.add(HolderItemBean(ScreenUtils.dp2px(16f), 0))
                        bigs.forEachIndexed { index, it ->
                            it.album.first().isFirst = true
                            it.album.forEach { musicItem ->
                                musicItem._music_type = PlayTypeEnum.MUSIC_INFO.name
                                musicItem.albumId = it._id
                                musicItem.textSize = 16f
                                musicItem.textColor = R.color.dark
                                musicItem.iconPlayDrawable = R.drawable.icon_player_orange
                                musicItem.iconPlayerSize = ScreenUtils.dp2px(20f)
                                musicItem.topPadding = ScreenUtils.dp2px(16f)
                                musicItem.albumName = it.name
                                musicItem.coverSize = ScreenUtils.dp2px(48f)
                                musicItem.cornerRadius = -1f
                                MainApplication.getInstance().musicFavoriteMap.put(musicItem._id, musicItem.isFavorite)
                                musicItem.isLock = index >= 2
                            }
                            val album = arrayListOf<Any>()
                            album.addAll(it.album.take(3))
                            items.add(BigBean(album, it.name, it._id, if (TextUtils.isEmpty(it.cover)) it.img else it.cover, it.bkColor, it.label, category.name))
                        }
                    }
                }
                // Type 1 adds its 20dp top spacer only when no CenterWeekBean row has been added,
                // because that block already put one in.
                1 -> {
                    if (!bigs.isNullOrEmpty()) {
                        // Only add the top spacing when no center-week block already provides it
                        if (items.firstOrNull { it is CenterWeekBean } == null) {
                            items.add(HolderItemBean(ScreenUtils.dp2px(20f), 0))
                        }
                        bigs[0].album.first().isFirst = true
                        bigs[0].album.forEachIndexed { index, musicItem ->
                            musicItem._music_type = PlayTypeEnum.MUSIC_INFO.name
                            musicItem.albumId = bigs[0]._id
                            musicItem.textSize = 16f
                            musicItem.textColor = R.color.dark
                            musicItem.iconPlayDrawable = R.drawable.icon_player_orange
                            musicItem.iconPlayerSize = ScreenUtils.dp2px(20f)
                            musicItem.topPadding = ScreenUtils.dp2px(16f)
                            musicItem.coverSize = ScreenUtils.dp2px(48f)
                            musicItem.cornerRadius = -1f
                            musicItem.albumName = bigs[0].name
                            MainApplication.getInstance().musicFavoriteMap.put(musicItem._id, musicItem.isFavorite)
                            musicItem.isLock = index >= 2
                        }
                        val album = arrayListOf<Any>()
                        album.addAll(bigs[0].album.take(3))
                        if (!category.albums.isNullOrEmpty()) {
                            category.albums.let {
                                it
                            }?.forEachIndexed { i, smallAlbum ->
                                smallAlbum.isHot = i <= 2
                                smallAlbum._music_type = PlayTypeEnum.MUSIC_INFO.name
                                smallAlbum.textSize = 12f
                                smallAlbum.textColor = R.color.grey_6
                                smallAlbum.classification = category.name
                            }
                            album.addAll(category.albums)
                        }
                        items.add(BigBean(album, bigs[0].name, bigs[0]._id, if (TextUtils.isEmpty(bigs[0].cover)) bigs[0].img else bigs[0].cover, bigs[0].bkColor, bigs[0].label, category.name))
                    }
                }
                else -> {
                    // Other categories: a title, then either a big card followed by the small albums or the small albums alone
                    val hasBigs = !bigs.isNullOrEmpty()
                    val hasAlbums = !category.albums.isNullOrEmpty()
                    if (hasBigs || hasAlbums) {
                        items.add(HolderItemBean(ScreenUtils.dp2px(5f), 0))
                        items.add(TitleBean(category.name))
                        items.add(HolderItemBean(ScreenUtils.dp2px(16f), 0))
                    }
                    if (hasBigs) {
                        // The !! cannot fail here, because hasBigs has already confirmed the list
                        // is non-empty.
                        val big = bigs!![0]
                        big.album.first().isFirst = true
                        // This branch sets no isLock, so these tracks keep whatever lock value
                        // they arrived with.
                        big.album.forEach { musicItem ->
                            musicItem._music_type = PlayTypeEnum.MUSIC_INFO.name
                            musicItem.albumId = big._id
                            musicItem.textSize = 16f
                            musicItem.textColor = R.color.dark
                            musicItem.iconPlayDrawable = R.drawable.icon_player_orange
                            musicItem.iconPlayerSize = ScreenUtils.dp2px(20f)
                            musicItem.topPadding = ScreenUtils.dp2px(16f)
                            musicItem.coverSize = ScreenUtils.dp2px(48f)
                            musicItem.albumName = big.name
                            musicItem.cornerRadius = -1f
                            MainApplication.getInstance().musicFavoriteMap.put(musicItem._id, musicItem.isFavorite)
                        }
                        val album = arrayListOf<Any>()
                        album.addAll(big.album.take(3))
                        if (!category.albums.isNullOrEmpty()) {
                            category.albums.forEach { smallAlbum ->
                                smallAlbum._music_type = PlayTypeEnum.MUSIC_INFO.name
                                smallAlbum.textSize = 12f
                                // Small albums here take the category's own showType. The numbered
                                // branches leave showType unchanged.
                                smallAlbum.showType = category.showType
                                smallAlbum.textColor = R.color.grey_6
                                smallAlbum.classification = category.name
                            }
                            album.addAll(category.albums)
                        }
                        items.add(BigBean(album, big.name, big._id, if (TextUtils.isEmpty(big.cover)) big.img else big.cover, big.bkColor, big.label, category.name))
                    } else if (hasAlbums) {
                        category.albums?.forEach { smallAlbum ->
                            smallAlbum._music_type = PlayTypeEnum.MUSIC_INFO.name
                            smallAlbum.textSize = 12f
                            smallAlbum.showType = category.showType
                            smallAlbum.textColor = R.color.grey_6
                            smallAlbum.classification = category.name
                        }
                        category.albums?.let {
                            items.add(BigBean(it, null, null, null, null, null, category.name))
                        }
                    }
                }
            }
        }
        // A 40dp closing spacer is always added, so the list is never empty, even for a page with
        // no content.
        items.add(HolderItemBean(ScreenUtils.dp2px(40f), 0))
        return items
    }

    /** The older music hall's calls: banner, album list and favourite songs handed to the View (errors as getPageData's). */
    fun getVipMusicBanner(): Subscription = model.getVipMusicBanner()
        .subscribe({ view?.getVipMusicBannerSuccess(it.data ?: mutableListOf()) }, { onError(it) })

    /**
     * Unlike the banner and favourite calls, this passes data to the View as it arrives, with no
     * empty-list default for null.
     */
    fun getMusicAlbumList(): Subscription = model.getMusicAlbumList()
        .subscribe({ view?.getMusicAlbumListSuccess(it.data) }, { onError(it) })

    /**
     * A null data field reaches the View as an empty list.
     */
    fun getFavoriteMusic(): Subscription = model.getFavoriteMusic()
        .subscribe({ view?.getFavoriteMusicSuccess(it.data ?: mutableListOf()) }, { onError(it) })

    /**
     * Codes 401 and 402 go to onNetTokenExpire and never to the View. Other API errors pass their
     * message and code to showError. Any other Throwable passes its message, or "" when that is
     * null, with code -1.
     */
    private fun onError(e: Throwable) {
        if (e is ApiException) {
            if (e.code == 401 || e.code == 402) onNetTokenExpire() else view?.showError(e.msg, e.code)
        } else {
            view?.showError(e.message ?: "", -1)
        }
    }

    /**
     * Takes a nullable View, so attachView(null) works the same as detachView.
     */
    override fun attachView(view: VipMusicContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    /**
     * Each emitted page is built into rows and sent to refreshPage together with the raw page
     * data. buildItems runs even when no View is attached, so the favourite map and item changes
     * still happen. The caller must keep the returned Subscription and unsubscribe it when the
     * screen goes away.
     */
    override fun getPageData(): Subscription {
        return model.doGetPageData().subscribe(object : Observer<MusicGalleryPageInfo> {

            // Inside the anonymous Observer, onError refers to this override and not to the
            // presenter's private onError. That is why the same 401/402 handling is written out
            // again here.
            override fun onError(e: Throwable) {
                if (e is ApiException) {
                    if (e.code == 401 || e.code == 402) {
                        onNetTokenExpire()
                    } else {
                        view?.showError(e.msg, e.code)
                    }
                } else {
                    view?.showError(e.message ?: "", -1)
                }
            }

            // Completion is ignored, because each page is already handled in onNext.
            override fun onCompleted() {

            }

            // Sends the rows and the source page in one refreshPage call, so the View receives
            // both the flat rows and the original data.
            override fun onNext(musicGalleryPageInfo: MusicGalleryPageInfo) {
                view?.refreshPage(buildItems(musicGalleryPageInfo), musicGalleryPageInfo)
            }
        })
    }
}
