/*
 * Loads a paged reserve or history list and a total consumed count for a baby at a center, and
 * forwards the results to an attached view. Each method subscribes to an observable from the
 * injected model and returns the Subscription. The isReserve flag is not sent to the model.
 * Instead it is carried in the closure and echoed back to the view, so one view callback can serve
 * both kinds of list.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.MateReserveOrHistoryListBean
import com.cylebex.enlighten.bean.MateTotalConsumeTimeBean
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.MateReserveAndHistoryContract
import com.cylebex.enlighten.mvp.model.MateReserveAndHistoryModel
import javax.inject.Inject
import rx.Subscription

class MateReserveAndHistoryPresenter
@Inject constructor() : MateReserveAndHistoryContract.Presenter {
    @Inject
    lateinit var mModel: MateReserveAndHistoryModel
    private var view: MateReserveAndHistoryContract.View? = null

    override fun getReserveOrHistoryList(isReserve: Boolean, babyId: String, currentCenterId: String, type: String, pageNo: Int, pageSize: Int): Subscription {
        return mModel.getReserveOrHistoryList(babyId, currentCenterId, type, pageNo, pageSize).subscribe(object : CommonObserver<BaseResponse<*>>() {
            override fun onSuccess(response: BaseResponse<*>?) {
                // A null response or null data reaches the view as a null list.
                val list = response?.data as List<MateReserveOrHistoryListBean>?
                view?.getReserveOrHistoryListSuccess(isReserve, list)
            }

            override fun onFail(errorMsg: ApiException?) {
                // Only the list request gives code 103 its own path to getNetError;
                // getTotalConsumeTime sends every failure to getMateFail.
                if (errorMsg?.code == 103) {
                    view?.getNetError()
                } else {
                    view?.getMateFail(errorMsg?.msg)
                }
            }
        })
    }

    override fun getTotalConsumeTime(babyId: String, currentCenterId: String): Subscription {
        return mModel.getTotalConsumeTime(babyId, currentCenterId).subscribe(object : CommonObserver<BaseResponse<MateTotalConsumeTimeBean>>() {
            override fun onSuccess(response: BaseResponse<MateTotalConsumeTimeBean>?) {
                val data = response?.data
                // A missing response or missing num is reported as 0, so the success path always
                // hands the view a number.
                view?.getTotalConsumeTimeSuccess(data?.num ?: 0)
            }

            override fun onFail(errorMsg: ApiException?) {
                view?.getMateFail(errorMsg?.msg)
            }
        })
    }

    override fun attachView(view: MateReserveAndHistoryContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

}
