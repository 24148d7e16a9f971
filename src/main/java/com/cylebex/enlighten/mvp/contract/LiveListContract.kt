/*
 * Defines the live list flow: the presenter's getLiveList returns a Subscription, the model yields
 * a mutable list of LiveListBean, and the view receives it on success.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.LiveListBean
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface LiveListContract {
    /**
     * This Model does not extend BaseModel, unlike the other contracts here.
     */
    interface Model {
        fun doGetLiveList(): Observable<BaseResponse<MutableList<LiveListBean>>>
    }

    interface View : BaseView {
        /**
         * The list is mutable, so the view may change it in place.
         */
        fun getLiveListSuccess(list: MutableList<LiveListBean>)
    }

    interface Presenter : BasePresenter<View> {
        fun getLiveList(): Subscription
    }
}
