/*
 * Declares the roles for the music gallery. The model emits a
 * BaseResponse<List<PreparationMusicResp>>, but dealMusicInfo takes a non-null List<Any>. The
 * view's items are therefore not tied to the model's element type.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.earlycore.PreparationMusicResp
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView

import rx.Observable
import rx.Subscription

interface PreparationMusicGalleryContract {

    interface View : BaseView {
        fun dealMusicInfo(items: List<Any>)
    }

    interface Model : BaseModel {
        fun getGalleryMusic(): Observable<BaseResponse<List<PreparationMusicResp>>>
    }

    interface Presenter : BasePresenter<View> {
        fun getGalleryMusic(): Subscription
    }
}
