/*
 * Declares the reading guide roles: the model fetches one CommonMedia for a month age, the
 * presenter returns its Subscription, and the view receives non-null content.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.CommonMedia
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface VideoGuideContract{

  interface Model {
    fun doGetReadingGuide(monthAge: Int): Observable<BaseResponse<CommonMedia>>
  }

  interface View: BaseView {
    fun getReadingGuideSuccess(content: CommonMedia)
  }

  interface Presenter: BasePresenter<View> {
    fun getReadingGuide(monthAge: Int): Subscription
  }
}
