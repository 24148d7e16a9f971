/*
 * Sends two account-removal calls: one posts a reason string and the other a cancellation request
 * keyed by mobile number. Each method wraps its single argument in a one-field JSON object,
 * converts it with RequestBodyUtilKt.toRequestBody, and returns the API observable with
 * RxUtils.io_main() composed on. The two calls share nothing.
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.mvp.contract.LogoutContract;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class LogoutModel implements LogoutContract.Model {

    @Inject
    public LogoutModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<String>> doLogoutReason(String value) {
        JsonObject param = new JsonObject();
        // The reason is posted as {"value": reason}, and a null reason is stored as a JSON null.
        param.addProperty("value", value);
        RequestBody body = RequestBodyUtilKt.toRequestBody(param.toString());
        return RetrofitUtils.getDefaultApi().logoutReason(body)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> doLogoutAccount(String mobile) {
        JsonObject param = new JsonObject();
        // The number goes to the cancellation endpoint as the single field mobile.
        param.addProperty("mobile", mobile);
        RequestBody body = RequestBodyUtilKt.toRequestBody(param.toString());
        return RetrofitUtils.getDefaultApi().cancellation(body)
                .compose(RxUtils.io_main());
    }
}
