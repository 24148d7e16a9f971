/*
 * Wraps the default API's mobile-number change. doChangeMobile packs the new number and the SMS
 * code into a JSON body, then returns the network Observable passed through the shared
 * RxUtils.io_main() transformer.
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.RefreshTokenInfo;
import com.cylebex.enlighten.mvp.contract.SettingContract;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class SettingModel implements SettingContract.Model {

    @Inject
    public SettingModel() {
        // Building the model asks MainApplication's base component to inject into it, so the
        // application instance and its component must already exist.
        MainApplication.getInstance().getBaseComponent().inject(this);

    }

    @Override
    public Observable<BaseResponse<RefreshTokenInfo>> doChangeMobile(String mobile, String code) {
        JsonObject jsonObject = new JsonObject();
        // The code parameter is sent under the key "smsCode", not "code".
        jsonObject.addProperty("mobile", mobile);
        jsonObject.addProperty("smsCode", code);
        RequestBody body = RequestBodyUtilKt.toRequestBody(jsonObject.toString());
        return RetrofitUtils.getDefaultApi()
                .changeMobile(body)
                .compose(RxUtils.io_main());
    }
}
