/*
 * Loads a course page's banner and course list in one request and gives both to the attached view;
 * failures go to the view's error display. The view is nullable from detachView until the next
 * attachView, so responses that arrive while no view is attached are dropped.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.SpecialCourseResp
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.SpecialCourseContract
import com.cylebex.enlighten.mvp.model.SpecialCourseModel
import rx.Subscription

class SpecialCoursePresenter : SpecialCourseContract.Presenter {
    private var specialCourseView: SpecialCourseContract.View? = null

    private val specialCourseModel = SpecialCourseModel()

    override fun getSpecialCourseWithBanner(): Subscription {
        return specialCourseModel.getSpecialCourseWithBanner()
                .subscribe(object : CommonObserver<BaseResponse<SpecialCourseResp>>() {
                    override fun onFail(errorMsg: ApiException?) {
                        // With a null exception the view gets a null message and code 0.
                        specialCourseView?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
                    }

                    override fun onSuccess(t: BaseResponse<SpecialCourseResp>?) {
                        specialCourseView?.let {
                            // A null response or null data still calls the view, with null for
                            // both lists, so dealSpecialCourse must accept nulls.
                            it.dealSpecialCourse(t?.data?.banner, t?.data?.courseBeans)
                        }
                    }
                })
    }

    override fun attachView(view: SpecialCourseContract.View?) {
        this.specialCourseView = view
    }

    override fun detachView() {
        specialCourseView = null
    }
}
