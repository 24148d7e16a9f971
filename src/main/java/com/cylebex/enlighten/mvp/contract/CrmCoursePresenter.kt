/*
 * Runs the lesson actions through CrmCourseModel and reports the outcomes to an attached View.
 * Each action has the same shape: showLoading on subscribe, the result routed to a success or
 * failure callback that carries the original item, and hideLoading in onFinish. The view is
 * nullable and is cleared by detachView, so results that arrive after detach are dropped. Each
 * method returns its Subscription so the caller can cancel it.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.crm.CrmReserveListItemBean
import com.cylebex.enlighten.bean.crm.CrmTakeOffCheckInfo
import com.cylebex.enlighten.bean.crm.DataSingleton
import com.cylebex.enlighten.mvp.base.CommonObserver
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class CrmCoursePresenter : CrmCourseContract.Presenter {

    override fun cancelQueue(item: CrmReserveListItemBean): Subscription {
        // subscribeOn(mainThread) sits below doOnSubscribe, so in RxJava 1 the showLoading side
        // effect runs on the Android main thread.
        return model.cancelQueue(item.attendanceId).doOnSubscribe { view?.showLoading() }.subscribeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonObserver<BaseResponse<String>>() {

            override fun onSuccess(t: BaseResponse<String>?) {
                view?.cancelQueueSuccess(item)
            }

            override fun onFail(errorMsg: ApiException?) {
                // When no exception is present, the message becomes an empty string, because this
                // View callback takes a non-null String.
                view?.cancelQueueFailed(item, errorMsg?.msg ?: "")
            }

            override fun onFinish() {
                super.onFinish()
                view?.hideLoading()
            }
        })
    }

    override fun sign(item: CrmReserveListItemBean, passKey: String?, passValue: String?): Subscription {
        // Unlike takeOffCheck, this method reads the center id from DataSingleton instead of
        // taking it from the caller.
        return model.sign(item.babyId, DataSingleton.currentCenterId, item.attendanceId, passKey, passValue)
                .doOnSubscribe { view?.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonObserver<BaseResponse<String>>() {
                    override fun onSuccess(t: BaseResponse<String>?) {
                        view?.signCourseSuccess(item, passKey, passValue)
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        view?.signCourseFailed(item, passKey, passValue, errorMsg)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        view?.hideLoading()
                    }
                })
    }

    override fun takeOff(item: CrmReserveListItemBean): Subscription {
        return model.takeOff(item.attendanceId).doOnSubscribe { view?.showLoading() }.subscribeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonObserver<BaseResponse<String>>() {

            override fun onSuccess(t: BaseResponse<String>?) {
                // Only this action inspects the response body. A null response or any code other
                // than 0 counts as a failure; for example, code 1 calls leaveFailed with the
                // server's message.
                if (t == null || t.code != 0) {
                    view?.leaveFailed(item, t?.message)
                } else {
                    view?.leaveSuccess(item)
                }
            }
            override fun onFail(errorMsg: ApiException?) {
                view?.leaveFailed(item, errorMsg?.msg)
            }

            override fun onFinish() {
                // super.onFinish() runs before the loading indicator is hidden.
                super.onFinish()
                view?.hideLoading()
            }
        })
    }

    override fun takeOffCheck(currentCenterId: String, item: CrmReserveListItemBean): Subscription {
        return model.takeOffCheck(item.babyId, currentCenterId, item.attendanceId).doOnSubscribe { view?.showLoading() }.subscribeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonObserver<BaseResponse<CrmTakeOffCheckInfo>>() {

            override fun onSuccess(t: BaseResponse<CrmTakeOffCheckInfo>?) {

                // When data is null, the View gets nothing except hideLoading, so neither
                // remain-count callback fires.
                t?.data?.let {
                    val remainNum = it.remainingLeavetimes
                    view?.getLeaveRemainNumSuccess(remainNum, item)
                }
            }

            override fun onFail(errorMsg: ApiException?) {
                view?.getLeaveRemainNumFailed(errorMsg?.msg)
            }

            override fun onFinish() {
                super.onFinish()
                view?.hideLoading()
            }
        })
    }

    /**
     * Null while detached; every callback reads it with ?., so calls made after detachView do
     * nothing.
     */
    private var view: CrmCourseContract.View? = null

    /**
     * Created on the first request, not when the presenter is built.
     */
    private val model by lazy { CrmCourseModel() }

    override fun attachView(view: CrmCourseContract.View?) {
        this.view = view

    }

    override fun detachView() {
        view = null
    }


}
