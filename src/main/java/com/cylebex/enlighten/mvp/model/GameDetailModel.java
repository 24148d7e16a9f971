/*
 * Wraps the game-detail endpoints: fetching a game, marking it read, liking and unliking it, and
 * counting a view. Each method issues one request on the default Retrofit API and passes it
 * through RxUtils.io_main(); the model keeps no state, so the caller decides whether to send
 * praise or cancel.
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.GameDetailInfo;
import com.cylebex.enlighten.mvp.contract.GameDetailContract;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class GameDetailModel implements GameDetailContract.Model {

    /**
     * Injects itself via MainApplication's base component, which must exist first.
     */
    @Inject
    public GameDetailModel() {
        MainApplication.getInstance()
                .getBaseComponent()
                .inject(this);
    }

    /**
     * Only this call builds a JSON body, with type fixed to "game"; e.g. id "42" posts
     * {"id":"42","type":"game"}.
     */
    @Override
    public Observable<BaseResponse<String>> doAddViewCount(String id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("type", "game");
        String json = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);

        return RetrofitUtils.getDefaultApi()
                .uploadViewCount(body)
                .compose(RxUtils.io_main());
    }

    /**
     * Sends the id as given; nothing here checks that the game was praised before.
     */
    @Override
    public Observable<BaseResponse<String>> doCancelPraiseGame(String id) {

        return RetrofitUtils.getDefaultApi()
                .cancelPraiseGame(id)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<GameDetailInfo>> doGetGameDetail(String id) {
        return RetrofitUtils.getDefaultApi()
                .getGameDetail(id)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> doPraiseGame(String id) {
        return RetrofitUtils.getDefaultApi()
                .praiseGame(id)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> doReadGame(String id) {
        return RetrofitUtils.getDefaultApi()
                .readGame(id)
                .compose(RxUtils.io_main());
    }
}
