/*
 * Builds the TioHome request from the default Retrofit API and applies RxUtils.io_main() before
 * returning it; nothing here subscribes.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.paywall.TioHome

import rx.Observable

class PaywallModel : PaywallContract.Model {
    override fun getTioHome(): Observable<BaseResponse<TioHome>> {
        return RetrofitUtils.getDefaultApi().tioHomeInfo
                .compose(RxUtils.io_main())
    }
}
