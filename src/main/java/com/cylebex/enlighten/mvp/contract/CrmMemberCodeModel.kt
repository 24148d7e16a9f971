/*
 * Model for the member code: it wraps the center and baby ids in a JSON body and returns the API
 * call, set to run on io_main.
 */
package com.cylebex.enlighten.mvp.contract

import com.google.gson.JsonObject
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.util.toRequestBody
import rx.Observable

class CrmMemberCodeModel : CrmMemberCodeContract.Model {
    /**
     * 获取会员码
     */
    override fun requestMemberCode(currentCenterId: String, currentBabyId: String): Observable<BaseResponse<String>> {
        // The JSON keys here are "babyId" and "currentCenterId". The parameter order of this
        // method (center, then baby) differs from the key order.
        val jsonObject = JsonObject()
        jsonObject.addProperty("babyId", currentBabyId)
        jsonObject.addProperty("currentCenterId", currentCenterId)
        val json = jsonObject.toString()
        val body = json.toRequestBody()

        return RetrofitUtils.getDefaultApi()
                .getOffCrmMemberCode(body)
                .compose(RxUtils.io_main())
    }
}
