/*
 * Defines the contract for booking or exchanging a course. The Model can fetch course info in a
 * booking form or an exchange form, and can perform the booking or the exchange; each call returns
 * an Observable of BaseResponse. Each Presenter method has the same name and parameter list as a
 * Model method but returns a Subscription. The View receives the course info, a success result
 * carrying an attendence id, or an error message.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.MateCourseInfo
import com.cylebex.enlighten.bean.MateCourseOpOkInfo
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface MateCourseOpContract {


    interface Model : BaseModel {
        fun getBookCourseInfo(babyId: String, currentCenterId: String, lessonId: String, classScheduleId: String, lessonDate: String, bookType: String): Observable<BaseResponse<MateCourseInfo>>

        /**
         * Parameter order differs from getBookCourseInfo: here classScheduleId and lessonDate come
         * before lessonId, and attendenceId takes the place of bookType, so positional callers
         * must follow each order separately.
         */
        fun getExchangeCourseInfo(babyId: String, currentCenterId: String, classScheduleId: String, lessonDate: String, lessonId: String, attendenceId: String): Observable<BaseResponse<MateCourseInfo>>

        fun bookCourse(babyId: String, currentCenterId: String, lessonId: String, bookType: String): Observable<BaseResponse<MateCourseOpOkInfo>>

        /**
         * Same shape as bookCourse, except that attendenceId sits in the last position where
         * bookType sits there.
         */
        fun exchangeCourse(babyId: String, currentCenterId: String, lessonId: String, attendenceId: String): Observable<BaseResponse<MateCourseOpOkInfo>>

    }

    interface View : BaseView {

        fun getMateCourseInfoSuccess(mateCourseInfo: MateCourseInfo?)

        /**
         * Both operations return MateCourseOpOkInfo, but the View receives only a nullable
         * attendence id.
         */
        fun onMateOpSuccess(attendenceId: String?)

        fun onMateOpError(errorMsg: String?)

    }

    interface Presenter : BasePresenter<View> {

        fun getBookCourseInfo(babyId: String, currentCenterId: String, lessonId: String, classScheduleId: String, lessonDate: String, bookType: String): Subscription

        /**
         * Keeps the same parameter order as the Model's getExchangeCourseInfo, not the order used
         * by getBookCourseInfo.
         */
        fun getExchangeCourseInfo(babyId: String, currentCenterId: String, classScheduleId: String, lessonDate: String, lessonId: String, attendenceId: String): Subscription

        fun bookCourse(babyId: String, currentCenterId: String, lessonId: String, bookType: String): Subscription

        fun exchangeCourse(babyId: String, currentCenterId: String, lessonId: String, attendenceId: String): Subscription
    }

}
