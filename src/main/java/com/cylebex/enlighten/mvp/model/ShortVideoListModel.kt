/*
 * Sends a praise action for a media item as a JSON request body and returns the response
 * Observable after the shared RxUtils.io_main() transform.
 */
package com.cylebex.enlighten.mvp.model

import com.google.gson.JsonObject
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.mvp.contract.ShortVideoListContract
import com.cylebex.enlighten.util.toRequestBody
import rx.Observable

class ShortVideoListModel : ShortVideoListContract.Model {
    override fun praise(id: String, type: String): Observable<BaseResponse<String>> {
        // The body holds exactly two string properties, commonMediaId and type, taken from the
        // arguments as given.
        val jsonObject = JsonObject()
        jsonObject.addProperty("commonMediaId", id)
        jsonObject.addProperty("type", type)
        return RetrofitUtils.getDefaultApi()
                .parentClassPraise(jsonObject.toString().toRequestBody())
                .compose(RxUtils.io_main())
    }
}
