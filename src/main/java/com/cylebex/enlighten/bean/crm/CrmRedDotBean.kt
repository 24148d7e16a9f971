/*
 * Holds one booked-lesson count query for a center and date range, sends it through the default
 * API, and tracks its progress in status.
 */
package com.cylebex.enlighten.bean.crm

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import rx.Subscriber

class CrmRedDotBean(
    var startDate: String = "",
    var endDate: String = "",
    var currentCenterId: String = "",
    var status: CrmRedDotRequestStatus = CrmRedDotRequestStatus.INITIAL
) {

    fun startRequest(subscriber: Subscriber<BaseResponse<List<CrmBookListItemBean>?>>) {
        // Set to LOADING before the call; nothing here sets LOADED, so the subscriber has to.
        status = CrmRedDotRequestStatus.LOADING
        RetrofitUtils.getDefaultApi().getCrmBookedLessonList(currentCenterId, startDate, endDate)
            .compose(RxUtils.io_main()).subscribe(subscriber)
    }

}
