/*
 * Fetches the special development list for a given id from the default API and returns it as an
 * Observable after applying RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.SpecialDevelopmentListBean
import com.cylebex.enlighten.mvp.contract.SpecialDevelopmentContract
import rx.Observable

class SpecialDevelopmentModel : SpecialDevelopmentContract.Model {

    /**
     * The id is passed through with no checks.
     */
    override fun doGetSpecialList(id: String): Observable<BaseResponse<SpecialDevelopmentListBean>> {
        return RetrofitUtils.getDefaultApi()
                .getSpecialDevelopmentList(id)
                .compose(RxUtils.io_main())
    }
}
