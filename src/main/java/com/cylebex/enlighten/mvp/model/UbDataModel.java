/*
 * Turns each BuryEventData into a JSON object, collects them into one JSON array and posts it as a
 * UTF-8 JSON body through the default API's ub call. The presenter subscribes to the returned
 * Observable. The body is built on the calling thread before doUb returns, so before any
 * subscription.
 */
package com.cylebex.enlighten.mvp.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.annotation.BuryEventData;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.exception.CylebexException;
import com.cylebex.enlighten.mvp.contract.UbDataContract;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class UbDataModel implements UbDataContract.Model {

    @Inject
    public UbDataModel() {
        // Building the model needs MainApplication.getInstance() and its base component to be
        // ready, because the model injects itself through them.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }


    @Override
    public Observable<BaseResponse<String>> doUb(List<BuryEventData> ubDataList) {

        JsonArray jsonArray = new JsonArray();
        for (BuryEventData ubData : ubDataList) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("scene", ubData.getScene());
            // Null or empty text fields are left out of the object, while scene and timestamp are
            // always written.
            if (!TextUtils.isEmpty(ubData.getScreenName())) {
                jsonObject.addProperty("screenName", ubData.getScreenName());
            }
            if (!TextUtils.isEmpty(ubData.getModName())) {
                jsonObject.addProperty("modName", ubData.getModName());
            }
            if (!TextUtils.isEmpty(ubData.getEventName())) {
                jsonObject.addProperty("eventName", ubData.getEventName());
            }
            if (!TextUtils.isEmpty(ubData.getDuration())) {
                jsonObject.addProperty("duration", ubData.getDuration());
            }
            jsonObject.addProperty("timestamp", ubData.getTimestamp());

            JsonObject ext = new JsonObject();


            // A mismatch between the key and value list lengths is reported as an error, but the
            // record is still sent.
            if (ubData.getKeyArray().size() != ubData.getValueArray().size()) {
                MobclickAgent.reportError(MainApplication.getInstance(),new CylebexException(236,new Gson().toJson(ubData)));
            }

            for (int i = 0; i < ubData.getKeyArray().size(); i++) {
                // Only pairs present in both lists are added. Three keys with two values give two
                // ext entries, and values beyond the key count are never read.
                if (ubData.getValueArray().size() > i) {
                    ext.addProperty(ubData.getKeyArray().get(i), ubData.getValueArray().get(i));
                }
            }

            // An ext object with no entries is omitted rather than sent empty.
            if (ext.size() > 0) {
                jsonObject.add("ext", ext);
            }

            jsonArray.add(jsonObject);
        }

        String text = jsonArray.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), text);

        return RetrofitUtils.getDefaultApi().ub(body).compose(RxUtils.io_main());

    }

}
