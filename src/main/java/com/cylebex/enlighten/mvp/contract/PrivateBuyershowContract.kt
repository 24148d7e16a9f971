/*
 * Declares the Model, View and Presenter interfaces for a paged list filtered by age, with
 * deletion of entries, an age list and an invitation fetch. Model methods return Observable
 * responses, Presenter methods return a Subscription the caller can unsubscribe, and View methods
 * receive the unwrapped results.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.AgeIndicatorInfo
import com.cylebex.enlighten.bean.GuessCommodity
import com.cylebex.enlighten.bean.GuessYouLikeInfo
import com.cylebex.enlighten.bean.PcPrivateBuyerShowAges
import com.cylebex.enlighten.bean.ShareInvitationInfo
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface PrivateBuyershowContract {

    interface Model : BaseModel {
        fun getBuyershow(page: Int, age: Int): Observable<BaseResponse<GuessYouLikeInfo>>
        fun toDelete(id: String): Observable<BaseResponse<String>>
        fun getAgeInfoList(): Observable<BaseResponse<PcPrivateBuyerShowAges>>
        fun getInvitation(): Observable<BaseResponse<ShareInvitationInfo>>
    }

    interface View : BaseView {
        fun dealBuyershow(data: GuessYouLikeInfo?)
        fun dealAgeIcon(icon: String?)
        fun dealAgeInfo(data: List<AgeIndicatorInfo>)
        fun deleteSuccess(itemData: GuessCommodity)
        fun getInvitationSuccess(shareInvitationInfo: ShareInvitationInfo)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * Takes age before page, the reverse of Model.getBuyershow, so an implementation has to
         * swap them when it delegates.
         */
        fun getPrivateBuyershow(age: Int, page: Int): Subscription
        /**
         * Takes the whole item as well as its id because deleteSuccess hands a GuessCommodity back
         * to the view, not the id.
         */
        fun toDelete(itemData: GuessCommodity, id: String): Subscription
        fun getAgeInfoList(): Subscription
        fun getInvitation(): Subscription
    }

}
