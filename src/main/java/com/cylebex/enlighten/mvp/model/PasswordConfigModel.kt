/*
 * Backs the password-config contract. One call reads the market info from the default API, and the
 * other sends the close-score-pay flag as a JSON body. Both results are composed with
 * RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model

import com.google.gson.JsonObject
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.MarketInfo
import com.cylebex.enlighten.mvp.contract.PasswordConfigContract
import com.cylebex.enlighten.util.toRequestBody
import rx.Observable

/**
 * 输入密码的模型
 */
class PasswordConfigModel : PasswordConfigContract.Model {

    /**
     * 获取密码配置信息
     */
    override fun doGetConfigInfo(): Observable<BaseResponse<MarketInfo>> {
        return RetrofitUtils.getDefaultApi()
                .marketInfo
                .compose(RxUtils.io_main())
    }

    /**
     * 支付密码展示设置模块
     * @param closeScorePay 是否关闭积分支付
     */
    override fun doUpdateScorePayStatus(closeScorePay: Boolean): Observable<BaseResponse<String>> {
        // Gson stores the flag as a JSON boolean, so true serializes to {"closeScorePay":true} and
        // not to a quoted string.
        val paramJson = JsonObject()
        paramJson.addProperty("closeScorePay", closeScorePay)
        val requestBody = paramJson.toString().toRequestBody()

        return RetrofitUtils.getDefaultApi()
                .updateScorePayStatus(requestBody)
                .compose(RxUtils.io_main())
    }

}
