/*
 * Loads the animation list through AnimationHomeModel and forwards it to the attached view. The
 * view is a nullable reference set by attachView and cleared by detachView, so results arriving
 * after a detach are dropped by the safe calls. Loading is shown on subscribe and hidden in
 * onFinish.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.AnimationListResp
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.AnimationHomeContract
import com.cylebex.enlighten.mvp.model.AnimationHomeModel
import rx.Subscription

class AnimationHomePresenter : AnimationHomeContract.Presenter {

    val model: AnimationHomeContract.Model = AnimationHomeModel()
    private var view: AnimationHomeContract.View? = null

    override fun attachView(view: AnimationHomeContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun getAnimationList(): Subscription {
            return model.doGetAnimationList()
                    .doOnSubscribe { view?.showLoading() }
                    .subscribe(object : CommonObserver<BaseResponse<AnimationListResp>>() {

                        override fun onSuccess(t: BaseResponse<AnimationListResp>) {
                            // A response without data is ignored, so the view gets neither the
                            // list nor an error.
                            t.data?.let {
                                view?.getAnimationListSuccess(it)
                            }
                        }

                        override fun onFail(errorMsg: ApiException) {
                            view?.showError(errorMsg.msg, errorMsg.code)
                        }

                        override fun onFinish() {
                            super.onFinish()
                            view?.hideLoading()
                        }
                    })
    }

}
