/*
 * Defines the MVP contract for loading the animation list. The Presenter subscribes to the Model's
 * Observable and passes the unwrapped AnimationListResp to View.getAnimationListSuccess.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.AnimationListResp
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView

import rx.Observable
import rx.Subscription

interface AnimationHomeContract {
    interface View : BaseView {
        fun getAnimationListSuccess(resp: AnimationListResp)
    }

    interface Presenter : BasePresenter<View>{
        /**
         * The returned Subscription lets the caller cancel the request.
         */
        fun getAnimationList(): Subscription
    }

    interface Model : BaseModel {
        fun doGetAnimationList(): Observable<BaseResponse<AnimationListResp>>
    }
}
