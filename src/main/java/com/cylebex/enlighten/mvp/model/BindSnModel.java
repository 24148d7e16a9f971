/*
 * Posts a bind request carrying babyId, sn and bindType as a UTF-8 JSON body to the default API's
 * bindSn endpoint. It returns the String response Observable after applying RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.mvp.contract.BindSnContract;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class BindSnModel implements BindSnContract.Model {

    @Inject
    public BindSnModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<String>> doBindSn(String babyId, String sn, String bindType) {

        // All three values go out as JSON strings under the keys babyId, sn and type, for example
        // {"babyId":"12","sn":"SN1","type":"1"}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("babyId", babyId);
        jsonObject.addProperty("sn", sn);
        jsonObject.addProperty("type", bindType);

        String json = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return RetrofitUtils.getDefaultApi().bindSn(body).compose(RxUtils.io_main());
    }

}
