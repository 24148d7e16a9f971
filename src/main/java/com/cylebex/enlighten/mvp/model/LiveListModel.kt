/*
 * Fetches the live stream list from the default API and returns it as an Observable composed with
 * RxUtils.io_main(). The model keeps no state and does not filter the list.
 */
package com.cylebex.enlighten.mvp.model

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.LiveListBean
import com.cylebex.enlighten.mvp.contract.LiveListContract

import javax.inject.Inject

import rx.Observable

class LiveListModel @Inject constructor() : LiveListContract.Model {

    override fun doGetLiveList(): Observable<BaseResponse<MutableList<LiveListBean>>> {
        return RetrofitUtils.getDefaultApi()
                .getLiveList()
                .compose(RxUtils.io_main())
    }

}
