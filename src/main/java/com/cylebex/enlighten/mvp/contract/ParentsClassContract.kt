/*
 * Declares the roles for loading class info as one ParentClassLivingZipBean. The model emits that
 * bean directly, not inside a BaseResponse. The view only has a success callback, so any failure
 * reporting must go through what BaseView provides.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.bean.ParentClassLivingZipBean
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView

import rx.Observable
import rx.Subscription

interface ParentsClassContract {
    interface View : BaseView {
        fun getParentClassInfoSuccess(parentClassLivingZipBean: ParentClassLivingZipBean)
    }

    interface Model {
        fun doGetParentClassInfo(): Observable<ParentClassLivingZipBean>
    }

    interface Presenter : BasePresenter<View> {
        fun getParentClassInfo(): Subscription
    }
}
