/*
 * Declares the view, model and presenter roles for two requests: listing contract centers filtered
 * by a memberCodeDisabled flag, and fetching the member code of one center by its id.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.MateCenterBabyBean
import com.cylebex.enlighten.bean.mate.MateMemberCode
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface MateQrcodeContract {

    interface View : BaseView {
        fun getMateContractCenterSuccess(centers: List<MateCenterBabyBean>?)
        /**
         * The empty default bodies let a view override only the callbacks it needs, while
         * getMateContractCenterSuccess has no default and must always be implemented.
         */
        fun getMateContractCenterCompleted() {}
        fun getMemberCodeSuccess(memberCode: MateMemberCode?) {}
    }

    interface Model : BaseModel {
        fun getMateContractCenter(memberCodeDisabled: Int): Observable<BaseResponse<List<MateCenterBabyBean>>>
        fun getMemberCode(centerId: String): Observable<BaseResponse<MateMemberCode>>
    }

    interface Presenter : BasePresenter<View> {
        fun getMateContractCenter(memberCodeDisabled: Int): Subscription
        fun getMemberCode(centerId: String): Subscription
    }
}
