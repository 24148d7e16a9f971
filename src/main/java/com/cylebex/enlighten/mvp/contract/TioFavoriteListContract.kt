/*
 * Defines the contract for a favorites list selected by a type string. The model returns the list
 * in a BaseResponse, and the view gets the type back with the data. This view declares no failure
 * callback.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.paywall.TioFavoriteItem
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface TioFavoriteListContract {

    interface Model: BaseModel {
        fun getFavoriteList(type: String): Observable<BaseResponse<List<TioFavoriteItem>>>
    }

    interface View: BaseView {
        fun getFavoriteListSuccess(type: String, data: List<TioFavoriteItem>)
    }

    interface Presenter: BasePresenter<TioFavoriteListContract.View> {
        fun getFavoriteList(type: String): Subscription
    }
}
