/*
 * Supplies the timetable data by forwarding each request to the default Retrofit API and composing
 * it with RxUtils.io_main(). None of the methods builds a request body or changes the response.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.crm.CrmCalenderBean
import com.cylebex.enlighten.bean.crm.CrmCenterBabyBean
import com.cylebex.enlighten.bean.crm.CrmCenterConfigBean
import com.cylebex.enlighten.bean.crm.CrmInnerBean
import com.cylebex.enlighten.bean.crm.CrmLessonListItemBean
import rx.Observable

class CrmCourseTimeTableModel : CrmCourseTimeTableContract.Model {

    override fun getAttendanceListByDate(babyId: String, currentCenterId: String, lessonDate: String):
            Observable<BaseResponse<List<CrmInnerBean>>> {
        return RetrofitUtils.getDefaultApi().getCrmAttendanceListByDate(babyId, currentCenterId, lessonDate)
                .compose(RxUtils.io_main())
    }

    override fun getCenterBabyList(): Observable<BaseResponse<List<CrmCenterBabyBean>>> {
        // crmCenterBabyList is read as a Kotlin property, so the API exposes it as a no-argument
        // getter, and it takes no filter.
        return RetrofitUtils.getDefaultApi().crmCenterBabyList.compose(RxUtils.io_main())
    }

    override fun getCenterConfig(currentCenterId: String): Observable<BaseResponse<CrmCenterConfigBean>> {
        return RetrofitUtils.getDefaultApi().getCrmCenterConfig(currentCenterId).compose(RxUtils.io_main())
    }

    override fun getLessonDateList(babyId: String, currentCenterId: String): Observable<BaseResponse<List<CrmCalenderBean>>> {
        // The API call takes the center id before the baby id, the reverse of this method's
        // parameter order, so the two are passed in swapped order.
        return RetrofitUtils.getDefaultApi().getCrmAttendanceBookList(currentCenterId, babyId).compose(RxUtils.io_main())
    }

    override fun getLessonListByDate(babyId: String, currentCenterId: String, lessonDate: String): Observable<BaseResponse<List<CrmLessonListItemBean>>> {
        return RetrofitUtils.getDefaultApi().getCrmLessonListByDate(babyId, currentCenterId, lessonDate).compose(RxUtils.io_main())
    }
}
