/*
 * Contract for loading courses by month age. The Presenter takes age and level, but the Model
 * request carries only age, so level stays on the Presenter side.
 */
package com.cylebex.enlighten.mvp.contract

import android.util.ArrayMap
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.MonthAgeListBean
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface CourseModeContract {
    interface Model : BaseModel {
        fun doGetMonthAgeList(age: Int): Observable<BaseResponse<MonthAgeListBean>>
    }

    interface View : BaseView {
        fun getMonthAgeListFail()
        /**
         * tempList is a flat list of mixed types. categoryIndexMap maps a String key to an Int
         * index, and listItemIndexMap maps an Int index back to a String. Together the two maps
         * let the View move between flat positions and keys.
         */
        fun getMonthAgeListSuccess(tempList: List<Any>, categoryIndexMap: ArrayMap<String, Int>, listItemIndexMap: ArrayMap<Int, String>)
    }

    interface Presenter : BasePresenter<View> {
        //查询月龄对应的课程
        fun doGetMonthAgeCourseList(age: Int, level: Int): Subscription
    }
}
