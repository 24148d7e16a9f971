/*
 * Sends course booking and exchange requests and fetches the info shown before each one. The two
 * write calls post a Gson JsonObject built from their arguments and serialized with toRequestBody.
 * The two info calls pass their arguments straight to the API. Every result is composed with
 * RxUtils.io_main(), and no state is held between calls.
 */
package com.cylebex.enlighten.mvp.model

import com.google.gson.JsonObject
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.MateCourseInfo
import com.cylebex.enlighten.bean.MateCourseOpOkInfo
import com.cylebex.enlighten.mvp.contract.MateCourseOpContract
import com.cylebex.enlighten.util.toRequestBody

import javax.inject.Inject

import rx.Observable

class MateCourseOpModel @Inject constructor() : MateCourseOpContract.Model {
    /**
     * bookType is sent as a string property next to the three ids. The reply is parsed as
     * MateCourseOpOkInfo, the same type exchangeCourse returns.
     */
    override fun bookCourse(babyId: String, currentCenterId: String, lessonId: String, bookType: String): Observable<BaseResponse<MateCourseOpOkInfo>> {
        return RetrofitUtils.getDefaultApi()
                .bookCourse(JsonObject().apply {
                    addProperty("babyId", babyId)
                    addProperty("currentCenterId", currentCenterId)
                    addProperty("lessonId", lessonId)
                    addProperty("bookType", bookType)
                }.toString().toRequestBody())
                .compose(RxUtils.io_main())
    }

    /**
     * The body has the same shape as bookCourse, except that the fourth key is attendenceId,
     * spelled as it stands, in place of bookType.
     */
    override fun exchangeCourse(babyId: String, currentCenterId: String, lessonId: String, attendenceId: String): Observable<BaseResponse<MateCourseOpOkInfo>> {
        return RetrofitUtils.getDefaultApi()
                .exchangeCourse(JsonObject().apply {
                    addProperty("babyId", babyId)
                    addProperty("currentCenterId", currentCenterId)
                    addProperty("lessonId", lessonId)
                    addProperty("attendenceId", attendenceId)
                }.toString().toRequestBody())
                .compose(RxUtils.io_main())
    }

    override fun getBookCourseInfo(babyId: String, currentCenterId: String, lessonId: String, classScheduleId: String, lessonDate: String, bookType: String): Observable<BaseResponse<MateCourseInfo>> {
        return RetrofitUtils.getDefaultApi()
                .getBookCourseInfo(babyId, currentCenterId, lessonId, classScheduleId, lessonDate, bookType)
                .compose(RxUtils.io_main())
    }

    /**
     * Arguments reach the API in a different order from how they are declared here. lessonId is
     * passed before classScheduleId and lessonDate, the same order getBookCourseInfo uses, so keep
     * the two in step when changing either signature.
     */
    override fun getExchangeCourseInfo(babyId: String, currentCenterId: String, classScheduleId: String, lessonDate: String, lessonId: String, attendenceId: String): Observable<BaseResponse<MateCourseInfo>> {
        return RetrofitUtils.getDefaultApi()
                .getExchangeCourseInfo(babyId, currentCenterId, lessonId, classScheduleId, lessonDate, attendenceId)
                .compose(RxUtils.io_main())
    }
}
