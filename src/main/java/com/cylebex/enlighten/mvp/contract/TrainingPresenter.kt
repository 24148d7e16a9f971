/*
 * Loads training documents for an attached view and shows a loading state around the request. The
 * view sits in a nullable field that attachView sets and detachView clears, so callbacks after
 * detach do nothing.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.store.TrainingDocItem
import com.cylebex.enlighten.mvp.base.CommonObserver
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class TrainingPresenter : TrainingContract.Presenter {

  var view: TrainingContract.View? = null

  private val model by lazy { TrainingModel() }

  override fun attachView(view: TrainingContract.View?) {
    this.view = view
  }

  override fun detachView() {
    this.view = null
  }

  override fun getTrainingDocs(): Subscription {
    return model.getTrainingDocs()
        .doOnSubscribe { view?.showLoading() }
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(object : CommonObserver<BaseResponse<List<TrainingDocItem>>?>() {
          override fun onSuccess(t: BaseResponse<List<TrainingDocItem>>?) {
            view?.getTrainingDocSuccess(t?.data)
          }

          override fun onFail(errorMsg: ApiException?) {
            view?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
          }

          override fun onCompleted() {
            // The base handling runs first, and only after it is loading hidden.
            super.onCompleted()
            view?.hideLoading()
          }
        })
  }
}
