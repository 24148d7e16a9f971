/*
 * Fetches the timetable for a given month age from the default API and returns the Observable
 * after applying RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.MonthAgeTimetableBean
import com.cylebex.enlighten.mvp.contract.TimetableModeContract
import javax.inject.Inject
import rx.Observable

class TimetableModeModel @Inject constructor(): TimetableModeContract.Model {

    override fun doGetTimetableList(age: Int): Observable<BaseResponse<MonthAgeTimetableBean>> {
        return RetrofitUtils.getDefaultApi()
                .getMonthAgeTimetableList(age)
                .compose(RxUtils.io_main())
    }
}
