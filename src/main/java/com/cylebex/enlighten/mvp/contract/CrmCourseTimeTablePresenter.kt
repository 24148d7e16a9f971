/*
 * Presenter for the CRM course timetable screen: each do-method starts a model request, subscribes
 * with a CommonObserver and turns the result into a call on the attached view. The view sits in a
 * nullable field that attachView sets and detachView clears, so results arriving after detach are
 * dropped by the view?. calls. Every failure handler follows one rule: error code 103 goes to
 * getCrmNetError, and anything else goes to getCrmRequestFail with the exception message.
 * getBanners skips the model, calls the API directly and caches its results in DataSingleton
 * instead of handing them to the view.
 */
package com.cylebex.enlighten.mvp.contract

import android.text.TextUtils
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.bean.crm.CrmCalenderBean
import com.cylebex.enlighten.bean.crm.CrmCenterBabyBean
import com.cylebex.enlighten.bean.crm.CrmCenterConfigBean
import com.cylebex.enlighten.bean.crm.CrmInnerBean
import com.cylebex.enlighten.bean.crm.CrmLessonListItemBean
import com.cylebex.enlighten.bean.crm.CrmReserveListItemBean
import com.cylebex.enlighten.bean.crm.DataSingleton
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.util.isNotEmpty
import com.cylebex.enlighten.util.toBannersRequestBody
import rx.Subscription

class CrmCourseTimeTablePresenter : CrmCourseTimeTableContract.Presenter {
    var view: CrmCourseTimeTableContract.View? = null
    /**
     * Created on the first request, not when the presenter is constructed.
     */
    private val model by lazy { CrmCourseTimeTableModel() }

