/*
 * Sends a piece of text to the API's greenText endpoint as a JSON body and returns the
 * String-typed response as an Observable composed with RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.mvp.contract.GreenTextContract;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class GreenTextModel implements GreenTextContract.Model {

    @Inject
    public GreenTextModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<String>> doGreenText(String text) {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("content", text);
        final String content = jsonObject.toString();
        // Gson escapes the text, so an input containing a double quote arrives as \" inside the
        // content value; the whole body is sent as UTF-8 JSON.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        return RetrofitUtils.getDefaultApi().greenText(body).compose(RxUtils.io_main());
    }
}
