/*
 * Builds the network calls for the lesson actions. Cancel, sign and take-off serialize a Gson
 * JsonObject into a request body, while the leave check passes its ids as plain arguments. Every
 * call is composed with RxUtils.io_main() before being returned to the presenter.
 */
package com.cylebex.enlighten.mvp.contract

import com.google.gson.JsonObject
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.crm.CrmTakeOffCheckInfo
import com.cylebex.enlighten.util.toRequestBody
import rx.Observable

class CrmCourseModel : CrmCourseContract.Model {


    override fun cancelQueue(attendanceId: String): Observable<BaseResponse<String>> {
        val map = JsonObject()
        map.addProperty("attendanceId", attendanceId)
        // The body is the JSON text of the object, e.g. {"attendanceId":"42"} for attendanceId
        // "42".
        val body = map.toString().toRequestBody()
        return RetrofitUtils.getDefaultApi().crmCourseQueueCancel(body).compose(RxUtils.io_main())
    }

    override fun sign(babyId: String, currentCenterId: String, attendanceId: String, passKey: String?, passValue: String?): Observable<BaseResponse<String>> {
        val map = JsonObject()
        // The extra field is added only when passKey is non-empty, and a null passValue is written
        // as JSON null. It goes in first, so if passKey equals one of the three fixed names below,
        // the fixed value replaces it; for example, passKey "babyId" ends up holding the item's
        // babyId.
        if (!passKey.isNullOrEmpty()) {
            map.addProperty(passKey, passValue)
        }
        map.addProperty("currentCenterId", currentCenterId)
        map.addProperty("attendanceId", attendanceId)
        map.addProperty("babyId", babyId)
        val body = map.toString().toRequestBody()
        return RetrofitUtils.getDefaultApi().crmCourseSignIn(body).compose(RxUtils.io_main())
    }


    override fun takeOff(attendanceId: String): Observable<BaseResponse<String>> {
        val map = JsonObject()
        map.addProperty("attendanceId", attendanceId)
        val body = map.toString().toRequestBody()
        return RetrofitUtils.getDefaultApi().crmTakeOff(body).compose(RxUtils.io_main())
    }

    override fun takeOffCheck(babyId: String, currentCenterId: String, attendanceId: String): Observable<BaseResponse<CrmTakeOffCheckInfo>> {

        return RetrofitUtils.getDefaultApi().crmTakeOffCheck(babyId, currentCenterId, attendanceId).compose(RxUtils.io_main())
    }

}