    override fun attachView(view: CrmCourseTimeTableContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    /**
     * Returns the Subscription from subscribe, so the caller can unsubscribe when the screen goes
     * away.
     */
    override fun doGetCenterConfig(currentCenterId: String) = model.getCenterConfig(currentCenterId)
            .subscribe(object : CommonObserver<BaseResponse<CrmCenterConfigBean>>() {
                override fun onSuccess(t: BaseResponse<CrmCenterConfigBean>?) {
                    // 若t?.data 为空，不需要回调出去
                    val data = t?.data ?: return
                    view?.getCenterConfigSuccess(data)
                }

                override fun onFail(errorMsg: ApiException?) {
                    view?.apply {
                        when (errorMsg?.code) {
                            103 -> getCrmNetError()// 网络错误
                            else -> getCrmRequestFail(errorMsg?.msg)
                        }
                    }
                }
            })

    override fun doGetCenterBabyList(): Subscription = model.getCenterBabyList()
            .subscribe(object : CommonObserver<BaseResponse<List<CrmCenterBabyBean>>>() {
                override fun onSuccess(t: BaseResponse<List<CrmCenterBabyBean>>?) {
                    val data = t?.data
                    // An empty list is treated like a missing one: the view gets no callback and
                    // keeps whatever it already shows.
                    if (data == null || data.size == 0) {
                        // todo 数据为空，处理....呈现什么效果??
                        return
                    }
                    view?.getCenterBabyListSuccess(data)
                }

                override fun onFail(errorMsg: ApiException?) {
                    view?.apply {
                        when (errorMsg?.code) {
                            103 -> getCrmNetError()// 网络错误
                            else -> getCrmRequestFail(errorMsg?.msg)
                        }
                    }
                }
            })


    override fun doGetLessonDateList(babyId: String, currentCenterId: String) = model.getLessonDateList(babyId, currentCenterId)
            .subscribe(object : CommonObserver<BaseResponse<List<CrmCalenderBean>>>() {
                override fun onSuccess(t: BaseResponse<List<CrmCalenderBean>>?) {
                    val datas = t?.data
                    // Unlike the baby list, null data is passed straight through, so the view's
                    // callback must accept null.
                    view?.getLessonDateListSuccess(datas)
                }

                override fun onFail(errorMsg: ApiException?) {
                    view?.apply {
                        when (errorMsg?.code) {
                            103 -> getCrmNetError()// 网络错误
                            else -> getCrmRequestFail(errorMsg?.msg)
                        }
                    }
                }
            })

    override fun doGetLessonListByDate(babyId: String, currentCenterId: String, lessonDate: String) =
            model.getLessonListByDate(babyId, currentCenterId, lessonDate)
                    .subscribe(object : CommonObserver<BaseResponse<List<CrmLessonListItemBean>>>() {
                        override fun onSuccess(t: BaseResponse<List<CrmLessonListItemBean>>?) {
                            // The response beans are changed in place before the view sees them.
                            // For example, requesting lessonDate "X" fills any nested entry with
                            // an empty lessonDate to "X", and entries that already have a date
                            // keep it.
                            t?.data?.forEach({
                                if (it.list.isNotEmpty()) {
                                    it.list?.forEach {
                                        if (TextUtils.isEmpty(it.lessonDate)) {
                                            it.lessonDate = lessonDate //若列表内单个元素缺乏日期，则取传递过来的参数日期
                                        }
                                    }
                                }
                            })
                            view?.getLessonListByDateSuccess(t?.data)
                        }

                        override fun onFail(errorMsg: ApiException?) {
                            view?.apply {
                                if (errorMsg?.code == 103) {
                                    getCrmNetError()
                                } else {
                                    getCrmRequestFail(errorMsg?.msg)
                                }
                            }
                        }
                    })

    override fun doGetAttendanceListByDate(babyId: String, currentCenterId: String, lessonDate: String) =
            model.getAttendanceListByDate(babyId, currentCenterId, lessonDate)
                    .subscribe(object : CommonObserver<BaseResponse<List<CrmInnerBean>>>() {
                        override fun onSuccess(t: BaseResponse<List<CrmInnerBean>>?) {
                            // Flattens the grouped response into one list, in response order, for
                            // the view.
                            val attendanceListTemp = arrayListOf<CrmReserveListItemBean>()
                            t?.data?.forEach {
                                it.books?.forEach { attendanceBean ->
                                    attendanceBean.isFirst = it.books?.first() == attendanceBean
                                    attendanceListTemp.add(attendanceBean)
                                }
                            }
                            // Called even when the data is null or has no bookings; the view then
                            // gets an empty list.
                            view?.getAttendanceListByDateSuccess(attendanceListTemp)
                        }

                        override fun onFail(errorMsg: ApiException?) {
                            view?.apply {
                                if (errorMsg?.code == 103) {
                                    getCrmNetError()
                                } else {
                                    getCrmRequestFail(errorMsg?.msg)
                                }
                            }
                        }

                    })


    /**
     * This is not a contract override. It asks for both banner positions in one request and
     * switches results to the main thread through RxUtils.io_main.
     */
    fun getBanners() = RetrofitUtils.getDefaultApi().getBanners(
            arrayListOf("offCrm.top.banner",
                    "offCrm.signIn.banner")
                    .toBannersRequestBody())
            .compose(RxUtils.io_main())
            .subscribe(object : CommonObserver<BaseResponse<Map<String, List<CommonBannerInfo>>>>() {
                override fun onSuccess(t: BaseResponse<Map<String, List<CommonBannerInfo>>>?) {
                    //缓存头部的banner
                    if (t?.data?.get("offCrm.top.banner").isNotEmpty()) {
                        DataSingleton.topBanner = t?.data?.get("offCrm.top.banner")?.get(0)
                    }
                    if (t?.data?.get("offCrm.signIn.banner").isNotEmpty()) {
                        DataSingleton.signInBanner = t?.data?.get("offCrm.signIn.banner")?.get(0)
                    }

                }



                // Banner failures go to the same view callbacks as the timetable requests, so the
                // view cannot tell which request failed.
                override fun onFail(errorMsg: ApiException?) {
                    view?.apply {
                        if (errorMsg?.code == 103) {
                            getCrmNetError()
                        } else {
                            getCrmRequestFail(errorMsg?.msg)
                        }
                    }
                }
            })

}
