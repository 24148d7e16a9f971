/*
 * Reads the market configuration and passes its user data to the view. It also sends a new score
 * pay status to the server and reports it back to the view. Both methods return their Subscription
 * so the caller can cancel them. The model is created by the presenter, not injected.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.MarketInfo
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.PasswordConfigContract
import com.cylebex.enlighten.mvp.model.PasswordConfigModel
import rx.Subscription

class PasswordConfigPresenter : PasswordConfigContract.Presenter {
    private var view: PasswordConfigContract.View? = null
    private val model: PasswordConfigModel = PasswordConfigModel()

    override fun attachView(view: PasswordConfigContract.View?) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    override fun getConfigInfo(): Subscription {
        return model.doGetConfigInfo()
                .subscribe(object : CommonObserver<BaseResponse<MarketInfo>>() {
                    override fun onFail(errorMsg: ApiException?) {
                    }

                    override fun onSuccess(t: BaseResponse<MarketInfo>?) {
                        // The safe-call chain gives the view null when the response, its data or
                        // its userData is missing, so the view must accept null.
                        view?.getConfigInfoSuccess(t?.data?.userData)
                    }
                })
    }

    /**
     * Returns the Subscription for the update request so the caller can cancel it.
     */
    override fun updateScorePayStatus(payStatus: Boolean): Subscription {
        return model.doUpdateScorePayStatus(payStatus)
                .subscribe(object : CommonObserver<BaseResponse<String>>() {
                    override fun onFail(errorMsg: ApiException?) {
                    }

                    override fun onSuccess(t: BaseResponse<String>?) {
                        // The view receives the requested value, not anything from the response
                        // body. For example, updateScorePayStatus(true) leads to
                        // updateScorePayStatus(true) on the view once the call succeeds.
                        view?.updateScorePayStatus(payStatus)
                    }
                })
    }
}
