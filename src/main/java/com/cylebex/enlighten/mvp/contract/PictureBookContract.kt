/*
 * Declares the roles for loading one picture book detail by string id. The model emits a
 * BaseResponse<PictureBookBean>, but dealPictureBookDetail takes a non-null bean, so null data
 * must be filtered out before the view is called.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.PictureBookBean
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView

import rx.Observable
import rx.Subscription

interface PictureBookContract {

    interface View : BaseView {
        fun dealPictureBookDetail(pictureBookBean: PictureBookBean)
    }

    interface Model : BaseModel {

        fun getPictureBookDetail(id: String): Observable<BaseResponse<PictureBookBean>>
    }

    interface Presenter : BasePresenter<View> {


        fun getPictureBookDetail(id: String): Subscription
    }
}
