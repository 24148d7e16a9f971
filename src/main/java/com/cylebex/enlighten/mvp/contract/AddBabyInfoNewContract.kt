/*
 * Defines the MVP contract for creating a baby profile. Presenter methods return the Subscription
 * so the caller can cancel the request. Model methods return Observables of BaseResponse that the
 * presenter subscribes to, and it reports the outcome through the View callbacks.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.PersonInfo
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView

import rx.Observable
import rx.Subscription

interface AddBabyInfoNewContract {
    interface View : BaseView {
        fun createSuccess()
        fun createFailed()
        fun getPersonInfoSuccess()
    }

    interface Presenter : BasePresenter<View>{

        fun createBaby(name: String, sex: String, birthday: String, willBorn: Int):Subscription

        /**
         * The matching Model call yields a PersonInfo, but View.getPersonInfoSuccess takes no
         * argument, so any data must reach the view by other means.
         */
        fun autoShowPcTab():Subscription

    }

    interface Model : BaseModel {


        fun createBaby(name: String, sex: String, birthday: String, willBorn: Int):Observable<BaseResponse<String>>

        fun autoShowPcTab(): Observable<BaseResponse<PersonInfo>>
    }
}
