/*
 * Posts user feedback to the server as one JSON object and returns the response Observable from
 * the default Retrofit API.
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.mvp.contract.FeedbackContract;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class FeedbackModel implements FeedbackContract.Model {

    /**
     * Injects itself via the application's base component.
     */
    @Inject
    public FeedbackModel(){
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    /**
     * Parameter names differ from the JSON keys: qq goes out as email, mobileInfo as sysVersion
     * and sdkInfo as appVersion, while to, subject and content keep their names.
     */
    @Override
    public Observable<BaseResponse<String>> doFeedback(String to, String subject, String content,String qq,
                                                         String mobileInfo,String sdkInfo) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("to",to);
        jsonObject.addProperty("subject",subject);
        jsonObject.addProperty("content",content);
        jsonObject.addProperty("email",qq);
        jsonObject.addProperty("sysVersion",mobileInfo);
        jsonObject.addProperty("appVersion",sdkInfo);
        // The assembled JSON text becomes the request body through RequestBodyUtilKt.
        RequestBody body = RequestBodyUtilKt.toRequestBody(jsonObject.toString());
        return RetrofitUtils.getDefaultApi()
            .feedback(body)
                .compose(RxUtils.io_main());
    }
}
