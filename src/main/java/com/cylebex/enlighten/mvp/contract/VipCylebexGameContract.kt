/*
 * Declares the model, presenter and view roles for the game gallery page. The model yields one
 * combined response, the presenter subscribes to it, and the view receives the built rows.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.bean.vip.GameGalleryResp
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface VipCylebexGameContract {
    interface Model : BaseModel {
        fun doGePageData(): Observable<GameGalleryResp>?
    }

    interface Presenter : BasePresenter<View> {
        fun getPageData(): Subscription
    }

    interface View : BaseView {
        fun refreshList(items: List<Any>)
    }
}
