/*
 * Declares the MVP contract for a child's course timetable at a center. It covers the children and
 * center settings, the dates that have lessons, and the lessons or attendance records on a chosen
 * date. Presenter methods take the ids and a lesson date as strings and return Subscriptions. The
 * Model returns Observables of BaseResponse. The View receives list results directly and has two
 * error callbacks, getCrmNetError and getCrmRequestFail.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.crm.CrmCalenderBean
import com.cylebex.enlighten.bean.crm.CrmCenterBabyBean
import com.cylebex.enlighten.bean.crm.CrmCenterConfigBean
import com.cylebex.enlighten.bean.crm.CrmInnerBean
import com.cylebex.enlighten.bean.crm.CrmLessonListItemBean
import com.cylebex.enlighten.bean.crm.CrmReserveListItemBean
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface CrmCourseTimeTableContract {

    interface Presenter : BasePresenter<View> {

        fun doGetAttendanceListByDate(babyId: String, currentCenterId: String, lessonDate: String): Subscription

        fun doGetCenterBabyList(): Subscription

        fun doGetCenterConfig(currentCenterId: String):Subscription

        fun doGetLessonDateList(babyId: String, currentCenterId: String): Subscription

        fun doGetLessonListByDate(babyId: String, currentCenterId: String, lessonDate: String): Subscription
    }

    interface View : BaseView {

        /**
         * The elements here are CrmReserveListItemBean, while the matching Model call yields
         * CrmInnerBean, so the results must be mapped between the two before reaching this
         * callback.
         */
        fun getAttendanceListByDateSuccess(crmLessonDateBeanList: List<CrmReserveListItemBean>?)

        fun getBookedLessonListSuccess(centerId: String)

        fun getCenterBabyListSuccess(crmCenterBabyBeanList: List<CrmCenterBabyBean>)

        fun getCenterConfigSuccess(crmCenterConfigBean: CrmCenterConfigBean)

        fun getCrmNetError()

        fun getCrmRequestFail(msg: String?)

        fun getLessonDateListSuccess(crmLessonDateBeanList: List<CrmCalenderBean>?)

        fun getLessonListByDateSuccess(crmLessonDateBeanList: List<CrmLessonListItemBean>?)
    }

    interface Model : BaseModel {

        fun getAttendanceListByDate(babyId: String, currentCenterId: String, lessonDate: String): Observable<BaseResponse<List<CrmInnerBean>>>

        /**
         * This is the only Model call with no ids, so the children it returns do not depend on a
         * center or baby argument.
         */
        fun getCenterBabyList(): Observable<BaseResponse<List<CrmCenterBabyBean>>>

        fun getCenterConfig(currentCenterId: String): Observable<BaseResponse<CrmCenterConfigBean>>

        fun getLessonDateList(babyId: String, currentCenterId: String): Observable<BaseResponse<List<CrmCalenderBean>>>

        fun getLessonListByDate(babyId: String, currentCenterId: String, lessonDate: String): Observable<BaseResponse<List<CrmLessonListItemBean>>>
    }
}
