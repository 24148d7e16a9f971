/*
 * Gathers the music screens' server calls: the full music list, album lists and details, store
 * details and two unlock requests. Each method reads the current token from Preferences at call
 * time, calls one endpoint of the default API and composes the result with RxUtils.io_main(). The
 * read calls pass the album id as a plain argument, while the two unlock calls wrap it in a JSON
 * body. No state is kept between calls, so the methods can be called in any order.
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.model.AlbumDetailInfo;
import com.cylebex.enlighten.model.AlbumInfo;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.model.StoreDetailInfo;
import com.cylebex.enlighten.mvp.contract.MusicContract;
import com.cylebex.enlighten.util.Preferences;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class MusicModel implements MusicContract.Model {

    @Inject
    public MusicModel() {
        // Injection through the base component runs for every new instance.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<List<MusicInfo>>> doGetMusicList() {
        return RetrofitUtils.getDefaultApi().getAllMusicList(Preferences.getToken())
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<AlbumInfo>> doGetAlbumList() {
        return RetrofitUtils.getDefaultApi().getAlbumList(Preferences.getToken())
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<List<MusicInfo>>> doGetAlbumDetail(String albumId) {
        // Returns the album's tracks as a MusicInfo list, whereas doGetAlbumDetailList returns an
        // AlbumDetailInfo for the same id.
        return RetrofitUtils.getDefaultApi().getAlbumDetail(Preferences.getToken(),
                albumId)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<AlbumDetailInfo>> doGetAlbumDetailList(String albumId) {
        return RetrofitUtils.getDefaultApi().getAlbumDetailList(Preferences.getToken(),
                albumId)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<AlbumDetailInfo>> doUnlockAlbumList(String albumId) {
        // Builds the body with Gson. albumId "42" becomes {"album_id":"42"}, and a null id becomes
        // {"album_id":null} because Gson stores a JSON null.
        JsonObject jo = new JsonObject();
        jo.addProperty("album_id", albumId);
        String json = jo.toString();
        // The media type is parsed again on each call, and its utf-8 charset also sets how OkHttp
        // encodes the JSON string into bytes.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, json);
        // Sends the body to the album unlock endpoint; the reply carries an AlbumDetailInfo, like
        // doGetAlbumDetailList.
        return RetrofitUtils.getDefaultApi().freeAlbum(Preferences.getToken(),
                requestBody)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<StoreDetailInfo>> doGetStoreDetailList(String albumId) {
        return RetrofitUtils.getDefaultApi().getStoreDetailList(Preferences.getToken(),
                albumId)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<StoreDetailInfo>> doUnlockStoreList(String albumId) {
        // Same body shape as doUnlockAlbumList, keyed album_id even for a store item, but it is
        // sent to freeStore and answered with StoreDetailInfo.
        JsonObject jo = new JsonObject();
        jo.addProperty("album_id", albumId);
        String json = jo.toString();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, json);
        return RetrofitUtils.getDefaultApi().freeStore(Preferences.getToken(),
                requestBody)
                .compose(RxUtils.io_main());
    }
}
