/*
 * Posts a parent's question text to the default API for the parent-question contract, sending it
 * as a JSON request body.
 */
package com.cylebex.enlighten.mvp.model

import com.google.gson.JsonObject
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.mvp.contract.ParentQuestionContract
import com.cylebex.enlighten.util.toRequestBody
import javax.inject.Inject
import rx.Observable

/**
 * 家长课堂中提問模块的模型
 */
class ParentQuestionModel @Inject
constructor() : ParentQuestionContract.Model {
    /**
     * 家长提问
     * @param content 问题内容
     */
    override fun doPostQuestion(content: String): Observable<BaseResponse<String>> {
        // Builds a JSON object with one field, so content "Why?" serializes to {"content":"Why?"};
        // toRequestBody() then turns that string into the body.
        val paramJson = JsonObject()
        paramJson.addProperty("content", content)
        val requestBody = paramJson.toString().toRequestBody()

        // The body goes to parentQA, and the response is composed with RxUtils.io_main().
        return RetrofitUtils.getDefaultApi()
                .parentQA(requestBody)
                .compose(RxUtils.io_main())
    }


}
