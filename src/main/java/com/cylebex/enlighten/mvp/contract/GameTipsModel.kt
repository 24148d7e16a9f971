/*
 * Builds game tips requests from the default Retrofit API and composes each one with
 * RxUtils.io_main(), so callers receive an Observable that is ready to subscribe.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.AlbumGameTipsInfo
import com.cylebex.enlighten.bean.GameFilterItem
import rx.Observable

class GameTipsModel :GameTipsContract.Model{

    override fun getAlbumGameTipsInfo(current: Int, age: String, albumId: String): Observable<BaseResponse<AlbumGameTipsInfo>> {
        // Every call asks for 50 items per page, whatever the caller needs.
        val pageSize = 50
        return RetrofitUtils.getDefaultApi().getAlbumGameTipsInfo(current, pageSize, age, albumId).compose(RxUtils.io_main())
    }

    override fun doGetGameFilter(): Observable<BaseResponse<List<GameFilterItem>>> {
        // gameTipFilter is the Kotlin property view of the API's filter getter.
        return RetrofitUtils.getDefaultApi().gameTipFilter.compose(RxUtils.io_main())
    }
}
