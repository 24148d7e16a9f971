/*
 * Handles SMS codes: doGetSMSCode requests a phone code for a number, and doVerifySMSCode sends
 * the number with a code for checking. Both use the default Retrofit API and compose the result
 * with RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.mvp.contract.SecuritySMSCodeContract;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class SecuritySMSCodeModel implements SecuritySMSCodeContract.Model{

    @Inject
    public SecuritySMSCodeModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<String>> doGetSMSCode(String phoneNum) {
        // The number is passed as a call argument, so no JSON body is built here.
        return RetrofitUtils.getDefaultApi().getPhoneCode(phoneNum)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> doVerifySMSCode(String phoneNum, String code) {
        JsonObject object = new JsonObject();
        // The body pairs the number under "mobile" with the code under "smsCode".
        object.addProperty("mobile", phoneNum);
        object.addProperty("smsCode", code);
        RequestBody requestBody = RequestBodyUtilKt.toRequestBody(object.toString());
        return RetrofitUtils.getDefaultApi().verifySmsCode(requestBody)
                .compose(RxUtils.io_main());
    }
}
