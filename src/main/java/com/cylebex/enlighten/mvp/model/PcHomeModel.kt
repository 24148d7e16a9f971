/*
 * Serves the pc home screen. It reads the home data, the modal data and the first fit-month
 * validity data from the default API, and it posts the last chosen month age and the leads info as
 * JSON bodies. The methods do not depend on each other; each builds its own request and composes
 * it with RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model

import com.google.gson.JsonObject
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.earlycore.EarlyCoreHomeBean
import com.cylebex.enlighten.bean.earlycore.FirstFitMonthValidData
import com.cylebex.enlighten.bean.earlycore.PcModalData
import com.cylebex.enlighten.mvp.contract.PcHomeContract
import com.cylebex.enlighten.util.toRequestBody
import javax.inject.Inject
import rx.Observable

class PcHomeModel @Inject constructor() : PcHomeContract.Model {

    override fun saveLastMonthAge(age: Int): Observable<BaseResponse<String>> {
        // An age of 12 becomes the body {"age":12}, with the age as a JSON number.
        val paramJson = JsonObject()
        paramJson.addProperty("age", age)
        val requestBody = paramJson.toString().toRequestBody()
        return RetrofitUtils.getDefaultApi()
                .saveLastMonthAge(requestBody)
                .compose(RxUtils.io_main())
    }

    override fun submitLeadsInfo(birthday: String, startMonthAge: Int): Observable<BaseResponse<Any>> {
        // Both fields go into one object, such as {"birthday":"...","startMonthAge":3}. The
        // birthday string is passed as given, with no format check here.
        val paramJson = JsonObject()
        paramJson.addProperty("birthday", birthday)
        paramJson.addProperty("startMonthAge", startMonthAge)
        val requestBody = paramJson.toString().toRequestBody()
        return RetrofitUtils.getDefaultApi()
                .submitLeadsInfo(requestBody)
                .compose(RxUtils.io_main())
    }

    /**
     * This getter and the two below take no arguments and differ only in the API call they read.
     */
    override fun getFirstMonthValid(): Observable<BaseResponse<FirstFitMonthValidData>> {
        return RetrofitUtils.getDefaultApi()
                .getFirstFitMonthValidData()
                .compose(RxUtils.io_main())
    }

    override fun getPcHomeData(): Observable<BaseResponse<EarlyCoreHomeBean>> {
        return RetrofitUtils.getDefaultApi()
                .pcHomeData
                .compose(RxUtils.io_main())
    }

    override fun getPcModal(): Observable<BaseResponse<PcModalData>> {
        return RetrofitUtils.getDefaultApi()
                .pcModal
                .compose(RxUtils.io_main())
    }
}
