/*
 * Defines the MVP contract for the music store screen. It covers the list of music albums and the
 * tracks of one album fetched by theme id. Presenters return Subscriptions, and models return
 * Observables of BaseResponse.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.store.Album
import com.cylebex.enlighten.bean.store.MusicInfo
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView

import java.util.ArrayList

import rx.Observable
import rx.Subscription

interface BeginContract {
    interface View : BaseView {
        /**
         * shouldPlay is passed through unchanged from the presenter call, so the view can decide
         * whether to start playback; album may be null.
         */
        fun getAlbumSuccess(shouldPlay: Boolean, album: Album?)
        /**
         * The empty default body lets views that only need single albums skip this callback.
         */
        fun getAlbumListSuccess(albums: ArrayList<MusicInfo>?) {}
    }

    interface Presenter : BasePresenter<View> {
        fun getMusicListByThemeId(shouldPlay: Boolean, id: String): Subscription

        fun getMusicAlbumList():Subscription
    }

    interface Model : BaseModel {
        fun getMusicAlbumList(): Observable<BaseResponse<ArrayList<MusicInfo>>>

        fun getMusicListByThemeId(id: String): Observable<BaseResponse<Album>>
    }
}
