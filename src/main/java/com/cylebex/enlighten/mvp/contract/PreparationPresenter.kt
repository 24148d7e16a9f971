/*
 * Presenter for the teaching plan list, holding a lazily created PreparationModel and a nullable
 * view managed by attachView and detachView. getTeachingPlanList shows loading when subscribed and
 * hides it on completion or error. It passes the list, or the error message and code, to the view.
 * Each view call uses ?., so results after detachView are discarded.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.store.TeachingPlan
import com.cylebex.enlighten.mvp.base.CommonObserver

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class PreparationPresenter : PreparationContract.Presenter {

    private val model by lazy { PreparationModel() }

    var view: PreparationContract.View? = null

    override fun getTeachingPlanList(): Subscription {
        // subscribeOn(AndroidSchedulers.mainThread()) sits below doOnSubscribe, so showLoading is
        // triggered through the main-thread scheduler.
        return model.getTeachingPlanList()
                .doOnSubscribe { view?.showLoading() }
                .doOnError { view?.hideLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonObserver<BaseResponse<*>>() {
                    // Loading is hidden on completion here, and on error in doOnError, because in Rx
                    // an error ends the stream without calling onCompleted.
                    override fun onCompleted() {
                        // The base CommonObserver handling runs before the loading indicator is
                        // hidden.
                        super.onCompleted()
                        view?.hideLoading()
                    }

                    override fun onSuccess(response: BaseResponse<*>?) {
                        // The observer is typed BaseResponse<*>, so data is cast back to
                        // List<TeachingPlan>?. A null response or null data reaches the view as
                        // null.
                        @Suppress("UNCHECKED_CAST")
                        view?.getTeachingPlanListSuccess(response?.data as List<TeachingPlan>?)
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        // As in the other presenters, a missing ApiException or code is reported
                        // as code 0.
                        view?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
                    }
                })
    }

    override fun attachView(view: PreparationContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

}
