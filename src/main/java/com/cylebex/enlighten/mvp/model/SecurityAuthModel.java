/*
 * Checks a PIN: doVerifyPinCode wraps the code in a Gson JSON object, turns it into a request body
 * and sends it to verifyPinCode on the default Retrofit API. The Observable is composed with
 * RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.mvp.contract.SecurityAuthContract;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class SecurityAuthModel implements SecurityAuthContract.Model{

    @Inject
    public SecurityAuthModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<String>> doVerifyPinCode(String pinCode) {
        JsonObject object = new JsonObject();
        // The PIN goes under the key "passString", the same body shape SecurityDigitalPinModel
        // sends when setting a PIN.
        object.addProperty("passString", pinCode);
        RequestBody requestBody = RequestBodyUtilKt.toRequestBody(object.toString());
        return RetrofitUtils.getDefaultApi().verifyPinCode(requestBody)
                .compose(RxUtils.io_main());
    }
}
