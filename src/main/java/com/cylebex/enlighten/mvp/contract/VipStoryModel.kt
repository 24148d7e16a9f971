/*
 * Loads the story hall page by zipping a banner request and a story gallery request into one
 * StoryGalleryPageInfo, and an error from either call fails the whole result. Two single-call
 * methods serve the older story hall.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.vip.StoryGalleryPageInfo
import com.cylebex.enlighten.util.toBannersRequestBody
import rx.Observable

class VipStoryModel : VipStoryContract.Model {

    override fun doGetPageData(): Observable<StoryGalleryPageInfo> {
        val key = "storyHubTopBannerKey"
        val bannerObservable = RetrofitUtils.getDefaultApi()
            .getBanners(key.toBannersRequestBody())

        val storyGalleryObservable = RetrofitUtils.getDefaultApi()
            .getStoryGalleryHome()

        return Observable.zip(bannerObservable, storyGalleryObservable, { bannerInfo, storyInfo ->
            val data = bannerInfo.data
            // Banner data is keyed by the key sent in the request, so a missing entry gives null.
            val bannerInfoList = data[key]
            // A null gallery payload throws here, and zip delivers that as onError instead of a
            // page.
            StoryGalleryPageInfo(bannerInfoList, storyInfo.data!!)
        }).onErrorResumeNext { e: Throwable? -> Observable.error(e) }
            .compose(RxUtils.io_main())
    }

    /** The older story hall's banner and album list (activity/vip/VipStoryGalleryActivity). */
    fun getVipStoryBanner() = RetrofitUtils.getDefaultApi().getHomeVipBanner("storyHubTopBannerKey").compose(RxUtils.io_main())

    fun getStoryAlbumList() = RetrofitUtils.getDefaultApi().getHomeVipStory().compose(RxUtils.io_main())
}
