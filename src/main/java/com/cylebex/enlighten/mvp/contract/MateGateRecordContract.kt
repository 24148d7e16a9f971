/*
 * Declares the three roles for loading one page of gate records for a center: the model returns an
 * Observable of a wrapped PageResult, the presenter subscribes and returns the Subscription, and
 * the view receives the page, which may be null.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.mate.MateGateRecordItem
import com.cylebex.enlighten.bean.mate.PageResult
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface MateGateRecordContract {

    interface View : BaseView {
        fun getGateRecordSuccess(gateRecords: PageResult<MateGateRecordItem>?)
    }

    interface Model : BaseModel {
        fun getMateGateRecords(pageNo: Int, pageSize: Int, centerId: String): Observable<BaseResponse<PageResult<MateGateRecordItem>>>
    }

    interface Presenter : BasePresenter<View> {
        fun getMateGateRecords(pageNo: Int, pageSize: Int, centerId: String): Subscription
    }
}
