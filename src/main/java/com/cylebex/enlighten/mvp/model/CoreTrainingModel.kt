/*
 * Fetches the training-camp list as an Observable from the default API's getPcTrainingCamps call,
 * composed with RxUtils.io_main; the model holds no state and takes no arguments.
 */
package com.cylebex.enlighten.mvp.model

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.earlycore.TrainingCampList
import com.cylebex.enlighten.mvp.contract.CoreTrainingContract
import rx.Observable

class CoreTrainingModel : CoreTrainingContract.Model {
    override fun doGetTrainingCampsInfo(): Observable<BaseResponse<TrainingCampList>> {
        return RetrofitUtils.getDefaultApi().getPcTrainingCamps()
                .compose(RxUtils.io_main()
                )
    }
}
