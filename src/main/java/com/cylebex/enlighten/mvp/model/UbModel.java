package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class UbModel {

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Inject
    public UbModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    public Observable<BaseResponse<String>> doUbRecord(String eventName, String category) {
        JsonObject object = new JsonObject();
        object.addProperty("eventName", eventName);
        object.addProperty("category", category);
        object.addProperty("action", "share");
        object.addProperty("value", dateFormat.format(new Date()));
        String json = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return RetrofitUtils.getDefaultApi().ubRecord(body).compose(RxUtils.io_main());
    }
}
