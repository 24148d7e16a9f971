/*
 * Declares the roles for loading the teaching plan list. The model emits the plans inside a
 * BaseResponse, and the view receives a nullable list. The presenter's only call returns a
 * Subscription the caller can unsubscribe from.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.store.TeachingPlan
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView

import rx.Observable
import rx.Subscription

interface PreparationContract {

    interface View : BaseView {
        fun getTeachingPlanListSuccess(plans: List<TeachingPlan>?)
    }

    interface Model : BaseModel {
        fun getTeachingPlanList(): Observable<BaseResponse<List<TeachingPlan>>>
    }

    interface Presenter : BasePresenter<View> {
        /**
         * 获取课程列表
         */
        fun getTeachingPlanList(): Subscription
    }
}
