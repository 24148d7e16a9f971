/*
 * Declares the roles for the early-core home screen. Five presenter calls (modal, saving the last
 * month age, first valid month, leads submission, home data) map one-to-one onto model calls of
 * the same name, and each has a view success callback. Only the modal has a failure callback;
 * getPcModalSuccess may still receive null data.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.earlycore.AgeDetailed
import com.cylebex.enlighten.bean.earlycore.CoreCurrentAgeBean
import com.cylebex.enlighten.bean.earlycore.CoreLevelIndicatorIntroBean
import com.cylebex.enlighten.bean.earlycore.EarlyCoreHomeBean
import com.cylebex.enlighten.bean.earlycore.FirstFitMonthValidData
import com.cylebex.enlighten.bean.earlycore.PcModalData
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView

import java.util.ArrayList

import rx.Observable
import rx.Subscription

interface PcHomeContract {

    interface View : BaseView {
        fun getPcModalSuccess(pcModalData: PcModalData?)

        fun getPcModalFailed()

        fun saveLastMonthAgeSuccess(lastAge: Int)

        /**
         * The birthday arrives here as a Long, while submitLeadsInfo takes it as a String, so the
         * caller must convert between the two.
         */
        fun getFirstMonthValidSuccess(birthday: Long)

        fun submitLeadsInfoSuccess()

        fun getPcHomeDataSuccess(data: EarlyCoreHomeBean, tempRefreshList: java.util.ArrayList<AgeDetailed>, tempList: java.util.ArrayList<AgeDetailed>, coreCurrentAgeBean: CoreCurrentAgeBean?,
                                 levelIntroStr: ArrayList<CoreLevelIndicatorIntroBean>, popList: ArrayList<@JvmSuppressWildcards Any>)
        /**
         * No presenter or model method feeds this callback directly. Every argument except
         * needPaid is nullable, so implementations must handle absent fee, URL, pay way, tag
         * picture and pay type.
         */
        fun showPaidContent(needPaid: Boolean, totalFee: Long?, toPaidUrl: String?, payWay: String?, tagPic: String?, payType: String?)
    }

    interface Model : BaseModel {
        fun getPcModal(): Observable<BaseResponse<PcModalData>>
        fun saveLastMonthAge(age: Int): Observable<BaseResponse<String>>

        fun getFirstMonthValid(): Observable<BaseResponse<FirstFitMonthValidData>>

        /**
         * Emits BaseResponse<Any>, so the response body's shape is not fixed by this contract.
         */
        fun submitLeadsInfo(birthday: String, startMonthAge: Int): Observable<BaseResponse<Any>>
        fun getPcHomeData(): Observable<BaseResponse<EarlyCoreHomeBean>>
    }

    interface Presenter : BasePresenter<View> {
        fun getPcModal(): Subscription
        fun saveLastMonthAge(age: Int): Subscription
        fun getFirstMonthValid(): Subscription
        fun submitLeadsInfo(birthday: String, startMonthAge: Int): Subscription
        fun getPcHomeData(): Subscription
    }
}
