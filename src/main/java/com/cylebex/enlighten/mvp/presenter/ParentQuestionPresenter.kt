/*
 * Posts a parent's question text and reports the result to the view. Loading is shown when the
 * request is subscribed and hidden in onFinish. Success and failure each map to one view method,
 * and the exception is passed through for failures.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.ParentQuestionContract
import com.cylebex.enlighten.mvp.model.ParentQuestionModel
import javax.inject.Inject
import rx.Subscription

class ParentQuestionPresenter @Inject
constructor() : ParentQuestionContract.Presenter {
    private var view: ParentQuestionContract.View? = null
    @Inject
    lateinit var mModel: ParentQuestionModel

    override fun attachView(view: ParentQuestionContract.View?) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    override fun postQuestion(content: String): Subscription {
        return mModel.doPostQuestion(content)
                .doOnSubscribe { showLoading(this) }
                .subscribe(object : CommonObserver<BaseResponse<String>>() {
                    override fun onSuccess(response: BaseResponse<String>) {
                        view?.postQuestionSuccess()
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        view?.postQuestionFail(errorMsg)
                    }

                    override fun onFinish() {
                        super.onFinish()

                        view?.hideLoading()
                    }
                })
    }

    companion object {

        /**
         * Being inside the class, the companion can read the private view of the instance it is
         * given. If no view is attached, nothing happens.
         */
        private fun showLoading(mPresenter: ParentQuestionPresenter) {
            mPresenter.view?.showLoading()
        }
    }
}
