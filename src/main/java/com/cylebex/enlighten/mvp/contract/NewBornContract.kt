/*
 * Contract for the newborn home: the Model yields an observable list of MiniLevelResp, the
 * Presenter starts the load and returns a Subscription, and the View receives the possibly null
 * list through dealMiniLevelContents.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.earlycore.MiniLevelResp
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface NewBornContract {
    interface Model : BaseModel {
        fun getNewBornHome(): Observable<BaseResponse<List<MiniLevelResp>>>
    }

    interface View : BaseView {
        fun dealMiniLevelContents(data: List<MiniLevelResp>?)
    }

    interface Presenter : BasePresenter<View> {
        fun getNewBornHome(): Subscription
    }
}
