/*
 * Supplies data for the music gallery. doGetPageData sends a banner request and an album category
 * request, zips one result of each into a MusicGalleryPageInfo, re-raises any error unchanged, and
 * applies RxUtils.io_main(). The three getters at the end each wrap a single API call with the
 * same transformer and return it for the caller to subscribe.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.bean.gallery.MusicCategoryInfo
import com.cylebex.enlighten.bean.gallery.MusicGalleryPageInfo
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.toBannersRequestBody
import rx.Observable
import rx.functions.Func2

class VipMusicModel : VipMusicContract.Model {
    private fun combineMusicPageData(musicTopBannerResp: BaseResponse<Map<String, List<CommonBannerInfo>>>,
                                     musicCategoryInfo: BaseResponse<MusicCategoryInfo>): MusicGalleryPageInfo {
        // Reads banners under the same key sent in the request. An absent key yields null.
        return MusicGalleryPageInfo(musicTopBannerResp.data["musicHubTopBannerKey"], musicCategoryInfo.data)
    }

    private fun musicErrorToObservable(e: Throwable?): Observable<MusicGalleryPageInfo>? {
        // Passes the original throwable through unchanged, so subscribers see the original
        // failure.
        return Observable.error(e)
    }

    override fun doGetPageData(): Observable<MusicGalleryPageInfo> {
        val musicTopBannerResp = RetrofitUtils.getDefaultApi().getBanners("musicHubTopBannerKey".toBannersRequestBody())
        val musicCategoryResp = RetrofitUtils.getDefaultApi().musicAlbumCategoriesHome
        // Emits only once both requests have answered. A failure in either one fails the whole
        // stream.
        return Observable.zip<BaseResponse<Map<String, List<CommonBannerInfo>>>, BaseResponse<MusicCategoryInfo>, MusicGalleryPageInfo>(
                musicTopBannerResp,
                musicCategoryResp,
                Func2 { musicTopBannerResp, musicCategoryInfo ->
                    combineMusicPageData(musicTopBannerResp, musicCategoryInfo)
                }
        )
                .onErrorResumeNext { throwable -> musicErrorToObservable(throwable) }
                .compose(RxUtils.io_main())
    }

    /** The older music hall's banner, album list and favourite songs (activity/vip/VipMusicGalleryActivity). */
    fun getVipMusicBanner() = RetrofitUtils.getDefaultApi().getHomeVipBanner("musicHubTopBannerKey").compose(RxUtils.io_main())

    /**
     * Unlike doGetPageData, these getters do not combine responses and add no error step. Each one
     * emits its API response as it is.
     */
    fun getMusicAlbumList() = RetrofitUtils.getDefaultApi().getHomeVipMusic().compose(RxUtils.io_main())

    /**
     * The token is read from Preferences when getFavoriteMusic is called, not when the stream is
     * subscribed.
     */
    fun getFavoriteMusic() = RetrofitUtils.getDefaultApi().getFavoriteMusic(Preferences.getToken()).compose(RxUtils.io_main())
}
