/*
 * Defines the model, view and presenter roles for an animation detail screen. The model returns
 * each server result as an Observable of BaseResponse, and the presenter offers a matching call
 * for each one that returns a Subscription the caller can cancel. Results go back to the view:
 * page data through refreshPageInfo, and favorite changes through callbacks that name the affected
 * commonMediaId.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.paywall.CylebexAnimDetailResp
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface CylebexAnimationDetailContract {

    interface Model : BaseModel {
        fun getAnimDetailWithBanner(lessonId: String): Observable<BaseResponse<CylebexAnimDetailResp>>
        /**
         * Adding a favorite takes a nameSpace, but removing one needs only the type and the
         * commonMediaId.
         */
        fun addFavorite(type: String, nameSpace:String, commonMediaId: String): Observable<BaseResponse<String>>
        fun delFavorite(type: String, commonMediaId: String): Observable<BaseResponse<String>>
        fun uploadPlayRecord(lessonId:String, resourceId:String):Observable<BaseResponse<String>>
    }

    interface View : BaseView{
        fun refreshPageInfo(resp: CylebexAnimDetailResp)
        fun addFavoriteSuccess(commonMediaId: String)
        fun delFavoriteSuccess(commonMediaId: String)
        /**
         * Add and remove failures share this one callback, and it gets no id or reason.
         */
        fun operateFavoriteFail()
    }

    interface Presenter: BasePresenter<View>{
        fun getAnimDetailWithBanner(lessonId: String):Subscription
        fun addFavorite(type: String, nameSpace: String, commonMediaId: String):Subscription
        fun delFavorite(type: String, commonMediaId: String): Subscription
        /**
         * The second parameter is named videoId here but resourceId in the model.
         */
        fun uploadPlayRecord(lessonId: String, videoId: String):Subscription
    }
}
