/*
 * Fetches the exchange-course calendar and lesson list for a baby at a center and passes them to
 * an attached view. Both methods build the request from the injected model, set subscribeOn to the
 * Android main thread and return the Subscription for the caller to manage. A response with null
 * data is dropped without calling the view. Any failure goes to getMateFail with the exception's
 * message.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.MateExchangeCalendarBean
import com.cylebex.enlighten.bean.MateLessonListBean
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.MateExchangeCourseListContract
import com.cylebex.enlighten.mvp.model.MateExchangeCourseListModel
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class MateExchangeCourseListPresenter
@Inject constructor() : MateExchangeCourseListContract.Presenter {
    override fun getExchangeCourseCalendar(
        babyId: String,
        currentCenterId: String,
        lessonDate: String,
        attendenceId: String
    ): Subscription {
        return model.getExchangeCourseCalendar(babyId, currentCenterId, attendenceId)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CommonObserver<BaseResponse<MateExchangeCalendarBean>>(){
                // t?.data ?: return leaves the callback when the response or its data is null, so
                // the view is only called with a non-null bean.
                override fun onSuccess(t: BaseResponse<MateExchangeCalendarBean>?) {
                    val mateExchangeCalendarBean = t?.data ?: return
                    view?.getExchangeCourseCalendarSuccess(mateExchangeCalendarBean)
                }

                override fun onFail(errorMsg: ApiException?) {
                    // A null exception passes a null message to getMateFail.
                    view?.getMateFail(errorMsg?.message)
                }

            })
    }

    override fun getExchangeCourseList(babyId: String,
        currentCenterId: String,
        lessonDate: String,
        attendenceId: String
    ): Subscription {
        return model.getExchangeCourseList(babyId, currentCenterId, lessonDate,attendenceId)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CommonObserver<BaseResponse<MateLessonListBean>>(){
                // Same early return as the calendar callback: null data means no view call at all.
                override fun onSuccess(t: BaseResponse<MateLessonListBean>?) {
                    val mateLessonListBean = t?.data ?: return
                    view?.getExchangeCourseListSuccess(mateLessonListBean)
                }

                override fun onFail(errorMsg: ApiException?) {
                    view?.getMateFail(errorMsg?.message)
                }

            })
    }

    // Declared after the methods but injected before they can run; because the field is lateinit,
    // using it before injection throws.
    @Inject
    lateinit var model: MateExchangeCourseListModel
    private var view: MateExchangeCourseListContract.View? = null

    override fun attachView(view: MateExchangeCourseListContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }
}
