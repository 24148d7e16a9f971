/*
 * Fetches the game filters and a page of VIP games from the shared default API. Each call has
 * RxUtils.io_main() composed onto it, and the presenter subscribes to the result.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.GameFilterItem
import com.cylebex.enlighten.bean.VipGameDetailInfo
import rx.Observable

class VipGameDetailModel : VipGameDetailContract.Model {

  override fun doGetGameFilter(): Observable<BaseResponse<List<GameFilterItem>>> {
    return RetrofitUtils.getDefaultApi()
        .gameFilter
        .compose(RxUtils.io_main())
  }

  override fun doGetGameList(current: Int, age: String, albumId: String): Observable<BaseResponse<VipGameDetailInfo>> {
    return RetrofitUtils.getDefaultApi()
        .getVipGameDetail(current, 10, age, albumId)
        .compose(RxUtils.io_main())
  }
}
