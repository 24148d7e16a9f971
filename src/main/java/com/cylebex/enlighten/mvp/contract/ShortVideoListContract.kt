/*
 * Declares the contract for a single praise action: the Model sends an id and a type, the
 * Presenter returns a Subscription, and the View is told only of success.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface ShortVideoListContract {

    interface Model : BaseModel {
        /**
         * 点赞
         */
        fun praise(id: String, type: String): Observable<BaseResponse<String>>
    }

    /**
     * No failure callback is declared, so the view hears only of a successful praise.
     */
    interface View : BaseView {
        /**
         * 点赞成功
         */
        fun praiseSuccess()
    }

    interface Presenter : BasePresenter<View> {
        /**
         * 点赞
         */
        fun praise(id: String, type: String): Subscription
    }

}
