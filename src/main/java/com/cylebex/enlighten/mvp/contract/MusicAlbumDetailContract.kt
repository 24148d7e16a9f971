/*
 * Defines four loads for album detail: a music album by id, a story album by id, the children
 * home, and the favorite music. Each Model call returns an observable BaseResponse, each Presenter
 * call returns a Subscription, and each View callback receives the unwrapped data.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.gallery.Album
import com.cylebex.enlighten.bean.gallery.AlbumItem
import com.cylebex.enlighten.bean.gallery.ChildrenHomeBean
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface MusicAlbumDetailContract {

    interface Model : BaseModel {
        fun getMusicAlbumListById(id: String): Observable<BaseResponse<Album>>
        fun getStoryAlbumListById(id: String): Observable<BaseResponse<Album>>
        fun getChildrenHome(): Observable<BaseResponse<ChildrenHomeBean>>
        fun getFavoriteMusicList(): Observable<BaseResponse<List<AlbumItem>>>
    }

    /**
     * Each callback has an empty default body, so a screen overrides only the results it asks for.
     * The arguments are nullable because the response or its data may be null.
     */
    interface View : BaseView {
        /**
         * showType is not sent with the request. The presenter passes the caller's value through
         * unchanged.
         */
        fun getMusicAlbumListByIdSuccess(albumId: String, album: Album?, showType: Int?) {}
        fun getStoryAlbumListByIdSuccess(albumId: String, album: Album?) {}
        fun getChildrenHomeSuccess(childrenHomeBean: ChildrenHomeBean?) {}
        fun getFavoriteAlbumListSuccess(albums: List<AlbumItem>?) {}
    }

    interface Presenter : BasePresenter<View> {
        fun getMusicAlbumListById(id: String, showType: Int?): Subscription
        fun getStoryAlbumListById(id: String): Subscription
        fun getChildrenHome(): Subscription
        fun getFavoriteMusicList(): Subscription
    }
}
