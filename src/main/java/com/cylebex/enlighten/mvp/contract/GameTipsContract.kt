/*
 * Defines a game tips list screen with album tips and a game filter. The presenter's two tip loads
 * take the same arguments and are both served by the model's one fetch, but each reports through
 * its own view callback, so the view can tell a paged load from a plain one.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.AlbumGameTipsInfo
import com.cylebex.enlighten.bean.GameFilterItem
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface GameTipsContract {

    interface Model : BaseModel {
        /**
         * GameTipsModel sends current to the API together with a fixed page size; age and albumId
         * are passed through unchanged.
         */
        fun getAlbumGameTipsInfo(current: Int, age: String, albumId: String): Observable<BaseResponse<AlbumGameTipsInfo>>
        fun doGetGameFilter(): Observable<BaseResponse<List<GameFilterItem>>>
    }

    interface View : BaseView {
        fun getAlbumGameTipsInfoWithPageSuccess(data: AlbumGameTipsInfo)
        fun getAlbumGameTipsInfoSuccess(info: AlbumGameTipsInfo)
        /**
         * The filter items arrive as a list that the view presumably uses to build filter choices.
         */
        fun getGameFilterSuccess(data: List<GameFilterItem>)
    }

    interface Presenter : BasePresenter<View> {
        fun getAlbumGameTipsInfoWithPage(current: Int, age: String, albumId: String): Subscription
        fun getAlbumGameTipsInfo(current: Int, age: String, albumId: String): Subscription
        fun getGameFilter(): Subscription
    }
}
