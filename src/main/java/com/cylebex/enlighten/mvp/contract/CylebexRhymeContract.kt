/*
 * Defines a rhyme home screen flow: the presenter's getHome returns a Subscription, the model
 * yields a CylebexRhymeResp wrapped in BaseResponse, and the view receives a flat list.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.paywall.CylebexRhymeResp
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface CylebexRhymeContract {
    interface Model : BaseModel {
        fun getHomeData(): Observable<BaseResponse<CylebexRhymeResp>>
    }


    interface View : BaseView{
        /**
         * Items are typed Any, so the view must check each element's type itself.
         */
        fun refreshPage(items: List<Any>)
    }


    interface Presenter : BasePresenter<View>{
        fun getHome():Subscription
    }
}
