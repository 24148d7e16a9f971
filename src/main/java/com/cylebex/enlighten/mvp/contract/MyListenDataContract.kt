/*
 * Contract for loading listen data: the Model returns an observable MyListenDataBean, and the
 * Presenter returns a Subscription. The View gets either a non-null bean on success or a possibly
 * null error message on failure.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.MyListenDataBean
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface MyListenDataContract {

    interface Model : BaseModel {
        fun getListenData(): Observable<BaseResponse<MyListenDataBean>>
    }

    interface View : BaseView {
        fun getListenDataSuccess(myListenDataBean: MyListenDataBean)

        fun getListenDataFail(errorMsg: String?)
    }

    interface Presenter : BasePresenter<View> {
        fun getListenData(): Subscription
    }
}
