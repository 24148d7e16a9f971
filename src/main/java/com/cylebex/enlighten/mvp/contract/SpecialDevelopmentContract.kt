/*
 * Defines the model, view and presenter interfaces for a special development list screen. The
 * presenter takes an age and an id and returns a Subscription, while the model fetches a
 * SpecialDevelopmentListBean by id alone. The view gets a failure callback, a title refresh and
 * the loaded list.
 */
package com.cylebex.enlighten.mvp.contract

import android.util.ArrayMap
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.SpecialDevelopmentCategoryBean
import com.cylebex.enlighten.bean.SpecialDevelopmentListBean
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

/**
 * 专项发展列表模块
 */
interface SpecialDevelopmentContract {
    interface Presenter : BasePresenter<View> {
        fun doGetSpecialList(age: Int, id: String): Subscription
    }

    interface View : BaseView {
        fun getSpecialListFail()
        /**
         * Categories and list items can share tempList because it is typed List<Any>; the two
         * Int-to-Int ArrayMaps are delivered with it in the same call.
         */
        fun getSpecialListSuccess(tempList: List<Any>, categoryIndexMap: ArrayMap<Int, Int>, listItemIndexMap: ArrayMap<Int, Int>)
        fun refreshTitle(category: List<SpecialDevelopmentCategoryBean>, name: String)
    }

    interface Model : BaseModel {
        fun doGetSpecialList(id: String): Observable<BaseResponse<SpecialDevelopmentListBean>>
    }
}
