/*
 * Declares the roles for loading mini-level contents. The presenter's getMiniLevelContents pairs
 * with the model's doGetMiniLevelContents, which emits a BaseResponse<List<MiniLevelResp>>. The
 * view receives the nullable list through dealMiniLevelContents.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.earlycore.MiniLevelResp
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView

import rx.Observable
import rx.Subscription

interface PreparationCourseContract {

    interface View : BaseView {
        fun dealMiniLevelContents(data: List<MiniLevelResp>?)
    }

    interface Model : BaseModel {
        fun doGetMiniLevelContents(): Observable<BaseResponse<List<MiniLevelResp>>>
    }

    interface Presenter : BasePresenter<View> {
        fun getMiniLevelContents(): Subscription
    }
}
