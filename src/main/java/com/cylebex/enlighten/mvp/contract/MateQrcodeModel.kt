/*
 * Builds single-field JSON request bodies and posts them through the default Mate API, returning
 * Observables composed with RxUtils.io_main. The two methods hold no state and do not depend on
 * each other.
 */
package com.cylebex.enlighten.mvp.contract

import com.google.gson.JsonObject
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.MateRetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.MateCenterBabyBean
import com.cylebex.enlighten.bean.mate.MateMemberCode
import com.cylebex.enlighten.util.toRequestBody
import rx.Observable

class MateQrcodeModel : MateQrcodeContract.Model {

    override fun getMateContractCenter(memberCodeDisabled: Int): Observable<BaseResponse<List<MateCenterBabyBean>>> {
        val jsonObject = JsonObject()
        // The flag is sent as a JSON number exactly as given, e.g. 1 becomes
        // {"memberCodeDisabled":1}.
        jsonObject.addProperty("memberCodeDisabled", memberCodeDisabled)
        return MateRetrofitUtils.getDefaultApi()
                .getMateContractCenter(jsonObject.toString().toRequestBody())
                .compose(RxUtils.io_main())
    }

    override fun getMemberCode(centerId: String): Observable<BaseResponse<MateMemberCode>> {
        val jsonObject = JsonObject()
        // The id is sent as a JSON string, so an empty id is still posted and is not checked here.
        jsonObject.addProperty("centerId", centerId)
        return MateRetrofitUtils.getDefaultApi()
                .getMemberCode(jsonObject.toString().toRequestBody())
                .compose(RxUtils.io_main())
    }
}
