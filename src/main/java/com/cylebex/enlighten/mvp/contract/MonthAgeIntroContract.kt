/*
 * Ties three layers together for month-age intro videos: the Model turns an age and a type into an
 * observable list of MultiBitrateVideoInfo, the Presenter starts that load, and the View receives
 * the list.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.MultiBitrateVideoInfo
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface MonthAgeIntroContract{

    interface View : BaseView{

        fun getIntroListSuccess( list : List<MultiBitrateVideoInfo> )
    }

    interface Model : BaseModel{

        fun getIntroList( age : Int, type : String ) : Observable<BaseResponse<List<MultiBitrateVideoInfo>>>;
    }

    interface Presenter: BasePresenter<View> {

        /**
         * The returned Subscription lets the caller cancel the load.
         */
        fun getIntroList( age : Int, type : String ):Subscription
    }
}
