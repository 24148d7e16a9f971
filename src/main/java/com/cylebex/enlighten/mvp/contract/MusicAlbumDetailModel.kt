/*
 * Implements the album-detail Model by calling the matching endpoint on the shared RetrofitUtils
 * API and composing each observable with RxUtils.io_main() before returning it.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.gallery.Album
import com.cylebex.enlighten.bean.gallery.AlbumItem
import com.cylebex.enlighten.bean.gallery.ChildrenHomeBean
import rx.Observable

class MusicAlbumDetailModel : MusicAlbumDetailContract.Model {

    /**
     * The id goes straight to getMusicDetail. The lock flags on the returned items are set later
     * by the presenter, not here.
     */
    override fun getMusicAlbumListById(id: String): Observable<BaseResponse<Album>> {
        return RetrofitUtils.getDefaultApi().getMusicDetail(id).compose(RxUtils.io_main())
    }

    override fun getStoryAlbumListById(id: String): Observable<BaseResponse<Album>> {
        return RetrofitUtils.getDefaultApi().getStoryDetail(id).compose(RxUtils.io_main())
    }

    override fun getChildrenHome(): Observable<BaseResponse<ChildrenHomeBean>> {
        return RetrofitUtils.getDefaultApi().getChildrenHomeInfo().compose(RxUtils.io_main())
    }

    override fun getFavoriteMusicList(): Observable<BaseResponse<List<AlbumItem>>> {
        return RetrofitUtils.getDefaultApi().getFavoriteMusic().compose(RxUtils.io_main())
    }
}
