/*
 * Supplies the teaching plan list as crmTeachingPlanList from the default Retrofit API with
 * RxUtils.io_main() applied. The result is returned unsubscribed, for PreparationPresenter to
 * subscribe to.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.store.TeachingPlan

import rx.Observable

class PreparationModel : PreparationContract.Model {

    override fun getTeachingPlanList(): Observable<BaseResponse<List<TeachingPlan>>> =
            RetrofitUtils.getDefaultApi().crmTeachingPlanList
                    .compose(RxUtils.io_main())
}
