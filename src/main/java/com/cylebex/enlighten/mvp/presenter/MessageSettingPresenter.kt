/*
 * Reads and updates notification settings and shows the resulting config on an attached view. The
 * model is created directly when the presenter is built, not injected. Both requests report
 * success through notificationConfigUpdateSuccess, so the view handles a fetched config and an
 * updated one the same way. Only the update path reports errors, passing the exception's msg and
 * code to showError.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.NotificationConfig
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.MessageSettingContract
import com.cylebex.enlighten.mvp.model.MessageSettingModel
import rx.Subscription

class MessageSettingPresenter : MessageSettingContract.Presenter {
    override fun getNotificationConfig(): Subscription {
        return model.getNotificationConfig()
                .subscribe(object : CommonObserver<BaseResponse<NotificationConfig>>() {
                    override fun onSuccess(t: BaseResponse<NotificationConfig>?) {
                        // apply runs only when data is non-null, and inside it this is the
                        // NotificationConfig handed to the view.
                        t?.data?.apply {
                            view?.notificationConfigUpdateSuccess(this)
                        }
                    }

                    override fun onFail(errorMsg: ApiException?) {
                    }
                })
    }

    override fun updateNotificationConfig(classTip: Boolean, classFeedback: Boolean, beforeClass: Boolean): Subscription {
        // The three flags go to the model together, and the view receives the config returned in
        // the response, not the flags passed in.
        return model.updateNotificationConfig(classTip, classFeedback, beforeClass)
                .subscribe(object : CommonObserver<BaseResponse<NotificationConfig>>() {
                    override fun onSuccess(t: BaseResponse<NotificationConfig>?) {
                        t?.data?.apply {
                            view?.notificationConfigUpdateSuccess(this)
                        }
                    }

                    override fun onFail(errorMsg: ApiException) {
                        // errorMsg is declared non-null here, so msg and code are read without
                        // safe calls.
                        view?.showError(errorMsg.msg, errorMsg.code)
                    }
                })
    }

    private val model = MessageSettingModel()

    private var view: MessageSettingContract.View? = null

    override fun attachView(view: MessageSettingContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

}
