/*
 * Handles exchange codes against the server: one call checks what a code would yield, the other
 * redeems it for a term. Both return Observables from the default Retrofit API composed with
 * RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.ExchangeGoodsInfo;
import com.cylebex.enlighten.bean.ExchangeResultInfo;
import com.cylebex.enlighten.mvp.contract.ExchangeContract;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class ExchangeModel implements ExchangeContract.Model {

    /**
     * Injects itself through the application's base component, so the application must be set up
     * first.
     */
    @Inject
    public ExchangeModel() {
        MainApplication.getInstance()
                .getBaseComponent()
                .inject(this);
    }

    /**
     * Posts a JSON body; e.g. code "ABC" and termId "7" become {"code":"ABC","termId":"7"}.
     */
    @Override
    public Observable<BaseResponse<ExchangeResultInfo>> doExchangeCode(String code, String termId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", code);
        jsonObject.addProperty("termId", termId);
        RequestBody body = RequestBodyUtilKt.toRequestBody(jsonObject.toString());
        return RetrofitUtils.getDefaultApi()
                .doExchangeCode(body)
                .compose(RxUtils.io_main());
    }

    /**
     * code is handed straight to the API call without a JSON body.
     */
    @Override
    public Observable<BaseResponse<ExchangeGoodsInfo>> doQueryExchangeCode(String code) {
        return RetrofitUtils.getDefaultApi()
                .doQueryExchangeCode(code)
                .compose(RxUtils.io_main());
    }
}
