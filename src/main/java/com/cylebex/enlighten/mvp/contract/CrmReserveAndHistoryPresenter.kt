/*
 * Drives the CRM reserve/history screen: each method starts a request, subscribes with a
 * CommonObserver and hands the result or error to the attached view. It returns the Subscription
 * so the caller can cancel it. Plain list and total-time loads go through the model, while the
 * refresh path calls the API directly and zips the list with the deduct list. Callbacks reach the
 * view only between attachView and detachView, because every call goes through the nullable view.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.crm.CrmReserveOrHistoryListBean
import com.cylebex.enlighten.bean.crm.CrmReserveOrHistoryRefreshBean
import com.cylebex.enlighten.bean.crm.CrmTotalConsumeTimeBean
import com.cylebex.enlighten.bean.crm.DeductBean
import com.cylebex.enlighten.mvp.base.CommonObserver
import rx.Observable
import rx.Subscription
import rx.functions.Func2

class CrmReserveAndHistoryPresenter : CrmReserveAndHistoryContract.Presenter {

    /**
     * Null before attachView and after detachView, so responses that arrive then are dropped by
     * the safe calls.
     */
    var view: CrmReserveAndHistoryContract.View? = null

    /**
     * Created on first use; the JvmName keeps the delegated getter apart from the public
     * getModel() function below.
     */
    @get:JvmName("lazyModel") private val model by lazy { CrmReserveAndHistoryModel() }
    fun getModel() = model

    override fun detachView() {
        view = null
    }

    override fun attachView(view: CrmReserveAndHistoryContract.View?) {
        this.view = view
    }

    override fun getReserveOrHistoryList(isLoadMore: Boolean, babyId: String, currentCenterId: String, type: String, pageNo: Int, pageSize: Int): Subscription {
        return getModel().getReserveOrHistoryList(babyId, currentCenterId, type, pageNo, pageSize)
                .subscribe(object : CommonObserver<BaseResponse<List<CrmReserveOrHistoryListBean>>>() {
                    override fun onSuccess(response: BaseResponse<List<CrmReserveOrHistoryListBean>>?) {
                        val listBean = response?.data
                        // isLoadMore is echoed back untouched, and a null response or null data
                        // reaches the view as a null list.
                        view?.getReserveOrHistoryListSuccess(isLoadMore, listBean)
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        // code 103 signals a network error
                        view?.let { if (errorMsg?.code == 103) it.getNetError() else it.getCrmFail(errorMsg?.msg) }
                    }
                })
    }

    override fun getReserveOrHistoryListRefresh(isLoadMore: Boolean, babyId: String, currentCenterId: String, type: String, pageNo: Int, pageSize: Int): Subscription {
        val reserveList = RetrofitUtils.getDefaultApi().getCrmReserveOrHistoryList(babyId, currentCenterId, type, pageNo, pageSize)
        val deductList = RetrofitUtils.getDefaultApi().getCrmDeductList(currentCenterId)
        // zip waits for one item from each request, so an error in either one fails the whole
        // refresh and goes to onFail.
        val zipFunction = Func2<BaseResponse<MutableList<CrmReserveOrHistoryListBean>>, BaseResponse<MutableList<DeductBean>>, BaseResponse<CrmReserveOrHistoryRefreshBean>> { reserveOrHistoryList, deductBeanList ->
            val response = BaseResponse<CrmReserveOrHistoryRefreshBean>()
            // Only the list response's code is kept; the deduct response's code is not copied.
            response.code = reserveOrHistoryList.code
            response.data = CrmReserveOrHistoryRefreshBean(reserveOrHistoryList.data, deductBeanList.data)
            response
        }
        return Observable.zip(reserveList, deductList, zipFunction).compose(RxUtils.io_main())
                .subscribe(object : CommonObserver<BaseResponse<CrmReserveOrHistoryRefreshBean>>() {
                    override fun onSuccess(t: BaseResponse<CrmReserveOrHistoryRefreshBean>?) {
                        val listBean = t?.data?.historyList
                        // The deduct list is delivered before the history list, and either one may
                        // be null.
                        view?.getDeductListSuccess(t?.data?.deductList)
                        view?.getReserveOrHistoryListSuccess(isLoadMore, listBean)
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        // code 103 signals a network error
                        view?.let { if (errorMsg?.code == 103) it.getNetError() else it.getCrmFail(errorMsg?.msg) }
                    }
                })
    }

    override fun getTotalConsumeTime(babyId: String, currentCenterId: String): Subscription {
        return getModel().getTotalConsumeTime(babyId, currentCenterId)
                .subscribe(object : CommonObserver<BaseResponse<CrmTotalConsumeTimeBean>>() {
                    override fun onSuccess(response: BaseResponse<CrmTotalConsumeTimeBean>?) {
                        val total = response?.data
                        // A missing response or num is reported as 0f rather than null.
                        view?.getTotalConsumeTimeSuccess(total?.num ?: 0f)
                    }

                    // Unlike the list methods, this one has no check for code 103, so network
                    // errors also go to getCrmFail.
                    override fun onFail(errorMsg: ApiException?) {
                        view?.getCrmFail(errorMsg?.msg)
                    }
                })
    }

}
