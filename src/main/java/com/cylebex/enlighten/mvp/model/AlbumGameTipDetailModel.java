/*
 * Issues the requests behind a game tip detail view inside an album: loading one tip's detail, and
 * adding or cancelling a praise on it. Each call starts from RetrofitUtils.getDefaultApi() and is
 * composed with RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.AlbumGameTipDetailInfo;
import com.cylebex.enlighten.mvp.contract.AlbumGameTipDetailContract;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class AlbumGameTipDetailModel implements AlbumGameTipDetailContract.Model
{

    @Inject
    public AlbumGameTipDetailModel()
    {
        // Injects this instance from the application's base component, so it relies on
        // MainApplication.getInstance() returning the running application at construction time.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<AlbumGameTipDetailInfo>> getAlbumGameTipDetail(String albumId, String gameTipId)
    {
        return RetrofitUtils.getDefaultApi().getAlbumGameTipDetailInfo(albumId, gameTipId).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse> gameTipsPraise(String gameTipId, boolean isCancel)
    {
        // The JSON body takes the form {"id":"7","type":"cancel"} when isCancel is true, and
        // carries type "add" when it is false.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", gameTipId);
        jsonObject.addProperty("type", isCancel ? "cancel":"add");
        String json = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return RetrofitUtils.getDefaultApi().gameTipsPraise(body).compose(RxUtils.io_main());
    }


}
