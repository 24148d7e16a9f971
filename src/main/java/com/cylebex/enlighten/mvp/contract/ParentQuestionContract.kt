/*
 * Declares the view, model and presenter roles for posting a question. The presenter's
 * postQuestion passes the text to the model's doPostQuestion, which emits a BaseResponse<String>.
 * The view then gets a success call, or a nullable ApiException on failure.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView

import rx.Observable
import rx.Subscription

interface ParentQuestionContract {
    interface View : BaseView {
        fun postQuestionSuccess()
        fun postQuestionFail(errorMsg: ApiException?)
    }


    interface Model {
        fun doPostQuestion(content: String): Observable<BaseResponse<String>>
    }

    interface Presenter : BasePresenter<View> {
        fun postQuestion(content: String): Subscription
    }
}
