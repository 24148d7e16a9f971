/*
 * Contract for the weekly center home: the Model yields an observable list of CategoryInfo, the
 * Presenter starts the request and returns a Subscription, and the View receives the possibly null
 * list.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.gallery.CategoryInfo
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface MusicCenterWeekContract {

    interface Model : BaseModel {
        fun getCenterWeekHome(): Observable<BaseResponse<List<CategoryInfo>>>
    }

    interface View : BaseView {
        fun getCenterWeekHomeSuccess(categories: List<CategoryInfo>?)
    }

    interface Presenter : BasePresenter<View> {
        fun getCenterWeekHome(): Subscription
    }
}
