/*
 * Fetches the intro video list for a month age and type through the injected model and passes it
 * to the attached view. A null or empty list is dropped without telling the view. The view is held
 * only between attachView and detachView, and every callback reads it through a safe call.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.MultiBitrateVideoInfo
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.MonthAgeIntroContract
import com.cylebex.enlighten.mvp.model.MonthAgeIntroModel
import javax.inject.Inject
import rx.Subscription

class MonthAgeIntroPresenter @Inject
constructor() : MonthAgeIntroContract.Presenter {
    // Public and nullable: attachView sets it and detachView clears it, so a response that arrives
    // after detach reaches no view.
    var mView: MonthAgeIntroContract.View? = null
    @Inject
    lateinit var mModel: MonthAgeIntroModel

    override fun attachView(view: MonthAgeIntroContract.View?) {
        this.mView = view
    }

    override fun detachView() {
        this.mView = null
    }

    // The caller receives the Subscription and can unsubscribe from the request.
    override fun getIntroList(age: Int, type: String): Subscription {
        return mModel.getIntroList(age, type)
                .subscribe(object : CommonObserver<BaseResponse<List<MultiBitrateVideoInfo>>>() {
                    override fun onSuccess(response: BaseResponse<List<MultiBitrateVideoInfo>>) {
                        val data = response.data
                        // If data is null or empty, the method returns before the view is called,
                        // so getIntroListSuccess only ever receives a non-empty list.
                        if (data.isNullOrEmpty()) {
                            return
                        }
                        // The qualified receiver reads the presenter's mView when the response
                        // arrives, not when the request is made.
                        this@MonthAgeIntroPresenter.mView?.getIntroListSuccess(data)
                    }
                    override fun onFail(errorMsg: ApiException?) {
                    }
                })
    }
}
