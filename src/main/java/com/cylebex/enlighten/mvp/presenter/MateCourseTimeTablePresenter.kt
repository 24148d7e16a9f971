/*
 * Loads the data for a course timetable screen and hands each result to an attached view. Each do*
 * method asks the injected model for an observable, subscribes with a CommonObserver and returns
 * the Subscription so the caller can cancel it. Success callbacks unwrap BaseResponse.data and
 * pass it to the matching view method, sometimes after an emptiness check. Failure callbacks send
 * error code 103 to getMateNetError and other errors to a failure method. The view is shared state
 * set by attachView and cleared by detachView, and every callback reaches it through a safe call,
 * so results that arrive after detachView are dropped.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.MateReserveListItemBean
import com.cylebex.enlighten.bean.MateBookListBean
import com.cylebex.enlighten.bean.MateCenterBabyBean
import com.cylebex.enlighten.bean.MateCenterConfigBean
import com.cylebex.enlighten.bean.MateCourseIntroBean
import com.cylebex.enlighten.bean.MateLessonListBean
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.MateCourseTimeTableContract
import com.cylebex.enlighten.mvp.model.MateCourseTimeTableModel
import javax.inject.Inject
import rx.Subscription

class MateCourseTimeTablePresenter
@Inject constructor() : MateCourseTimeTableContract.Presenter {
    // Filled by injection after construction; because the field is lateinit, calling any do*
    // method before injection throws.
    @Inject
    lateinit var mModel: MateCourseTimeTableModel
 
    // Public and mutable, so code that holds the presenter can also replace or clear the view
    // directly.
    var mView: MateCourseTimeTableContract.View? = null

    override fun doGetAttendanceListByDate(babyId: String, currentCenterId: String, lessonDate: String): Subscription {
        return mModel.getAttendanceListByDate(babyId, currentCenterId, lessonDate).subscribe(object : CommonObserver<BaseResponse<*>>() {
            override fun onSuccess(response: BaseResponse<*>?) {
                // data is cast to a nullable list, so a missing body or null data reaches the view
                // as null rather than as an empty list.
                val bean: List<MateReserveListItemBean>? = response?.data as List<MateReserveListItemBean>?
                mView?.getAttendanceListByDateSuccess(bean)
            }

            override fun onFail(errorMsg: ApiException?) {
                // A null exception makes errorMsg?.code null, which is not 103, so it falls
                // through to getMateRequestFail with a null message.
                if (errorMsg?.code == 103) {
                    mView?.getMateNetError()
                } else {
                    mView?.getMateRequestFail(errorMsg?.msg)
                }
            }
        })
    }

    override fun doGetCenterBabyList(): Subscription {
        return mModel.getCenterBabyList().subscribe(object : CommonObserver<BaseResponse<*>>() {
            override fun onSuccess(response: BaseResponse<*>?) {
                val data = (response?.data) as List<MateCenterBabyBean>?
                when {
                    // A null list and an empty one are both reported as a failure with a fixed
                    // message, so getCenterBabyListSuccess only ever receives a non-empty list.
                    data == null || data.isEmpty() -> mView?.getMateRequestFail("没有宝宝，请咨询中心门店")
                    else -> mView?.getCenterBabyListSuccess(data)
                }
            }

            override fun onFail(errorMsg: ApiException?) {
                if (errorMsg?.code == 103) {
                    mView?.getMateNetError()
                } else {
                    mView?.getMateRequestFail(errorMsg?.msg)
                }
            }
        })
    }

    override fun doGetCenterConfig(currentCenterId: String): Subscription {
        return mModel.getCenterConfig(currentCenterId).subscribe(object : CommonObserver<BaseResponse<MateCenterConfigBean>>() {
            override fun onSuccess(response: BaseResponse<MateCenterConfigBean>?) {
                // With no data the callback returns early and the view hears nothing, neither
                // success nor failure.
                val data = response?.data ?: return
                mView?.getCenterConfigSuccess(data)
            }

            override fun onFail(errorMsg: ApiException?) {
                if (errorMsg?.code == 103) {
                    mView?.getMateNetError()
                } else {
                    mView?.getMateRequestFail(errorMsg?.msg)
                }
            }
        })
    }

    override fun doGetCourseIntro(): Subscription {
        return mModel.getCourseIntro().subscribe(object : CommonObserver<BaseResponse<MateCourseIntroBean>>() {
            override fun onSuccess(response: BaseResponse<MateCourseIntroBean>?) {
                val content: String? = response?.data?.content
                when {
                    // Missing or empty intro text counts as failure, the same as a non-103 error
                    // in onFail.
                    content == null || content.isEmpty() -> mView?.getCourseIntroFail()
                    else -> mView?.getCourseIntroSuccess(content)
                }
            }

            override fun onFail(errorMsg: ApiException?) {
                if (errorMsg?.code == 103) {
                    mView?.getMateNetError()
                } else {
                    // Here non-103 errors drop the message and call getCourseIntroFail instead of
                    // getMateRequestFail.
                    mView?.getCourseIntroFail()
                }
            }
        })
    }

    override fun doGetLessonDateList(babyId: String, currentCenterId: String): Subscription {
        return mModel.getLessonDateList(babyId, currentCenterId).subscribe(object : CommonObserver<BaseResponse<MateBookListBean>>() {
            override fun onSuccess(response: BaseResponse<MateBookListBean>?) {
                // The bean is passed on even when null, leaving the view to handle a missing date
                // list.
                val bean = response?.data
                mView?.getLessonDateListSuccess(bean)
            }

            override fun onFail(errorMsg: ApiException?) {
                if (errorMsg?.code == 103) {
                    mView?.getMateNetError()
                } else {
                    mView?.getMateRequestFail(errorMsg?.msg)
                }
            }
        })
    }

    override fun doGetLessonListByDate(babyId: String, currentCenterId: String, lessonDate: String): Subscription {
        return mModel.getLessonListByDate(babyId, currentCenterId, lessonDate).subscribe(object : CommonObserver<BaseResponse<MateLessonListBean>>() {
            override fun onSuccess(response: BaseResponse<MateLessonListBean>?) {
                // Only the lessonList field is forwarded; a null response or null data yields
                // null.
                val bean = response?.data?.lessonList
                mView?.getLessonListByDateSuccess(bean)
            }

            override fun onFail(errorMsg: ApiException?) {
                if (errorMsg?.code == 103) {
                    mView?.getMateNetError()
                } else {
                    mView?.getMateRequestFail(errorMsg?.msg)
                }
            }
        })
    }

    // Replaces any previous view without unsubscribing anything, so requests started earlier
    // report to the new view.
    override fun attachView(view: MateCourseTimeTableContract.View?) {
        mView = view
    }

    override fun detachView() {
        mView = null
    }
}
