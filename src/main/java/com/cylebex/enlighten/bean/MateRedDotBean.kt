/*
 * Tracks one date-range request for booked lessons at a center, passing the response to a
 * caller-supplied subscriber.
 */
package com.cylebex.enlighten.bean

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import rx.Subscriber

class MateRedDotBean(
        var startDate: String = "",     // 队列起始时间
        var endDate: String = "",       // 队列结束时间
        var currentCenterId: String = "",
        var status:MateRedDotRequestStatus = MateRedDotRequestStatus.INITIAL ) {

    fun startRequest(subscriber: Subscriber<BaseResponse<List<MateBookListItemBean>>>){
        // Set before the request is built, so status reads LOADING from the moment it is issued.
        status = MateRedDotRequestStatus.LOADING
        // Passes the center id first, then start and end dates.
        RetrofitUtils.getDefaultApi().getMateBookedLessonList(currentCenterId,startDate,endDate)
                .compose(RxUtils.io_main())
                .subscribe(subscriber)
    }

}
