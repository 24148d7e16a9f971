/*
 * Defines the playback contract. The Model wraps each server call as an Rx Observable of
 * BaseResponse. The Presenter starts the same operations and returns a Subscription, which the
 * caller holds so it can cancel the work. The View gets the results back as callbacks. Favorite
 * add, delete and failure callbacks are all keyed by commonMediaId, so the View can tell which
 * item changed.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.paywall.TioDetailInfo
import com.cylebex.enlighten.bean.paywall.TioFavoriteItem
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import com.cylebex.videoplayer.PlayerModel
import rx.Observable
import rx.Subscription

interface CommonVideoContract {
    interface Model : BaseModel {
        /**
         * 通用接口获取播放id
         */
        fun getCommonMedia(ids: String): Observable<BaseResponse<List<PlayerModel>>>

        /**
         * 查询收藏列表
         */
        fun getFavoriteList(type: String): Observable<BaseResponse<List<TioFavoriteItem>>>

        /**
         * 新增收藏
         */
        fun addFavorite(type: String, nameSpace: String, commonMediaId: String): Observable<BaseResponse<String>>

        /**
         * 取消收藏
         */
        fun delFavorite(type: String, commonMediaId: String): Observable<BaseResponse<String>>

        /**
         * 获取播放列表的详情
         */
        fun getTioDetail(type: String): Observable<BaseResponse<TioDetailInfo>>

        /**
         * 上报正在播放的视频
         */
        fun reportPlayHistory(lessonId: String, resourceId: String): Observable<BaseResponse<String>>
    }

    interface View : BaseView {

        fun getContentsSuccess(contents: List<PlayerModel>)

        /**
         * Overload that also takes the list as an ArrayList, a position in it and a nullable
         * lesson id. A null lesson id is allowed here, while reportPlayHistory needs a non-null
         * lessonId.
         */
        fun getContentsSuccess(contents: ArrayList<PlayerModel>, mPosition: Int, mLessonId: String?)

        fun addFavoriteSuccess(commonMediaId: String)

        fun delFavoriteSuccess(commonMediaId: String)

        /**
         * 收藏操作失败
         */
        fun operateFavoriteFail(commonMediaId: String)
    }

    /**
     * Some methods take more than their Model counterpart: getFavoriteList adds playId, and
     * getTioDetail adds playId and categoryId. These extras never reach the Model, whose
     * signatures accept only type.
     */
    interface Presenter : BasePresenter<View> {

        fun getCommonMedia(ids: String): Subscription

        /**
         * 获取收藏列表
         */
        fun getFavoriteList(type: String, playId: String): Subscription

        /**
         * 添加收藏
         */
        fun addFavorite(type: String, nameSpace: String, commonMediaId: String): Subscription


        /**
         * 取消收藏
         */
        fun delFavorite(type: String, commonMediaId: String): Subscription

        fun getTioDetail(type: String, playId: String, categoryId: String): Subscription

        /**
         * 上报正在播放的视频
         */
        fun reportPlayHistory(lessonId: String, resourceId: String): Subscription
    }
}
