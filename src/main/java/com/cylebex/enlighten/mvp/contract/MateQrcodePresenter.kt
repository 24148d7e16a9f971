/*
 * Runs two requests and passes their results to a view held in a nullable field that attachView
 * sets and detachView clears. The center request also stores in Preferences whether any center
 * came back, and guards its completion so the view's completion callback and hideLoading run once.
 * The member-code request passes the code to the view and hides loading on success, completion or
 * failure.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.MateCenterBabyBean
import com.cylebex.enlighten.bean.mate.MateMemberCode
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.util.Preferences
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class MateQrcodePresenter : MateQrcodeContract.Presenter {

    private var view: MateQrcodeContract.View? = null
    private val model: MateQrcodeModel by lazy { MateQrcodeModel() }

    override fun attachView(view: MateQrcodeContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun getMateContractCenter(memberCodeDisabled: Int): Subscription {
        return model.getMateContractCenter(memberCodeDisabled)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonObserver<BaseResponse<List<MateCenterBabyBean>>>() {
                    // onCompleted is reached from onSuccess, from onFail and possibly from the
                    // stream itself, so this flag lets getMateContractCenterCompleted and
                    // hideLoading fire only once per subscription.
                    private var completedHandled = false

                    override fun onSuccess(t: BaseResponse<List<MateCenterBabyBean>>?) {
                        // This reads as (size ?: 0) > 0, so null data or an empty list stores
                        // false, while a list of three centers stores true.
                        Preferences.saveHasMateMemberCode(t?.data?.size ?: 0 > 0)
                        view?.getMateContractCenterSuccess(t?.data)
                        onCompleted()
                    }

                    override fun onCompleted() {
                        if (completedHandled) return
                        completedHandled = true
                        super.onCompleted()
                        view?.getMateContractCenterCompleted()
                        view?.hideLoading()
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        view?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
                        onCompleted()
                    }
                })
    }

    override fun getMemberCode(centerId: String): Subscription {
        return model.getMemberCode(centerId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonObserver<BaseResponse<MateMemberCode>>() {
                    override fun onSuccess(t: BaseResponse<MateMemberCode>?) {
                        view?.getMemberCodeSuccess(t?.data)
                        view?.hideLoading()
                    }

                    override fun onCompleted() {
                        super.onCompleted()
                        view?.hideLoading()
                    }

                    // A missing exception shows a null message with code 0, and onCompleted is
                    // called directly so loading is hidden after an error.
                    override fun onFail(errorMsg: ApiException?) {
                        view?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
                        onCompleted()
                    }
                })
    }
}
