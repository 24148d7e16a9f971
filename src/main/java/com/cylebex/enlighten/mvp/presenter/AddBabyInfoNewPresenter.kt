/*
 * Drives the add-baby screen by starting requests on AddBabyInfoNewModel and passing each outcome
 * to the attached view. A view set through attachView hears about results, and after detachView
 * clears it every safe call becomes a no-op. The profile request stores the returned PersonInfo
 * before notifying the view, and the create request wraps itself in loading indicators.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.PersonInfo
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.AddBabyInfoNewContract
import com.cylebex.enlighten.mvp.model.AddBabyInfoNewModel
import com.cylebex.enlighten.util.save
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class AddBabyInfoNewPresenter : AddBabyInfoNewContract.Presenter {
    override fun autoShowPcTab(): Subscription {
        return model.autoShowPcTab()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonObserver<BaseResponse<PersonInfo>>() {
                    override fun onSuccess(t: BaseResponse<PersonInfo>) {
                        savePersonInfo(t)
                    }

                    override fun onFail(errorMsg: ApiException) {
                        view?.showError(errorMsg.msg, errorMsg.code)
                    }

                })
    }

    /**
     * Does nothing when the response carries no data, so the view hears of success only after a
     * PersonInfo was saved.
     */
    private fun savePersonInfo(data: BaseResponse<PersonInfo>) {
        data.data?.let {
            it.save(null)
            view?.getPersonInfoSuccess()
        }
    }

    private var view: AddBabyInfoNewContract.View? = null
    private val model = AddBabyInfoNewModel()
    /**
     * showLoading fires when the returned Observable is subscribed, which happens inside this
     * call; hideLoading is left to onFinish, whose timing CommonObserver decides.
     */
    override fun createBaby(name: String, sex: String, birthday: String, willBorn: Int): Subscription {
        return model.createBaby(name, sex, birthday, willBorn)
                .doOnSubscribe { view?.showLoading() }
                .subscribe(object : CommonObserver<BaseResponse<String>>() {
                    override fun onFinish() {
                        view?.hideLoading()
                    }


                    override fun onSuccess(t: BaseResponse<String>?) {
                        view?.createSuccess()
                    }

                    override fun onFail(errorMsg: ApiException) {
                        view?.showError(errorMsg.msg, errorMsg.code)
                        view?.createFailed()
                    }
                })
    }

    override fun attachView(view: AddBabyInfoNewContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

}
