/*
 * Defines the contract for a month-age timetable screen. The presenter takes an age and a level,
 * while the model fetches a MonthAgeTimetableBean by age only. The view receives either a failure
 * or grouped results.
 */
package com.cylebex.enlighten.mvp.contract

import android.util.ArrayMap
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.MonthAgeTimetableBean
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface TimetableModeContract {
    interface Presenter : BasePresenter<View> {
        fun doGetTimetableList(age: Int, level: Int): Subscription
    }

    interface View : BaseView {
        fun getTimetableListFail()
        /**
         * The results arrive as lists of mixed items grouped under Int keys of an ArrayMap.
         */
        fun getTimetableListSuccess(tempList: ArrayMap<Int, List<Any>>)
    }


    interface Model : BaseModel {
        fun doGetTimetableList(age: Int): Observable<BaseResponse<MonthAgeTimetableBean>>
    }
}
