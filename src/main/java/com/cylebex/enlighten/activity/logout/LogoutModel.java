/*
 * Model that turns each logout step into a JSON request. The reason goes under the key "value" to
 * the logoutReason endpoint, and the mobile number goes under "mobile" to the cancellation
 * endpoint. Both return Observables composed with RxUtils.io_main.
 */
package com.cylebex.enlighten.activity.logout;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class LogoutModel implements LogoutContract.Model {

    @Inject
    public LogoutModel() {
        // Injects this object's members through the base component on construction, including when
        // Dagger creates it.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<String>> doLogoutReason(String reason) {
        JsonObject jsonObject = new JsonObject();
        // Gson stores a null reason as a JSON null.
        jsonObject.addProperty("value", reason);
        String jsonStr = jsonObject.toString();
        // The body is sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        return RetrofitUtils.getDefaultApi().logoutReason(body).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> doLogoutAccount(String phoneNumber) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", phoneNumber);
        String jsonStr = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        return RetrofitUtils.getDefaultApi().cancellation(body).compose(RxUtils.io_main());
    }
}
