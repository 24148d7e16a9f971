/*
 * Fetches the training document list from the shared default API and composes RxUtils.io_main()
 * onto it. The presenter does the subscribing.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.store.TrainingDocItem
import rx.Observable

class TrainingModel : TrainingContract.Model {

  override fun getTrainingDocs(): Observable<BaseResponse<List<TrainingDocItem>>> {
    return RetrofitUtils.getDefaultApi().trainingDocuments
      .compose(RxUtils.io_main())
  }
}
