/*
 * Links a gate-record view to the model through a nullable view field that attachView sets and
 * detachView clears. Each request subscribes a CommonObserver whose callbacks pass the page,
 * errors and loading state to whatever view is attached when they run.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.mate.MateGateRecordItem
import com.cylebex.enlighten.bean.mate.PageResult
import com.cylebex.enlighten.mvp.base.CommonObserver
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class MateGateRecordPresenter : MateGateRecordContract.Presenter {

    /**
     * Null while detached; every callback uses safe calls, so results that arrive after detachView
     * are dropped and do not touch an old view.
     */
    private var view: MateGateRecordContract.View? = null
    private val model: MateGateRecordModel by lazy { MateGateRecordModel() }

    override fun attachView(view: MateGateRecordContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun getMateGateRecords(pageNo: Int, pageSize: Int, centerId: String): Subscription {
        return model.getMateGateRecords(pageNo, pageSize, centerId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonObserver<BaseResponse<PageResult<MateGateRecordItem>>>() {
                    override fun onSuccess(t: BaseResponse<PageResult<MateGateRecordItem>>) {
                        view?.getGateRecordSuccess(t.data)
                        view?.hideLoading()
                    }

                    override fun onCompleted() {
                        super.onCompleted()
                        view?.hideLoading()
                    }

                    // A missing exception yields a null message and code 0, and onCompleted is
                    // called directly so hideLoading still runs after an error.
                    override fun onFail(errorMsg: ApiException?) {
                        view?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
                        onCompleted()
                    }
                })
    }
}
