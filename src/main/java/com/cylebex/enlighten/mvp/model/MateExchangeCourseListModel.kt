/*
 * Fetches what the course-exchange flow lists: calendar data for an original attendance, then the
 * exchangeable lessons for a chosen date. Both calls forward their arguments unchanged to the
 * default API and compose the result with RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.MateExchangeCalendarBean
import com.cylebex.enlighten.bean.MateLessonListBean
import com.cylebex.enlighten.mvp.contract.MateExchangeCourseListContract

import javax.inject.Inject

import rx.Observable

class MateExchangeCourseListModel @Inject constructor() : MateExchangeCourseListContract.Model {

    /**
     * The attendance id is passed as originAttendenceId here but as attendenceId in
     * getExchangeCourseList. Both travel as plain arguments in the last position.
     */
    override fun getExchangeCourseCalendar(babyId: String, currentCenterId: String, originAttendenceId: String): Observable<BaseResponse<MateExchangeCalendarBean>> {
        return RetrofitUtils.getDefaultApi()
                .getMateFindAttendanceExchangeNumList(babyId, currentCenterId, originAttendenceId)
                .compose(RxUtils.io_main())
    }

    override fun getExchangeCourseList(babyId: String, currentCenterId: String, lessonDate: String, attendenceId: String): Observable<BaseResponse<MateLessonListBean>> {
        return RetrofitUtils.getDefaultApi()
                .getMateFindAttendanceExchangeBookListByDate(babyId, currentCenterId, lessonDate, attendenceId)
                .compose(RxUtils.io_main())
    }
}
