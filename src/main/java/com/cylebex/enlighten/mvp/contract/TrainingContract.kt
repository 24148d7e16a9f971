/*
 * Declares the roles for loading training documents: the model returns an Observable of the list,
 * the presenter returns its Subscription, and the view accepts a list that may be null.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.store.TrainingDocItem
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface TrainingContract {

  interface Model : BaseModel {
    fun getTrainingDocs(): Observable<BaseResponse<List<TrainingDocItem>>>
  }

  interface Presenter : BasePresenter<View> {
    fun getTrainingDocs(): Subscription
  }

  interface View : BaseView {
    fun getTrainingDocSuccess(trainingDocs: List<TrainingDocItem>?)
  }
}
