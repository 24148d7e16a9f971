/*
 * Implements BeginContract.Model by calling the default Retrofit API and applying the shared
 * RxUtils.io_main() transformer to each call. Neither method subscribes, so no request runs until
 * the presenter subscribes to the returned Observable.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.store.Album
import com.cylebex.enlighten.bean.store.MusicInfo

import java.util.ArrayList

import rx.Observable

class BeginModel : BeginContract.Model {
    override fun getMusicListByThemeId(id: String): Observable<BaseResponse<Album>> {
        return RetrofitUtils.getDefaultApi().getCrmStoreMusicList(id).compose(RxUtils.io_main())
    }

    override fun getMusicAlbumList(): Observable<BaseResponse<ArrayList<MusicInfo>>> {
        return RetrofitUtils.getDefaultApi().getCrmStoreMusicAlbumList().compose(RxUtils.io_main())
    }
}
