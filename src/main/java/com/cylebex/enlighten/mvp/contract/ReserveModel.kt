/*
 * Implements the booking Model by calling the default Retrofit API from RetrofitUtils. The info
 * lookup passes the three ids as separate arguments, while the queue and booking calls send them
 * as a JSON body. Every Observable is composed with RxUtils.io_main() before it is returned, so
 * callers subscribe to it directly.
 */
package com.cylebex.enlighten.mvp.contract

import com.google.gson.JsonObject
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.crm.CrmCourseOpOkInfo
import com.cylebex.enlighten.bean.crm.CrmLessonListItemInnerBean
import com.cylebex.enlighten.util.toRequestBody
import rx.Observable

class ReserveModel : ReserveContract.Model {
    override fun getCourseInfo(
        babyId: String, currentCenterId: String, lessonId: String
    ): Observable<BaseResponse<CrmLessonListItemInnerBean>> {
        return RetrofitUtils.getDefaultApi().getCrmBookCourseInfo(babyId, currentCenterId, lessonId)
            .compose(RxUtils.io_main())
    }

    override fun queueCourse(
        babyId: String, currentCenterId: String, lessonId: String
    ): Observable<BaseResponse<String>> {
        // The same three keys are built again in reserveCourse, so renaming a key here has to be
        // repeated there.
        val jsonObj = JsonObject().apply {
            addProperty("babyId", babyId)
            addProperty("currentCenterId", currentCenterId)
            addProperty("lessonId", lessonId)
        }.toString()
        // toString turns the object into JSON text, which toRequestBody wraps as the body of the
        // crmQueueCourse call.
        return RetrofitUtils.getDefaultApi().crmQueueCourse(jsonObj.toRequestBody()).compose(RxUtils.io_main())
    }

    override fun reserveCourse(
        babyId: String, currentCenterId: String, lessonId: String
    ): Observable<BaseResponse<CrmCourseOpOkInfo>> {
        val jsonObj = JsonObject().apply {
            addProperty("babyId", babyId)
            addProperty("currentCenterId", currentCenterId)
            addProperty("lessonId", lessonId)
        }.toString()
        return RetrofitUtils.getDefaultApi().crmBookCourse(jsonObj.toRequestBody()).compose(RxUtils.io_main())
    }
}
