/*
 * Declares the game detail roles: a game list requested by page, age and album, plus a list of
 * game filters. The view has one callback for a plain load, whose info may be null, and another
 * for a paged load, whose info is non-null.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.GameFilterItem
import com.cylebex.enlighten.bean.VipGameDetailInfo
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface VipGameDetailContract {

    interface Model : BaseModel {
        fun doGetGameList(current: Int, age: String, albumId: String): Observable<BaseResponse<VipGameDetailInfo>>
        fun doGetGameFilter(): Observable<BaseResponse<List<GameFilterItem>>>
    }

    interface View : BaseView {
        fun getGameListSuccess(gameInfo: VipGameDetailInfo?)
        fun getGameListWithPageSuccess(gameInfo: VipGameDetailInfo)
        fun getGameFilterSuccess(gameFilterItems: List<GameFilterItem>)
        /**
         * This callback has an empty default body, so a view may leave paged-load failures
         * unhandled.
         */
        fun onGetGameListWithPageFail() { }
    }

    interface Presenter : BasePresenter<View> {
        fun getGameList(current: Int, age:String,albumId: String): Subscription
        fun getGameFilter(): Subscription?
    }
}
