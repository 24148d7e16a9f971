/*
 * Supplies the Observables for the add-baby screen: one fetches person info through autoShowPcTab,
 * the other posts a new baby record as a JSON body. Both go through the default API and the
 * RxUtils.io_main transformer, and nothing is kept between calls.
 */
package com.cylebex.enlighten.mvp.model

import com.google.gson.JsonObject
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.PersonInfo
import com.cylebex.enlighten.mvp.contract.AddBabyInfoNewContract
import com.cylebex.enlighten.util.toRequestBody
import rx.Observable

class AddBabyInfoNewModel : AddBabyInfoNewContract.Model {

    override fun autoShowPcTab(): Observable<BaseResponse<PersonInfo>> {
        return RetrofitUtils.getDefaultApi().autoShowPcTab()
                .compose(RxUtils.io_main()
                )
    }

    override fun createBaby(name: String, sex: String, birthday: String, willBorn: Int): Observable<BaseResponse<String>> {
        val jsonObject = JsonObject()
        // An empty name or sex is left out of the body instead of being sent as an empty string,
        // while birthday and willBorn are always sent; for example, name "" with sex "1" yields
        // only sex, birthday and willBorn.
        if (name.isNotEmpty()) jsonObject.addProperty("nickName", name)
        if (sex.isNotEmpty()) jsonObject.addProperty("sex", sex)
        jsonObject.addProperty("birthday", birthday)
        jsonObject.addProperty("willBorn", willBorn)
        return RetrofitUtils.getDefaultApi().createBaby(jsonObject.toString().toRequestBody())
                .compose(RxUtils.io_main())
    }
}
