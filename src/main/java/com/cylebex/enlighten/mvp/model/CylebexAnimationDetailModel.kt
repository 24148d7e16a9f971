/*
 * Backs the animation detail screen: it adds or removes a favorite by posting small JSON bodies,
 * loads the detail together with a bottom banner, and uploads a play record. Every method builds
 * its request, calls the default API and applies RxUtils.io_main. No state is held between calls,
 * so they may come in any order.
 */
package com.cylebex.enlighten.mvp.model

import com.google.gson.JsonObject
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.FamilyEduBanner
import com.cylebex.enlighten.bean.paywall.CylebexAnimDetailResp
import com.cylebex.enlighten.mvp.contract.CylebexAnimationDetailContract
import com.cylebex.enlighten.util.toBannersRequestBody
import com.cylebex.enlighten.util.toRequestBody
import rx.Observable

class CylebexAnimationDetailModel : CylebexAnimationDetailContract.Model {

    override fun addFavorite(type:String,namespace: String, commonMediaId: String): Observable<BaseResponse<String>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("type",type)
        jsonObject.addProperty("commonMediaId", commonMediaId)
        jsonObject.addProperty("namespace", namespace)
        return RetrofitUtils.getDefaultApi().addTioFavorite(jsonObject.toString().toRequestBody())
                .compose(RxUtils.io_main())
    }

    /**
     * Unlike addFavorite, the removal body carries only type and commonMediaId, with no namespace.
     */
    override fun delFavorite(type:String,commonMediaId: String): Observable<BaseResponse<String>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("type",type)
        jsonObject.addProperty("commonMediaId", commonMediaId)
        return RetrofitUtils.getDefaultApi().delTioFavorite(jsonObject.toString().toRequestBody())
                .compose(RxUtils.io_main())
    }

    override fun getAnimDetailWithBanner(lessonId: String): Observable<BaseResponse<CylebexAnimDetailResp>> {
        val bannerSource = RetrofitUtils.getDefaultApi().getBanners(
                arrayListOf("6.1Nursery.rhyme.ListBottomBanner").toBannersRequestBody()
        )
        val animDetailSource = RetrofitUtils.getDefaultApi().getCylebexAnimationDetail(lessonId)
        // zip waits for one response from each source and pairs them; if either request fails, the
        // combined Observable fails and no detail is emitted.
        return Observable.zip(bannerSource, animDetailSource) { bannerResp, animDetailResp ->
            return@zip BaseResponse<CylebexAnimDetailResp>().apply {
                // The banner list is looked up by the same key that was sent in the request, so
                // the two strings must stay identical; the second FamilyEduBanner argument is
                // passed as null.
                data = CylebexAnimDetailResp(
                        FamilyEduBanner(bannerResp.data["6.1Nursery.rhyme.ListBottomBanner"], null),
                        animDetailResp?.data
                )
            }
        }.compose(RxUtils.io_main())
    }

    /**
     * Both ids are sent as key-value pairs, turned into a request body by the toRequestBody
     * extension on an array of pairs.
     */
    override fun uploadPlayRecord(lessonId: String, resourceId: String): Observable<BaseResponse<String>> {
        return RetrofitUtils.getDefaultApi().uploadCylebexAnimHistory(
                arrayOf("lessonId" to lessonId, "resourceId" to resourceId).toRequestBody()
        ).compose(RxUtils.io_main())
    }
}
