/*
 * Requests the month-age list for an integer age from the default API and returns it composed with
 * RxUtils.io_main. The @Inject constructor lets the dependency-injection graph build this
 * stateless model.
 */
package com.cylebex.enlighten.mvp.model

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.MonthAgeListBean
import com.cylebex.enlighten.mvp.contract.CourseModeContract
import javax.inject.Inject
import rx.Observable

class CourseModeModel @Inject constructor() : CourseModeContract.Model {

    override fun doGetMonthAgeList(age: Int): Observable<BaseResponse<MonthAgeListBean>> {
        return RetrofitUtils.getDefaultApi().getMonthAgeList(age)
                .compose(RxUtils.io_main()
                )
    }

}
