/*
 * Declares a VIP cartoon detail screen: the detail fetched by cartoon id, banners fetched by type
 * and position, and a play record upload for an album and a video.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.VipCartoonDetailInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

public interface VipCartoonDetailContract {

    interface View extends BaseView {

        void getVipCartoonDetailSuccess(VipCartoonDetailInfo data);

        void getVipCartoonDetailBanner(List<CommonBannerInfo> banners);

        /**
         * Both banner callbacks take a plain list, while getBanners yields a map of lists, so each
         * list is taken from that map.
         */
        void getScreenCastBanner(List<CommonBannerInfo> banners);
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<VipCartoonDetailInfo>> getVipCartoonDetail(String cartoonId);

        Observable<BaseResponse<Map<String, List<CommonBannerInfo>>>> getBanners(String bannerType, String position);

        Observable<BaseResponse<String>> doUploadPlayRecord(String albumId, String videoId);

    }

    interface Presenter extends BasePresenter<View> {

        Subscription getVipCartoonDetail(String cartoonId);

        /**
         * Takes no arguments, so the banner type and position that the model needs come from the
         * implementation.
         */
        Subscription getBanners();

        /**
         * No View callback follows this upload.
         */
        Subscription uploadPlayRecord(String albumId, String videoId);
    }
}
