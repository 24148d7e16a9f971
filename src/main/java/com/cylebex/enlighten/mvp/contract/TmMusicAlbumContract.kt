/*
 * Declares the contract for an album music screen. It covers fetching a home payload, fetching one
 * album's items by id and type, and adding or removing a favorite by media id. Each presenter
 * method mirrors a model method and returns a Subscription. The presenter's list call adds an
 * isPlay flag, which the view receives back.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.paywall.TioAlbumItem
import com.cylebex.enlighten.bean.paywall.TioMusicAlbumHome
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

/**
 * 玩音乐专辑页面
 */
interface TmMusicAlbumContract {

    interface Model: BaseModel {
        fun getTioAlbumMusicHome(): Observable<BaseResponse<TioMusicAlbumHome>>
        fun getTioAlbumMusicList(albumId: String, type: String): Observable<BaseResponse<TioAlbumItem>>
        fun addFavorite(type: String, nameSpace: String, commonMediaId: String): Observable<BaseResponse<String>>
        fun delFavorite(type: String, commonMediaId: String): Observable<BaseResponse<String>>
    }

    interface View: BaseView {
        /**
         * Every view callback except getAlbumListSuccess has an empty default body, so an
         * implementer overrides only the ones it needs.
         */
        fun getAlbumHomeMusicSuccess(tioMusicAlbumHome: TioMusicAlbumHome) {}
        fun getAlbumListSuccess(isPlay: Boolean, tioAlbumItem: TioAlbumItem)
        fun addFavoriteSuccess(commonMediaId: String) {}
        fun delFavoriteSuccess(commonMediaId: String) {}
        fun operateFavoriteFail() {}
    }

    interface Presenter: BasePresenter<View> {
        fun getTioAlbumMusicHome(): Subscription
        fun getTioAlbumMusicList(isPlay: Boolean, albumId: String, type: String): Subscription
        fun addFavorite(type: String, nameSpace: String, commonMediaId: String): Subscription
        fun delFavorite(type: String, commonMediaId: String): Subscription
    }
}
