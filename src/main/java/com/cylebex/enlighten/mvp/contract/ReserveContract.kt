/*
 * Declares the course booking contract. The Model fetches booking info and sends queue and
 * immediate-booking requests, each keyed by baby, center and lesson ids. The Presenter wraps each
 * request in a Subscription and reports the outcome to the View; ReserveModel and ReservePresenter
 * implement it.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.crm.CrmCourseOpOkInfo
import com.cylebex.enlighten.bean.crm.CrmLessonListItemInnerBean
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface ReserveContract {

    /**
     * Only getCourseInfoSuccess is abstract; the queue and booking callbacks have empty default
     * bodies, so a view overrides just the ones it shows.
     */
    interface View : BaseView {
        // 获取课程代预约信息 成功
        fun getCourseInfoSuccess(courseInfo: CrmLessonListItemInnerBean)

        // 排队抢课成功
        fun queueCourseSuccess() {}

        // 排队抢课失败
        fun queueCourseFailed(msg: String) {}

        // 立即预约成功
        fun reserveCourseSuccess(crmCourseOpOkInfo: CrmCourseOpOkInfo) {}

        // 立即预约失败
        fun reserveCourseFailed(msg: String) {}
    }

    interface Model : BaseModel {
        // 课程预约信息
        fun getCourseInfo(
            babyId: String, currentCenterId: String, lessonId: String
        ): Observable<BaseResponse<CrmLessonListItemInnerBean>>

        // 预约课程 入队接口
        fun queueCourse(
            babyId: String, currentCenterId: String, lessonId: String
        ): Observable<BaseResponse<String>>

        // 立即预约
        fun reserveCourse(
            babyId: String, currentCenterId: String, lessonId: String
        ): Observable<BaseResponse<CrmCourseOpOkInfo>>
    }

    /**
     * getCourseInfo takes an extra ableAge flag that the Model call lacks; ReservePresenter sets
     * it on the returned course info instead of sending it.
     */
    interface Presenter : BasePresenter<View> {
        // 获取课程代预约信息
        fun getCourseInfo(babyId: String, currentCenterId: String, lessonId: String, ableAge: Boolean): Subscription

        // 预约课程 入队接口
        fun queueCourse(babyId: String, currentCenterId: String, lessonId: String): Subscription

        // 立即预约
        fun reserveCourse(babyId: String, currentCenterId: String, lessonId: String): Subscription
    }
}
