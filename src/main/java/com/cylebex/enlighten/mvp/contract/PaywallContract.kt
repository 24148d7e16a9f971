/*
 * Declares the roles for the paywall screen. The model fetches a TioHome wrapped in a
 * BaseResponse, and the presenter hands the nullable TioHome to getTioHomeSuccess. The presenter
 * also exposes getMrcStateInfo, which has no view callback here.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.paywall.TioHome
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView

import rx.Observable
import rx.Subscription

interface PaywallContract {
    interface Model : BaseModel {
        fun getTioHome(): Observable<BaseResponse<TioHome>>
    }

    interface View : BaseView {
        /**
         * 获取数据成功
         *
         * @param tioHome
         */
        fun getTioHomeSuccess(tioHome: TioHome?)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * Nullable because an implementation may skip the request entirely; PaywallPresenter
         * returns null while recent state data is still fresh.
         */
        fun getMrcStateInfo(): Subscription?

        fun getTioHome(): Subscription
    }
}
