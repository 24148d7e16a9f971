/*
 * Defines the contract for reading and updating three notification flags. Both Model calls return
 * a NotificationConfig. The View declares a single callback, notificationConfigUpdateSuccess.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.NotificationConfig
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface MessageSettingContract {

    interface Model : BaseModel {

        fun getNotificationConfig(): Observable<BaseResponse<NotificationConfig>>

        /**
         * All three flags are sent on every update, so a caller must pass the current values of
         * the flags it is not changing.
         */
        fun updateNotificationConfig(classTip: Boolean, classFeedback: Boolean, beforeClass: Boolean): Observable<BaseResponse<NotificationConfig>>
    }


    interface View : BaseView {

        fun notificationConfigUpdateSuccess(config: NotificationConfig)
    }

    interface Presenter : BasePresenter<View> {
        fun getNotificationConfig(): Subscription

        fun updateNotificationConfig(classTip: Boolean, classFeedback: Boolean, beforeClass: Boolean): Subscription
    }

}
