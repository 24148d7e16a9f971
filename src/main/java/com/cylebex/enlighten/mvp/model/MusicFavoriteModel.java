/*
 * Adds and removes a music item from the favorites through the default API. Adding sends the id
 * inside a JSON request body. Deleting passes the id straight to the API method. Both return a
 * composed Observable of BaseResponse<String>.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.mvp.contract.MusicFavoriteContract;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import javax.inject.Inject;

import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observable;

public class MusicFavoriteModel implements MusicFavoriteContract.Model {

    @Inject
    public MusicFavoriteModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    /**
     * The body is built by hand. String.valueOf turns a null id into the text null, which quote
     * then wraps, so the body becomes {"musicId" : "null"}. An id of 12 gives {"musicId" : "12"}.
     */
    @Override
    public Observable<BaseResponse<String>> doAddFavoriteMusic(String musicId) {
        // Quote the id so that it cannot break out of the JSON string
        RequestBody body = RequestBodyUtilKt.toRequestBody("{\"musicId\" : " + JSONObject.quote(String.valueOf(musicId)) + "}");
        return RetrofitUtils.getDefaultApi()
                .addFavoriteMusic(body)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> doDeleteFavoriteMusic(String musicId) {
        // The id is passed as given to deleteFavoriteMusic, and no JSON body is built here.
        return RetrofitUtils.getDefaultApi()
                .deleteFavoriteMusic(musicId)
                .compose(RxUtils.io_main());
    }
}
