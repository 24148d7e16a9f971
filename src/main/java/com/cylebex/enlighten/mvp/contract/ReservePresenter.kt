/*
 * Drives the booking screen. Each method subscribes to a ReserveModel request, shows loading when
 * the subscription starts, forwards the unwrapped result or error message to the attached view,
 * and hides loading in onFinish. The view is held only between attachView and detachView, and
 * every callback reaches it through a null-safe call.
 */
package com.cylebex.enlighten.mvp.contract

import android.annotation.SuppressLint
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.crm.CrmCourseOpOkInfo
import com.cylebex.enlighten.bean.crm.CrmLessonListItemInnerBean
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.util.ToastUtils
import rx.Subscription

class ReservePresenter : ReserveContract.Presenter {
    /**
     * Null before attachView and after detachView; replies that arrive then reach no view.
     */
    private var view: ReserveContract.View? = null
    /**
     * Created on first use; the JvmName keeps the delegate's generated getter from clashing with
     * the private getModel() declared below.
     */
    @get:JvmName("lazyModel") private val model: ReserveModel by lazy { ReserveModel() }

    override fun getCourseInfo(babyId: String, currentCenterId: String, lessonId: String, ableAge: Boolean): Subscription =
        getModel().getCourseInfo(babyId, currentCenterId, lessonId)
            .doOnSubscribe {
                // doOnSubscribe runs when subscribe is called, so the loading indicator shows as
                // the request begins.
                view?.showLoading()
            }
            .subscribe(object : CommonObserver<BaseResponse<CrmLessonListItemInnerBean>>() {
                @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
                override fun onSuccess(t: BaseResponse<CrmLessonListItemInnerBean>?) {
                    // A null response or null data returns without calling the view.
                    val info = t?.data ?: return
                    // ableAge is not sent to the server; it is set on the returned bean so the
                    // view receives it together with the info.
                    info.ableAge = ableAge
                    view?.getCourseInfoSuccess(info)
                }

                override fun onFail(errorMsg: ApiException?) {
                    // Errors from this request go to a toast instead of a view callback, unlike
                    // queueCourse and reserveCourse.
                    ToastUtils.showErrorShortMessage(errorMsg?.msg)
                }

                override fun onFinish() {
                    super.onFinish()
                    view?.hideLoading()
                }
            })

    override fun queueCourse(babyId: String, currentCenterId: String, lessonId: String): Subscription =
        getModel().queueCourse(babyId, currentCenterId, lessonId)
            .doOnSubscribe {
                view?.showLoading()
            }
            .subscribe(object : CommonObserver<BaseResponse<String>>() {
                override fun onSuccess(t: BaseResponse<String>?) {
                    // The response body is not read; any success reaches the view as a call with
                    // no arguments.
                    view?.queueCourseSuccess()
                }

                override fun onFail(errorMsg: ApiException?) {
                    // A failure that carries no message produces no view callback.
                    errorMsg?.msg?.let { view?.queueCourseFailed(it) }
                }

                override fun onFinish() {
                    super.onFinish()
                    view?.hideLoading()
                }
            })

    override fun reserveCourse(babyId: String, currentCenterId: String, lessonId: String): Subscription =
        getModel().reserveCourse(babyId, currentCenterId, lessonId)
            .doOnSubscribe {
                view?.showLoading()
            }
            .subscribe(object : CommonObserver<BaseResponse<CrmCourseOpOkInfo>>() {
                override fun onSuccess(t: BaseResponse<CrmCourseOpOkInfo>?) {
                    val data = t?.data ?: return
                    view?.reserveCourseSuccess(data)
                }

                override fun onFail(errorMsg: ApiException?) {
                    errorMsg?.msg?.let { view?.reserveCourseFailed(it) }
                }

                override fun onFinish() {
                    super.onFinish()
                    view?.hideLoading()
                }
            })

    override fun attachView(view: ReserveContract.View?) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    private fun getModel(): ReserveModel {
        return model
    }
}
