/*
 * Turns the model's page data into a flat list of row beans for the View: an optional banner,
 * spacers, one BigBean or SmallBean per category, and a closing spacer. Each request returns its
 * Subscription to the caller. Every result reaches the View through a nullable reference that
 * attachView sets and detachView clears. API errors with codes 401 and 402 go to token-expiry
 * handling, and other ApiException codes go to showError.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.bean.store.HolderItemBean
import com.cylebex.enlighten.bean.vip.BannerLayoutBean
import com.cylebex.enlighten.bean.vip.BigBean
import com.cylebex.enlighten.bean.vip.SmallBean
import com.cylebex.enlighten.bean.vip.StoryGalleryPageInfo
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.getVipNoneBannerTopMargin
import com.cylebex.enlighten.util.getVipTopMargin
import com.cylebex.enlighten.util.onNetTokenExpire
import rx.Observer
import rx.Subscription

class VipStoryPresenter : VipStoryContract.Presenter {

    var view: VipStoryContract.View? = null
    private val mModel: VipStoryModel by lazy { VipStoryModel() }


    override fun getPageData(): Subscription {
        return mModel.doGetPageData().subscribe(object : Observer<StoryGalleryPageInfo> {
            override fun onCompleted() {

            }

            // Throwables that are not an ApiException produce no View callback.
            override fun onError(e: Throwable) {
                if (e is ApiException) {
                    when (e.code) {
                        401, 402 -> onNetTokenExpire()
                        else -> view?.showError(e.msg, e.code)
                    }
                }
            }

            override fun onNext(storyGalleryPageInfo: StoryGalleryPageInfo?) {
                if (storyGalleryPageInfo != null) {
                    view?.refreshPage(buildItems(storyGalleryPageInfo), storyGalleryPageInfo)
                }
            }
        })
    }

    /**
     * Order matters here, because whether a banner is present decides if a spacer is inserted and
     * which category row gets the page header image.
     */
    private fun buildItems(pageInfo: StoryGalleryPageInfo): MutableList<Any> {
        val list = mutableListOf<Any>()
        if (!pageInfo.bannerInfo.isNullOrEmpty()) {
            //首部Banner
            list.add(BannerLayoutBean(pageInfo.bannerInfo, R.drawable.img_cylebex_story, getVipTopMargin()))
        }

        if (!pageInfo.storyInfo.categories.isNullOrEmpty()) {
            // The 20dp gap is inserted only when a banner row sits above the categories.
            if (list.isNotEmpty()) {
                list.add(HolderItemBean(ScreenUtils.dp2px(20f), 0))
            }

            pageInfo.storyInfo.categories!!.forEach {
                //所有分类数据
                val bigs = it.bigs
                val albums = it.albums
                //大礼包
                if (!bigs.isNullOrEmpty()) {
                    val items = mutableListOf<Any>()
                    // Only the first big of a category is read, and its id and name are copied
                    // onto each of its tracks.
                    val albumId = it.bigs!![0]._id
                    val albumName = it.bigs!![0].name
                    //前两个开放试听
                    it.bigs!![0].album.first().isFirst = true
                    it.bigs!![0].album.forEachIndexed { position, item ->
                        item._music_type = PlayTypeEnum.STORY_MUSIC_INFO.name
                        item.albumId = albumId
                        item.albumName = albumName
                        item.textSize = 16f
                        item.textColor = R.color.grey_3
                        item.iconPlayDrawable = R.drawable.icon_player_orange
                        item.iconPlayerSize = ScreenUtils.dp2px(20f)
                        item.topPadding = ScreenUtils.dp2px(16f)
                        item.coverSize = ScreenUtils.dp2px(48f)
                        item.cornerRadius = -1f
                        item.showType = it.showType
                        // Positions 0 and 1 stay unlocked. With five tracks, items 2 to 4 are
                        // locked, so take(3) below shows 0, 1 and the locked 2.
                        item.isLock = position >= 2
                    }
                    //切片头部
                    items.addAll(it.bigs!![0].album.take(3))
                    //切片小礼包
                    if (!albums.isNullOrEmpty()) {
                        // Small albums inside a big row get grey 12f text, unlike the white 16f
                        // used for a standalone small row.
                        albums.forEach { item ->
                            item.textColor = R.color.grey_6
                            item.textSize = 12f
                        }
                        items.addAll(albums)
                    }

                    // The header image and top margin go only to a big row that is first in the
                    // list. With no banner and this as the first category, both are set, and after
                    // a banner or any earlier row they are null.
                    val bean = BigBean(
                        items,
                        it.bigs!![0].name,
                        it.bigs!![0]._id,
                        it.bigs!![0].img,
                        it.bigs!![0].bkColor,
                        it.bigs!![0].label,
                        it.name,
                        if (list.isEmpty()) R.drawable.img_cylebex_story else null,
                        if (list.isEmpty()) getVipNoneBannerTopMargin(100f) else null
                    )
                    list.add(bean)
                } else if (!albums.isNullOrEmpty()) {
                    //小礼包
                    val items = mutableListOf<Any>()
                    albums.forEach { item ->
                        item.textColor = R.color.white
                        item.textSize = 16f
                    }
                    items.addAll(albums)
                    list.add(SmallBean(items))
                }
            }

        }

        // This 40dp bottom spacer is always appended, so the list is never empty, even when the
        // banner and the categories are both missing.
        list.add(HolderItemBean(ScreenUtils.dp2px(40f), 0))
        return list
    }

    /** The older story hall's calls: the banner and the album list handed to the View (errors as getPageData's). */
    fun getVipStoryBanner(): Subscription = mModel.getVipStoryBanner()
        .subscribe({ view?.getVipStoryBannerSuccess(it.data ?: mutableListOf()) }, { onError(it) })

    /**
     * Unlike the banner call, the album data is passed on as is, with no empty-list default for
     * null.
     */
    fun getStoryAlbumList(): Subscription = mModel.getStoryAlbumList()
        .subscribe({ view?.getStoryAlbumListSuccess(it.data) }, { onError(it) })

    private fun onError(e: Throwable) {
        if (e is ApiException) {
            when (e.code) {
                401, 402 -> onNetTokenExpire()
                else -> view?.showError(e.msg, e.code)
            }
        }
    }

    override fun attachView(view: VipStoryContract.View?) {
        this.view = view
    }

    /**
     * Results that arrive after this call reach a null view and are discarded by the safe calls.
     */
    override fun detachView() {
        this.view = null
    }
}
