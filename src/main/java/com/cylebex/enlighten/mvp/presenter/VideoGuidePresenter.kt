/*
 * Loads the reading guide for a month age through its own VideoGuideModel and forwards the result
 * to the attached view. showLoading runs when the subscription starts, success passes the response
 * data, and failure passes the error message and code. If no view is attached, or detachView has
 * cleared it, the callbacks do nothing.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.CommonMedia
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.VideoGuideContract
import com.cylebex.enlighten.mvp.model.VideoGuideModel

import rx.Subscription

class VideoGuidePresenter : VideoGuideContract.Presenter {

    private val model = VideoGuideModel()
    private var view: VideoGuideContract.View? = null

    override fun getReadingGuide(monthAge: Int): Subscription {

        return model.doGetReadingGuide(monthAge)
                .doOnSubscribe { view?.showLoading() }
                .subscribe(object : CommonObserver<BaseResponse<CommonMedia>>() {

                    override fun onSuccess(t: BaseResponse<CommonMedia>) {
                        view?.getReadingGuideSuccess(t.data)
                    }

                    override fun onFail(errorMsg: ApiException) {
                        view?.showError(errorMsg.msg, errorMsg.code)
                    }

                    // hideLoading is called after the observer's own onFinish handling.
                    override fun onFinish() {
                        super.onFinish()
                        view?.hideLoading()
                    }
                })
    }

    override fun attachView(view: VideoGuideContract.View?) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }
}
