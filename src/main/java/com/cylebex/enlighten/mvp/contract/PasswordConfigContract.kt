/*
 * Declares the roles for reading config info and switching a score-pay flag. The presenter passes
 * closeScorePay straight through to the model's doUpdateScorePayStatus. On the view side, the flag
 * arrives as scorePayStatus, while config info arrives as the nullable MarketInfo.UserData.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.MarketInfo
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView

import rx.Observable
import rx.Subscription

interface PasswordConfigContract {

    interface View : BaseView {

        fun updateScorePayStatus(scorePayStatus: Boolean)

        /**
         * The view gets only the nullable UserData part, not the whole BaseResponse<MarketInfo>
         * that doGetConfigInfo emits.
         */
        fun getConfigInfoSuccess(userData: MarketInfo.UserData?)
    }

    interface Model : BaseModel {
        fun doUpdateScorePayStatus(closeScorePay: Boolean): Observable<BaseResponse<String>>

        fun doGetConfigInfo(): Observable<BaseResponse<MarketInfo>>
    }

    interface Presenter : BasePresenter<View> {
        fun updateScorePayStatus(closeScorePay: Boolean): Subscription

        fun getConfigInfo(): Subscription

    }
}
