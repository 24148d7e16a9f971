/*
 * Fetches the favorites of one type from the default API client and applies the RxUtils.io_main()
 * transformer before handing the stream back.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.paywall.TioFavoriteItem
import rx.Observable

class TioFavoriteListModel: TioFavoriteListContract.Model{
    override fun getFavoriteList(type: String): Observable<BaseResponse<List<TioFavoriteItem>>> {
        return RetrofitUtils.getDefaultApi()
                .getTioFavoriteList(type)
                .compose(RxUtils.io_main())
    }

}
