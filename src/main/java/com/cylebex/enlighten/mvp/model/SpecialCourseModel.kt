/*
 * Loads the special course tab by making a course request and a banner request and merging them
 * into one response. It also caches the course data in Preferences as JSON each time the merged
 * result is built.
 */
package com.cylebex.enlighten.mvp.model

import com.google.gson.Gson
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.FamilyEduBanner
import com.cylebex.enlighten.bean.SpecialCourseResp
import com.cylebex.enlighten.mvp.contract.SpecialCourseContract
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.toBannersRequestBody
import rx.Observable

class SpecialCourseModel : SpecialCourseContract.Model {

    override fun getSpecialCourseWithBanner(): Observable<BaseResponse<SpecialCourseResp>> {
        val key = "pfcTabTopBanner"
        val specialObservable = RetrofitUtils.getDefaultApi().specialCourse
        val bannerObservable = RetrofitUtils.getDefaultApi().getBanners(key.toBannersRequestBody())
        // zip waits for one item from each source before it combines them, and if either request
        // fails the whole result fails.
        val zip = Observable.zip(specialObservable, bannerObservable) { specialResponse,
                                                                        bannerResponse ->
            val bannerResponseMap = BaseResponse<SpecialCourseResp>()
            // The result code is taken from the course response only, and the banner response's
            // code is not checked.
            bannerResponseMap.code = specialResponse.code
            bannerResponseMap.data = SpecialCourseResp(
                    FamilyEduBanner(bannerResponse.data[key], null),
                    specialResponse.data
            )

            // The cache is written inside the combine step, so it is refreshed only when both
            // requests succeed.
            Preferences.cacheSpecialCourseTabData(Gson().toJson(specialResponse.data))
            return@zip bannerResponseMap
        }
        return zip.compose(RxUtils.io_main())
    }
}
