/*
 * Loads the data behind the course timetable: lesson dates, the lessons and attendance for one
 * date, the course intro, a center's config and the center baby list. Each method forwards its
 * arguments unchanged to the matching default-API call and composes the result with
 * RxUtils.io_main(). The date-scoped calls take a lessonDate as well as babyId and
 * currentCenterId. The intro and baby-list calls take no arguments. No state is kept, so the calls
 * can be made in any order.
 */
package com.cylebex.enlighten.mvp.model

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.MateBookListBean
import com.cylebex.enlighten.bean.MateCenterBabyBean
import com.cylebex.enlighten.bean.MateCenterConfigBean
import com.cylebex.enlighten.bean.MateCourseIntroBean
import com.cylebex.enlighten.bean.MateLessonListBean
import com.cylebex.enlighten.bean.MateReserveListItemBean
import com.cylebex.enlighten.mvp.contract.MateCourseTimeTableContract

import javax.inject.Inject

import rx.Observable

class MateCourseTimeTableModel @Inject constructor() : MateCourseTimeTableContract.Model {

    override fun getLessonDateList(babyId: String, currentCenterId: String): Observable<BaseResponse<MateBookListBean>> {
        return RetrofitUtils.getDefaultApi()
                .getMateLessonDateList(babyId, currentCenterId)
                .compose(RxUtils.io_main())
    }

    /**
     * Takes the same three arguments as getAttendanceListByDate, but the reply is a single
     * MateLessonListBean rather than a list of items.
     */
    override fun getLessonListByDate(babyId: String, currentCenterId: String, lessonDate: String): Observable<BaseResponse<MateLessonListBean>> {
        return RetrofitUtils.getDefaultApi()
                .getMateLessonListByDate(babyId, currentCenterId, lessonDate)
                .compose(RxUtils.io_main())
    }

    override fun getAttendanceListByDate(babyId: String, currentCenterId: String, lessonDate: String): Observable<BaseResponse<List<MateReserveListItemBean>>> {
        return RetrofitUtils.getDefaultApi()
                .getMateAttendanceListByDate(babyId, currentCenterId, lessonDate)
                .compose(RxUtils.io_main())
    }

    override fun getCourseIntro(): Observable<BaseResponse<MateCourseIntroBean>> {
        return RetrofitUtils.getDefaultApi()
                .getCourseIntro()
                .compose(RxUtils.io_main())
    }

    /**
     * Scoped by center id alone; no baby id is sent.
     */
    override fun getCenterConfig(currentCenterId: String): Observable<BaseResponse<MateCenterConfigBean>> {
        return RetrofitUtils.getDefaultApi()
                .getMateCenterConfig(currentCenterId)
                .compose(RxUtils.io_main())
    }

    override fun getCenterBabyList(): Observable<BaseResponse<List<MateCenterBabyBean>>> {
        return RetrofitUtils.getDefaultApi()
                .getCenterBabyList()
                .compose(RxUtils.io_main())
    }
}
