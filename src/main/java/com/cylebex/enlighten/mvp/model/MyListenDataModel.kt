/*
 * Fetches the listening data bean from the default API for the listen-data contract and returns it
 * as an Observable response.
 */
package com.cylebex.enlighten.mvp.model

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.MyListenDataBean
import com.cylebex.enlighten.mvp.contract.MyListenDataContract
import javax.inject.Inject
import rx.Observable

class MyListenDataModel @Inject constructor() : MyListenDataContract.Model {
    /**
     * 获取听课数据
     */
    override fun getListenData(): Observable<BaseResponse<MyListenDataBean>> {
        // Reads the API's listenData property, which takes no arguments, and composes it with
        // RxUtils.io_main().
        return RetrofitUtils.getDefaultApi()
                .listenData
                .compose(RxUtils.io_main())
    }
}
