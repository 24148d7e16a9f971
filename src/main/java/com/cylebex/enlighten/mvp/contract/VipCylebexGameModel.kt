/*
 * Sends two requests, one for the game page's top banners and one for its category data. The first
 * result of each is paired into one GameGalleryResp. Any error is re-raised unchanged, and the
 * combined stream goes through RxUtils.io_main() before it is returned.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.bean.vip.GameGalleryResp
import com.cylebex.enlighten.bean.vip.VipGameCategoryInfo
import com.cylebex.enlighten.util.toBannersRequestBody
import rx.Observable
import rx.functions.Func2

class VipCylebexGameModel : VipCylebexGameContract.Model {
    private fun combineGamePageData(gameTopBannerResp: BaseResponse<Map<String, List<CommonBannerInfo>>>,
                                    gameCategoryInfo: BaseResponse<VipGameCategoryInfo>): GameGalleryResp {
        // Reads the banner list under the same key that was sent in the request. A missing key
        // gives null, which the presenter's isNullOrEmpty check then skips.
        return GameGalleryResp(gameTopBannerResp.data["gameHubTopBannerKey"], gameCategoryInfo.data)
    }

    private fun gameErrorToObservable(e: Throwable?): Observable<GameGalleryResp>? {
        // Re-emits the same throwable, so onErrorResumeNext leaves the failure as it was and it
        // reaches the subscriber's onError.
        return Observable.error(e)
    }

    override fun doGePageData(): Observable<GameGalleryResp> {
        val gameTopBannerResp = RetrofitUtils.getDefaultApi()
                .getBanners("gameHubTopBannerKey".toBannersRequestBody())
        val gameCategoryResp = RetrofitUtils.getDefaultApi().homeVipGame
        // zip emits only after both requests have produced an item. If either request fails, the
        // combined stream fails.
        return Observable.zip<BaseResponse<Map<String, List<CommonBannerInfo>>>, BaseResponse<VipGameCategoryInfo>, GameGalleryResp>(
                gameTopBannerResp,
                gameCategoryResp,
                Func2 { gameTopBannerResp, gameCategoryInfo ->
                    combineGamePageData(gameTopBannerResp, gameCategoryInfo)
                }
        )
                .onErrorResumeNext { throwable -> gameErrorToObservable(throwable) }
                .compose(RxUtils.io_main())
    }
}
