/*
 * Supplies the month-age intro contract with a list of multi-bitrate video infos, fetched through
 * the default API for one age and one type.
 */
package com.cylebex.enlighten.mvp.model

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.MultiBitrateVideoInfo
import com.cylebex.enlighten.mvp.contract.MonthAgeIntroContract
import javax.inject.Inject
import rx.Observable

/**
 * 月龄介绍 M
 */
class MonthAgeIntroModel @Inject constructor() : MonthAgeIntroContract.Model {

    override fun getIntroList(age: Int, type: String): Observable<BaseResponse<List<MultiBitrateVideoInfo>>> {
        // Both arguments go to the API call unchanged, and the result is composed with
        // RxUtils.io_main() before it is returned.
        return RetrofitUtils.getDefaultApi()
                .getMonthAgeIntroList(age, type)
                .compose(RxUtils.io_main())
    }
}
