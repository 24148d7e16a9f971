/*
 * Requests the mini level contents and hands them to the view, keeping a loading indicator visible
 * while the request runs. The indicator is shown at subscription time and hidden in onFinish. On
 * success the view gets the data; on failure it gets the error and then null. So the view receives
 * null for both a failed request and a response with no data.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.earlycore.MiniLevelResp
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.PreparationCourseContract
import com.cylebex.enlighten.mvp.model.PreparationCourseModel
import rx.Subscription

class PreparationCoursePresenter : PreparationCourseContract.Presenter {

    private var view: PreparationCourseContract.View? = null

    private val model = PreparationCourseModel()

    override fun getMiniLevelContents(): Subscription {

        return model.doGetMiniLevelContents()
                .doOnSubscribe { view?.showLoading() }
                .subscribe(object : CommonObserver<BaseResponse<List<MiniLevelResp>>>() {
                    // This hides the indicator that doOnSubscribe showed before the request
                    // started.
                    override fun onFinish() {
                        super.onFinish()
                        view?.hideLoading()
                    }

                    override fun onSuccess(t: BaseResponse<List<MiniLevelResp>>?) {
                        view?.dealMiniLevelContents(t?.data)
                    }

                    // If errorMsg is null, neither showError nor dealMiniLevelContents runs, so
                    // the view is left without a result.
                    override fun onFail(errorMsg: ApiException?) {
                        errorMsg?.let {
                            view?.showError(it.msg, it.code)
                            view?.dealMiniLevelContents(null)
                        }

                    }
                })
    }

    override fun attachView(view: PreparationCourseContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }
}
