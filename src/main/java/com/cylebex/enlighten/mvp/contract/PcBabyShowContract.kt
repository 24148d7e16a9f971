/*
 * Declares the roles for two paged buyer-show feeds, each filtered by age and pcAge. getBuyershow
 * pages with current and emits a GuessYouLikeInfo inside a BaseResponse. getEarlyCoreBuyershow
 * pages with page and emits an EarlyCoreBuyershow with no wrapper. Each feed has its own view
 * callback, and both take non-null data.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.GuessYouLikeInfo
import com.cylebex.enlighten.bean.earlycore.EarlyCoreBuyershow
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView

import rx.Observable
import rx.Subscription

interface PcBabyShowContract {
    interface View : BaseView {
        fun dealBuyershow(guessYouLikeInfo: GuessYouLikeInfo)
        fun dealEarlyCoreBuyershow(earlyCoreBuyershow: EarlyCoreBuyershow)
    }

    interface Model : BaseModel {
        fun getBuyershow(current: Int, age: Int, pcAge: Int): Observable<BaseResponse<GuessYouLikeInfo>>
        fun getEarlyCoreBuyershow(page: Int, age: Int, pcAge: Int): Observable<EarlyCoreBuyershow>

    }

    interface Presenter : BasePresenter<View> {
        fun getBuyershow(current: Int, age: Int, pcAge: Int): Subscription
        fun getEarlyCoreBuyershow(page: Int, age: Int, pcAge: Int): Subscription

    }
}
