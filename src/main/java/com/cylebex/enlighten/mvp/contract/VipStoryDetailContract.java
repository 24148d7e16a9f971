/*
 * Declares a VIP story album screen: loading an album's stories and a banner list, uploading a
 * play record, and adding, cancelling and listing favorites. Each presenter call returns a
 * Subscription over a model Observable with the same name or a do-prefixed one.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.VipStoryDetailInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

public interface VipStoryDetailContract {

    interface View extends BaseView {

        void getStoryAlbumListSuccess(VipStoryDetailInfo data);

        void getVipStoryBannerSuccess(List<CommonBannerInfo> banners);

        void uploadPlayRecordSuccess();

        /**
         * The album list is the only request with a failure callback, and that callback passes the
         * ApiException itself rather than a message.
         */
        void getStoryAlbumListFailed(ApiException e);

        void addToFavoriteSuccess();

        void cancalFavorite();

    }

    interface Model extends BaseModel {
        Observable<BaseResponse<VipStoryDetailInfo>> doGetStoryAlbumList(String albumId);

        Observable<BaseResponse<Map<String, List<CommonBannerInfo>>>> doGetVipStoryBanner(String bannerType);

        Observable<BaseResponse<String>> doUploadPlayRecord(String albumId, String videoId);

        /**
         * Both favorite calls use the raw BaseResponse, so no payload type is declared.
         */
        Observable<BaseResponse> addToFavorite(String albumId);

        Observable<BaseResponse> cancalFavorite(String albumId);

        /**
         * Yields the same VipStoryDetailInfo type as doGetStoryAlbumList.
         */
        Observable<BaseResponse<VipStoryDetailInfo>> doGetFavoriteList();
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getStoryAlbumList(String albumId);

        Subscription getVipStoryBanner();

        Subscription uploadPlayRecord(String storyId,String videoId);

        Subscription addToFavorite(String albumId);

        Subscription cancalFavorite(String albumId);

        Subscription getFavoriteList();

    }
}
