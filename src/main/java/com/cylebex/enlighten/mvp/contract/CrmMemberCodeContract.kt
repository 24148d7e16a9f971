/*
 * Defines the member-code feature. The model returns the code as an Observable string, the
 * presenter subscribes and returns a Subscription, and the view receives either the code with a
 * time string or a failure message.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

/**
 * Model, Presenter and View for the member-code screen are grouped in this one interface.
 */
interface CrmMemberCodeContract {
    interface Model : BaseModel {
        /**
         * 获取会员码
         */
        fun requestMemberCode(currentCenterId: String, currentBabyId: String): Observable<BaseResponse<String>>
    }

    interface Presenter : BasePresenter<View> {
        /**
         * 获取会员码
         */
        fun requestMemberCode(currentCenterId: String, currentBabyId: String): Subscription
    }

    interface View : BaseView {

        /**
         * 获取会员码成功
         */
        fun getMemberCodeSuccess(data: String, currentTimeStr: String)

        /**
         * 获取会员码失败
         */
        fun getMemberCodeFailed(msg: String)

    }
}
