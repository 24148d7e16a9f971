/*
 * Defines the contract for a paged list of reservations or history for a baby at a center, and for
 * that baby's total consumed time. The Presenter's list call adds an isLoadMore flag that the
 * Model does not take. The View receives that flag back with each page, so it can tell a first
 * page from a further page.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.MateReserveOrHistoryListBean
import com.cylebex.enlighten.bean.MateTotalConsumeTimeBean
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

class MateReserveAndHistoryContract {
    interface Model : BaseModel {

        /**
         * Pages are requested with pageNo and pageSize, and the type string selects which list the
         * server returns.
         */
        fun getReserveOrHistoryList(babyId: String, currentCenterId: String, type: String, pageNo: Int, pageSize: Int): Observable<BaseResponse<List<MateReserveOrHistoryListBean>>>

        fun getTotalConsumeTime(babyId: String, currentCenterId: String): Observable<BaseResponse<MateTotalConsumeTimeBean>>
    }

    interface View : BaseView {
        fun getMateFail(message: String?)

        fun getReserveOrHistoryListSuccess(isLoadMore: Boolean, mateReserveOrHistoryList: List<MateReserveOrHistoryListBean>?)

        /**
         * Takes an Int, while the Model returns a MateTotalConsumeTimeBean, so the presenter has
         * to extract the number.
         */
        fun getTotalConsumeTimeSuccess(num: Int)

        /**
         * Takes no arguments, unlike getMateFail, which carries a message.
         */
        fun getNetError()
    }


    interface Presenter : BasePresenter<View> {
        fun getReserveOrHistoryList(isLoadMore: Boolean, babyId: String, currentCenterId: String, type: String, pageNo: Int, pageSize: Int): Subscription
        fun getTotalConsumeTime(babyId: String, currentCenterId: String): Subscription
    }
}
