/*
 * Defines the contract for a course timetable screen. The Model fetches the course intro, the
 * center and baby list, a center's config, the lesson dates for a baby at a center, and the
 * attendance and lesson lists for a single date. Each Presenter method carries a doGet prefix and
 * the same arguments as the matching Model method, and returns a Subscription. Several View
 * callbacks take a different type from the Model's response data: the intro arrives as a String
 * and the lesson list as a list of items, so the presenter has to extract those values first.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.MateBookListBean
import com.cylebex.enlighten.bean.MateCenterBabyBean
import com.cylebex.enlighten.bean.MateCenterConfigBean
import com.cylebex.enlighten.bean.MateCourseIntroBean
import com.cylebex.enlighten.bean.MateLessonListBean
import com.cylebex.enlighten.bean.MateLessonListItemBean
import com.cylebex.enlighten.bean.MateReserveListItemBean
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface MateCourseTimeTableContract {


    interface Model : BaseModel {

        fun getCourseIntro(): Observable<BaseResponse<MateCourseIntroBean>>

        fun getCenterBabyList(): Observable<BaseResponse<List<MateCenterBabyBean>>>

        fun getCenterConfig(currentCenterId: String): Observable<BaseResponse<MateCenterConfigBean>>

        fun getLessonDateList(babyId: String, currentCenterId: String): Observable<BaseResponse<MateBookListBean>>

        /**
         * Takes the same three arguments as getLessonListByDate; the two calls differ only in
         * their response type.
         */
        fun getAttendanceListByDate(babyId: String, currentCenterId: String, lessonDate: String): Observable<BaseResponse<List<MateReserveListItemBean>>>

        fun getLessonListByDate(babyId: String, currentCenterId: String, lessonDate: String): Observable<BaseResponse<MateLessonListBean>>

    }

    interface View : BaseView {

        /**
         * Takes no arguments, unlike getMateRequestFail, which carries a message.
         */
        fun getMateNetError()

        fun getMateRequestFail(msg: String?)

        /**
         * Takes a nullable list of items, while the Model's getLessonListByDate yields a
         * MateLessonListBean.
         */
        fun getLessonListByDateSuccess(mateLessonDateBeanList: List<MateLessonListItemBean>?)

        fun getAttendanceListByDateSuccess(mateLessonDateBeanList: List<MateReserveListItemBean>?)

        /**
         * Takes no message, while getCourseIntroSuccess takes the intro as a String rather than
         * the MateCourseIntroBean the Model returns.
         */
        fun getCourseIntroFail()

        fun getCourseIntroSuccess(content: String)

        /**
         * Non-null list, unlike the nullable payloads of the date-based callbacks.
         */
        fun getCenterBabyListSuccess(mateCenterBabyBeanList: List<MateCenterBabyBean>)

        fun getBookedLessonListSuccess(centerId: String)

        fun getCenterConfigSuccess(mateCenterConfigBean: MateCenterConfigBean)

        /**
         * Nullable, and of the same type as the data from the Model's getLessonDateList.
         */
        fun getLessonDateListSuccess(mateLessonDateBeanList: MateBookListBean?)
    }

    interface Presenter : BasePresenter<View> {

        fun doGetCourseIntro(): Subscription

        fun doGetCenterBabyList(): Subscription

        fun doGetCenterConfig(currentCenterId: String): Subscription

        fun doGetLessonDateList(babyId: String, currentCenterId: String): Subscription

        fun doGetLessonListByDate(babyId: String, currentCenterId: String, lessonDate: String): Subscription

        fun doGetAttendanceListByDate(babyId: String, currentCenterId: String, lessonDate: String): Subscription

    }

}
