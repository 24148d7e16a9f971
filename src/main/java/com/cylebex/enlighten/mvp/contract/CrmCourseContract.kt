/*
 * Declares the MVP contract for acting on one reserved lesson: cancelling a queue place, signing
 * in, taking leave and checking the leave allowance. The Presenter takes the whole list item and
 * returns an Rx Subscription the caller can unsubscribe. The Model takes only the ids pulled from
 * that item and returns Observables of BaseResponse. The View is called back with the same item,
 * so it knows which row the result belongs to.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.crm.CrmReserveListItemBean
import com.cylebex.enlighten.bean.crm.CrmTakeOffCheckInfo
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface CrmCourseContract {

    interface Presenter : BasePresenter<CrmCourseContract.View> {
        fun cancelQueue(item: CrmReserveListItemBean): Subscription

        /**
         * passKey and passValue are optional and are passed unchanged to both sign callbacks, so
         * the View receives the same pair it started with.
         */
        fun sign(item: CrmReserveListItemBean, passKey: String?, passValue: String?): Subscription

        fun takeOff(item: CrmReserveListItemBean): Subscription

        /**
         * The center id is a parameter here, while sign takes only the item.
         */
        fun takeOffCheck(currentCenterId: String, item: CrmReserveListItemBean): Subscription
    }

    interface View : BaseView {

        fun cancelQueueFailed(item: CrmReserveListItemBean, errorMsg: String)

        fun cancelQueueSuccess(item: CrmReserveListItemBean)

        fun getLeaveRemainNumFailed(msg: String?)

        fun getLeaveRemainNumSuccess(remainNum: Int, item: CrmReserveListItemBean)

        fun leaveFailed(item: CrmReserveListItemBean, msg: String?)

        fun leaveSuccess(item: CrmReserveListItemBean)

        fun signCourseFailed(item: CrmReserveListItemBean, passKey: String?, passValue: String?, errorMsg: ApiException?)

        fun signCourseSuccess(item: CrmReserveListItemBean, passKey: String?, passValue: String?)
    }

    interface Model : BaseModel {
        fun cancelQueue(attendanceId: String): Observable<BaseResponse<String>>

        fun sign(babyId: String, currentCenterId: String, attendanceId: String, passKey: String?, passValue: String?): Observable<BaseResponse<String>>

        fun takeOff(attendanceId: String): Observable<BaseResponse<String>>

        fun takeOffCheck(babyId: String, currentCenterId: String, attendanceId: String): Observable<BaseResponse<CrmTakeOffCheckInfo>>
    }
}
