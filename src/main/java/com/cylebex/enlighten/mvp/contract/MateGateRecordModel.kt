/*
 * Turns the paging arguments and center id into a JSON request body, posts it through the default
 * Mate API, and returns the response stream composed with RxUtils.io_main for the presenter to
 * subscribe to.
 */
package com.cylebex.enlighten.mvp.contract

import com.google.gson.JsonObject
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.MateRetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.mate.MateGateRecordItem
import com.cylebex.enlighten.bean.mate.PageResult
import com.cylebex.enlighten.util.toRequestBody
import rx.Observable

class MateGateRecordModel : MateGateRecordContract.Model {

    override fun getMateGateRecords(pageNo: Int, pageSize: Int, centerId: String): Observable<BaseResponse<PageResult<MateGateRecordItem>>> {
        // Each call builds a fresh object with exactly three fields, e.g. page 2 of size 20 sends
        // {"pageNo":2,"pageSize":20,"centerId":...} before the string is turned into a request
        // body.
        val jsonObject = JsonObject()
        jsonObject.addProperty("pageNo", pageNo)
        jsonObject.addProperty("pageSize", pageSize)
        jsonObject.addProperty("centerId", centerId)
        return MateRetrofitUtils.getDefaultApi()
                .getGateRecords(jsonObject.toString().toRequestBody())
                .compose(RxUtils.io_main())
    }
}
