/*
 * Drives MallContract by subscribing to MallModel Observables and forwarding each outcome to the
 * view through CommonObserver's onSuccess and onFail. The view is held as a nullable field and
 * every callback goes through a safe call, so results that arrive after detachView are dropped.
 * The model is created on the first getModel call and then reused.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.mvp.base.CommonObserver
import rx.Subscription

class MallPresenter : MallContract.Presenter {

    private var view: MallContract.View? = null
    private val modelLazy: Lazy<MallModel> = lazy { MallModel() }

    override fun attachView(view: MallContract.View?) {
        this.view = view
    }

    /**
     * Returns the same lazily created MallModel on every call.
     */
    fun getModel(): MallModel = modelLazy.value


    override fun addReserve(id: Int): Subscription = getModel().addReserve(id).subscribe(object : CommonObserver<BaseResponse<String>>() {
        override fun onFail(errorMsg: ApiException?) {
        }

        override fun onSuccess(t: BaseResponse<String>?) {
            // Reports the captured id rather than anything read from the response.
            view?.addReserveSuccess(id)
        }
    })


    override fun detachView() {
        view = null
    }

    override fun getCartCount(): Subscription = getModel().getCartCount().subscribe(object : CommonObserver<BaseResponse<Int>>() {
        override fun onFail(errorMsg: ApiException?) {
            // With no exception object the view gets showError(null, 0); a missing code also
            // becomes 0.
            view?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
        }

        override fun onSuccess(t: BaseResponse<Int>?) {
            // If the response or its data is null, the view receives no callback at all.
            t?.data?.let {
                view?.getCartCountSuccess(it)
            }
        }
    })

    override fun addToEcCart(id: Int): Subscription = getModel().addToEcCart(id).subscribe(object : CommonObserver<BaseResponse<Any>>() {
        override fun onFail(errorMsg: ApiException?) {
            // A missing message becomes "" because the View's parameter is a non-null String.
            view?.addToEcCartFailed(errorMsg?.msg ?: "")
        }

        override fun onSuccess(t: BaseResponse<Any>?) {
            // The response body is ignored; only the fact of success is passed on.
            view?.addToEcCartSuccess()
        }
    })
}
