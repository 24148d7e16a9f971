/*
 * Defines the contract for choosing a course to exchange into. It is declared as a class that only
 * holds nested interfaces. The Model fetches the exchange course list for one date and the
 * exchange calendar for an original attendance. The View gets either a result or a failure
 * message.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.MateExchangeCalendarBean
import com.cylebex.enlighten.bean.MateLessonListBean
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

class MateExchangeCourseListContract {
    interface Model : BaseModel {
        fun getExchangeCourseList(babyId: String, currentCenterId: String, lessonDate: String, attendenceId: String): Observable<BaseResponse<MateLessonListBean>>

        /**
         * Takes originAttendenceId and no date.
         */
        fun getExchangeCourseCalendar(babyId: String, currentCenterId: String, originAttendenceId: String): Observable<BaseResponse<MateExchangeCalendarBean>>
    }

    interface View : BaseView {

        fun getMateFail(message: String?)

        /**
         * Receives a non-null MateLessonListBean wrapper rather than a list.
         */
        fun getExchangeCourseListSuccess(list: MateLessonListBean)

        fun getExchangeCourseCalendarSuccess(mateExchangeCalendarBean: MateExchangeCalendarBean)
    }


    interface Presenter : BasePresenter<View> {
        fun getExchangeCourseList(babyId: String, currentCenterId: String, lessonDate: String, attendenceId: String): Subscription

        /**
         * Takes four arguments, while its Model counterpart takes three; there, originAttendenceId
         * takes the place of attendenceId and there is no lessonDate.
         */
        fun getExchangeCourseCalendar(babyId: String, currentCenterId: String, lessonDate: String, attendenceId: String): Subscription

    }
}
