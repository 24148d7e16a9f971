/*
 * Creates, lists and deletes record posts. Each method turns its arguments into JSON text, either
 * with Gson or by string concatenation, and wraps it with RequestBodyUtilKt.toRequestBody. It then
 * sends the body through the default Retrofit API and composes the Observable with
 * RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.Record;
import com.cylebex.enlighten.mvp.contract.RecordContract;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class RecordModel implements RecordContract.Model{

    /**
     * Construction requests member injection from the application's base component.
     */
    @Inject
    public RecordModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<String>> doCreateRecord(String writing, List<String> photoWall, String babyId, String selectionTime) {
        JsonObject object = new JsonObject();
        object.addProperty("writing", writing);
        object.addProperty("babyId", babyId);
        object.addProperty("selectionTime", selectionTime);
        // photoWall is copied into a JSON array in list order. An empty list sends "photoWall":[],
        // and a null list throws NullPointerException in the loop.
        JsonArray photoWallJsonArray = new JsonArray();
        for (String s : photoWall) {
            photoWallJsonArray.add(s);
        }
        object.add("photoWall", photoWallJsonArray);

        RequestBody requestBody = RequestBodyUtilKt.toRequestBody(object.toString());
        return RetrofitUtils.getDefaultApi().createRecord(requestBody)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<Record>> doGetRecordList(int skip, int pageSize) {

        // Both numbers are written as JSON strings: skip 20 and pageSize 10 give {"skip" :
        // "20","pageSize" : "10"}.
        RequestBody requestBody = RequestBodyUtilKt.toRequestBody("{\"skip\" : \"" + skip + "\"," + "\"pageSize\" : \"" + pageSize + "\"}");
        return RetrofitUtils.getDefaultApi().getRecordList(requestBody)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> doDeleteRecord(String socialContactId) {
        // The id is placed verbatim between quotes, so id 7 gives {"socialContactId" : "7"}.
        RequestBody requestBody = RequestBodyUtilKt.toRequestBody("{\"socialContactId\" : \"" + socialContactId + "\"}");
        return RetrofitUtils.getDefaultApi().deleteRecord(requestBody)
                .compose(RxUtils.io_main());
    }
}
