/*
 * Data layer for the story album detail screen. It covers favourites, play records, album detail
 * and banners. Favourite add and cancel send the same JSON body, with type "story" and the album
 * id, to two different endpoints. The favourite list is reshaped on the client into a
 * VipStoryDetailInfo. That lets the screen render favourites like an ordinary album. Every request
 * passes through RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.VipStoryDetailInfo;
import com.cylebex.enlighten.bean.gallery.AlbumItem;
import com.cylebex.enlighten.mvp.contract.VipStoryDetailContract;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class VipStoryDetailModel implements VipStoryDetailContract.Model {


    @Inject
    public VipStoryDetailModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse> addToFavorite(String id) {
        // With id "42", the body is {"type":"story","itemId":"42"}.
        JsonObject object = new JsonObject();
        object.addProperty("type", "story");
        object.addProperty("itemId", id);
        RequestBody requestBody = RequestBodyUtilKt.toRequestBody(object.toString());
        return RetrofitUtils.getDefaultApi().addToFavorite(requestBody).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse> cancalFavorite(String id) {
        // The body matches addToFavorite, so the endpoint alone decides whether the favourite is
        // added or removed.
        JsonObject object = new JsonObject();
        object.addProperty("type", "story");
        object.addProperty("itemId", id);
        RequestBody requestBody = RequestBodyUtilKt.toRequestBody(object.toString());
        return RetrofitUtils.getDefaultApi().cancelFavorite(requestBody).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<VipStoryDetailInfo>> doGetFavoriteList() {

        // The map step sits after the transformer, so toFavoriteInfo runs downstream of it for
        // each favourites response.
        return RetrofitUtils.getDefaultApi().getFavoriteList("story")
                .compose(RxUtils.io_main())
                .map(this::toFavoriteInfo);
    }

    @Override
    public Observable<BaseResponse<String>> doUploadPlayRecord(String album, String item) {
        JsonObject object = new JsonObject();
        object.addProperty("album", album);
        object.addProperty("item", item);
        RequestBody requestBody = RequestBodyUtilKt.toRequestBody(object.toString());
        return RetrofitUtils.getDefaultApi().uploadAlbumPlayRecord(requestBody).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<VipStoryDetailInfo>> doGetStoryAlbumList(String id) {
        return RetrofitUtils.getDefaultApi()
                .getVipStoryDetail(id)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<Map<String, List<CommonBannerInfo>>>> doGetVipStoryBanner(String type) {
        return RetrofitUtils.getDefaultApi().getBanners(RequestBodyUtilKt.toBannersRequestBody(type)).compose(RxUtils.io_main());
    }


    /**
     * The favourites list is wrapped as a synthetic VIP album with a fixed name, colour and empty
     * cover. The response code and message carry over unchanged. result.data must be a non-null
     * List of AlbumItem, otherwise the casts or the size() call throw.
     */
    private BaseResponse toFavoriteInfo(BaseResponse result) {
        VipStoryDetailInfo info = new VipStoryDetailInfo();
        info.setVip(true);
        info.setName("收藏");
        info.setBkColor("#efc45a");
        // The count always equals the number of favourites. For example, three items give count 3
        // and three albums, and an empty list gives 0 and an empty album list.
        info.setCount(((List)result.data).size());
        info.setAlbum(toAlbumList(((List)result.data)));
        info.setCover("");
        BaseResponse response = new BaseResponse();
        response.code = result.code;
        response.message = result.message;
        response.data = info;
        return response;
    }

    /**
     * Fields are copied in list order. Each album is flagged as a favourite because every input
     * item came from the favourites list. The id is passed to the constructor and set again
     * through set_id.
     */
    public final List<VipStoryDetailInfo.Album> toAlbumList(List<AlbumItem> result) {
        List<VipStoryDetailInfo.Album> albumList = new ArrayList<>();
        for (AlbumItem item : result) {
            VipStoryDetailInfo.Album album = new VipStoryDetailInfo.Album(item.get_id());
            album.setCover(item.getCover());
            album.setName(item.getName());
            album.setUrl(item.getUrl());
            album.setVipLevel(item.getVipLevel());
            album.set_id(item.get_id());
            album.setFavorite(true);
            album.setContentUrl(item.getContentUrl());
            albumList.add(album);
        }
        return albumList;
    }
}
