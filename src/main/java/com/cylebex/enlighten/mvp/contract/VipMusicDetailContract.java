/*
 * Defines the MVP roles for a VIP music detail screen that loads an album by id and a banner list
 * as two separate requests, each reported through its own view callback.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.bean.VipMusicDetailInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface VipMusicDetailContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<VipMusicDetailInfo>> doGetAlbumList(String albumId);

        /**
         * Takes no album id, so the banner list does not depend on which album is shown.
         */
        Observable<BaseResponse<List<HomeVipGalleryBannerInfo>>> doGetVipMusicDetailBanner();
    }

    interface View extends BaseView {
        void getAlbumListSuccess(VipMusicDetailInfo vipPendantGalleryInfo);

        void getVipMusicDetailBannerSuccess(List<HomeVipGalleryBannerInfo> banners);
    }

    interface Presenter extends BasePresenter<View> {
        Subscription getAlbumList(String albumId);

        Subscription getVipMusicDetailBanner();
    }
}
