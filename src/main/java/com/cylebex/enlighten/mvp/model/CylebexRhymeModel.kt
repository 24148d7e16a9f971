/*
 * Builds the nursery-rhyme home data by sending the top-banner request and the animation-home
 * request together and merging both answers into one CylebexRhymeResp, composed with
 * RxUtils.io_main.
 */
package com.cylebex.enlighten.mvp.model

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.paywall.CylebexRhymeResp
import com.cylebex.enlighten.mvp.contract.CylebexRhymeContract
import com.cylebex.enlighten.util.toBannersRequestBody
import rx.Observable

class CylebexRhymeModel : CylebexRhymeContract.Model {
    override fun getHomeData(): Observable<BaseResponse<CylebexRhymeResp>> {
        val bannerSource = RetrofitUtils.getDefaultApi().getBanners(
                "6.1Nursery.rhyme.animation.topbanner".toBannersRequestBody()
        )
        val animListSource = RetrofitUtils.getDefaultApi().getCylebexAnimationHome()

        // zip emits only after both requests answer, and a failure in either fails the whole
        // stream; the banner list is read from the response map under the same key sent in the
        // request, so the two strings must match.
        return Observable.zip(bannerSource, animListSource) { bannerResp, animListResp ->
            return@zip BaseResponse<CylebexRhymeResp>().apply {
                data = CylebexRhymeResp(
                        bannerList = bannerResp.data["6.1Nursery.rhyme.animation.topbanner"],
                        animListItem = animListResp.data
                )
            }
        }.compose(RxUtils.io_main())
    }
}
