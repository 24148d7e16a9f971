package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.AlbumGameTipDetailInfo
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

/**
 * Groups the view callbacks, presenter requests and model calls for the game tip detail screen.
 */
interface GameTipDetailContract {

    interface View : BaseView {
        fun onPraiseSuccess()
        fun onCancelPraiseSuccess()
        fun getAlbumGameTipDetailInfoSuccess(data: AlbumGameTipDetailInfo?)
    }

    interface Presenter : BasePresenter<View> {
        fun getAlbumGameTipDetail(id: String, bkColour: String): Subscription
        /**
         * A true praise flag makes the model send a cancel request, and false sends an add
         * request.
         */
        fun gameTipsPraise(id: String, praise: Boolean): Subscription
    }

    interface Model : BaseModel {
        fun gameTipsPraise(id: String, praise: Boolean): Observable<BaseResponse<Any>>

        fun getAlbumGameTipDetail(id: String, bkColour: String): Observable<BaseResponse<AlbumGameTipDetailInfo>>
    }
}
