/*
 * Drives course booking and class exchange. Two operations book or exchange a course, and two
 * queries load the course info to show beforehand. Each method delegates to MateCourseOpModel and
 * reports back through the attached view. The book and exchange operations show loading when
 * subscribed and hide it in onFinish; both report the server's attendance id through
 * onMateOpSuccess, while the queries show no loading. All failures go to onMateOpError with only
 * the message, every method returns its Subscription for cancelling, and callbacks after
 * detachView reach no view.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.MateCourseInfo
import com.cylebex.enlighten.bean.MateCourseOpOkInfo
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.MateCourseOpContract
import com.cylebex.enlighten.mvp.model.MateCourseOpModel
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class MateCourseOpPresenter @Inject constructor() : MateCourseOpContract.Presenter {

    /**
     * Exposed to Java callers as a plain public field; the private loading helpers read it through
     * the presenter they are given.
     */
    @JvmField
    var view: MateCourseOpContract.View? = null

    /**
     * Injected after construction, so calling any method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var model: MateCourseOpModel

    /**
     * 绑定课程
     *
     * @param babyId 宝宝ID
     * @param currentCenterId 中心ID
     * @param lessonId 课程ID
     * @param bookType 绑定课程类型
     */
    override fun bookCourse(babyId: String, currentCenterId: String, lessonId: String, bookType: String): Subscription {
        return model.bookCourse(babyId, currentCenterId, lessonId, bookType)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { bookCourseShowLoading(this) }
                .subscribe(object: CommonObserver<BaseResponse<MateCourseOpOkInfo>>() {
                    override fun onSuccess(t: BaseResponse<MateCourseOpOkInfo>?) {
                        // The new booking's attendance id, or null if the response or its data is
                        // missing, is what the view receives as the result.
                        view?.onMateOpSuccess(t?.data?.attendenceId)
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        view?.onMateOpError(errorMsg?.msg)
                    }

                    // Pairs with the showLoading in doOnSubscribe; super.onFinish runs before the
                    // view is told to hide loading.
                    override fun onFinish() {
                        super.onFinish()
                        view?.hideLoading()
                    }
                })
    }

    /**
     * 换班课
     * @param babyId 宝宝ID
     * @param currentCenterId 中心ID
     * @param lessonId 课程ID
     * @param attendenceId 绑课ID
     */
    override fun exchangeCourse(babyId: String, currentCenterId: String, lessonId: String, attendenceId: String): Subscription {
        return model.exchangeCourse(babyId, currentCenterId, lessonId, attendenceId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { exchangeCourseShowLoading(this) }
                .subscribe(object: CommonObserver<BaseResponse<MateCourseOpOkInfo>>() {
                    override fun onSuccess(t: BaseResponse<MateCourseOpOkInfo>?) {
                        view?.onMateOpSuccess(t?.data?.attendenceId)
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        view?.onMateOpError(errorMsg?.msg)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        view?.hideLoading()
                    }
                })
    }

    /**
     * 约课信息查询
     */
    override fun getBookCourseInfo(babyId: String, currentCenterId: String, lessonId: String, classScheduleId: String, lessonDate: String, bookType: String): Subscription {
        // Unlike bookCourse, no loading is shown, and the possibly null info goes to the same
        // success callback that getExchangeCourseInfo uses.
        return model.getBookCourseInfo(babyId, currentCenterId, lessonId, classScheduleId, lessonDate, bookType)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(object: CommonObserver<BaseResponse<MateCourseInfo>>() {
                    override fun onSuccess(t: BaseResponse<MateCourseInfo>?) {
                        view?.getMateCourseInfoSuccess(t?.data)
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        view?.onMateOpError(errorMsg?.msg)
                    }
                })
    }

    /**
     * 换班课信息查询
     */
    override fun getExchangeCourseInfo(babyId: String, currentCenterId: String, classScheduleId: String, lessonDate: String, lessonId: String, attendenceId: String): Subscription {
        // The argument order differs from getBookCourseInfo: classScheduleId and lessonDate come
        // before lessonId, and attendenceId names the existing booking being exchanged.
        return model.getExchangeCourseInfo(babyId, currentCenterId, classScheduleId, lessonDate, lessonId, attendenceId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(object: CommonObserver<BaseResponse<MateCourseInfo>>() {
                    override fun onSuccess(t: BaseResponse<MateCourseInfo>?) {
                        view?.getMateCourseInfoSuccess(t?.data)
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        view?.onMateOpError(errorMsg?.msg)
                    }
                })
    }

    override fun attachView(view: MateCourseOpContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }


    /**
     * 绑课订阅时显示loading
     */
    private fun bookCourseShowLoading(presenter: MateCourseOpPresenter) {
        presenter.view?.showLoading()
    }

    /**
     * 换班课订阅时显示loading
     */
    private fun exchangeCourseShowLoading(presenter: MateCourseOpPresenter) {
        presenter.view?.showLoading()
    }

}
