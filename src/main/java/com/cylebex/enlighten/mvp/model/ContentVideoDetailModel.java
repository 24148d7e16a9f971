/*
 * Backs a content video detail view with three requests: loading a video's detail, sending a
 * praise-style action for it, and recording which album item was played. The two write calls each
 * turn a small JsonObject into a UTF-8 JSON RequestBody. Every call is composed with
 * RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.ContentVideoDetailInfo;
import com.cylebex.enlighten.mvp.contract.ContentVideoDetailContract;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ContentVideoDetailModel implements ContentVideoDetailContract.Model
{
    @Inject
    public ContentVideoDetailModel()
    {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<String>> doCommonContentPraise(String videoId, String keyWord)
    {
        // keyWord is sent unchanged as "type", so the caller picks the action word. For example,
        // videoId "9" with keyWord "add" produces {"id":"9","type":"add"}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", videoId);
        jsonObject.addProperty("type", keyWord);

        String json = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return RetrofitUtils.getDefaultApi().doCommonContentPraise(body).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<ContentVideoDetailInfo>> getCommonContentVideoDetail(String videoId)
    {
        return RetrofitUtils.getDefaultApi().getCommonContentVideoDetail(videoId).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> doUploadAlbumView(String albumId, String videoItemId)
    {
        // Uses the keys "album" and "item" instead of id and type, for example
        // {"album":"3","item":"15"}, and posts them to the album play record endpoint.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("album", albumId);
        jsonObject.addProperty("item", videoItemId);
        String json = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return RetrofitUtils.getDefaultApi().uploadAlbumPlayRecord(body).compose(RxUtils.io_main());
    }

}
