/*
 * Defines the MVP roles for a VIP game page. refreshPage receives a mixed List<Object>, so the
 * view has to check each item's type before using it. The model's doGePageData returns
 * GameGalleryResp without a BaseResponse wrapper, unlike its other two requests.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.bean.vip.GameGalleryResp;
import com.cylebex.enlighten.bean.vip.VipGameCategoryInfo;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface VipGameContract {

    interface Model extends BaseModel {
        Observable<GameGalleryResp> doGePageData();

        /** The older game hall's banner and album list (activity/vip/VipGameGalleryActivity). */
        Observable<BaseResponse<List<HomeVipGalleryBannerInfo>>> getVipGameBanner();

        Observable<BaseResponse<VipGameCategoryInfo>> getGameAlbumList();
    }

    interface View extends BaseView {
        /**
         * The list, the hasMoreAd flag and bgUrl arrive together in this single call.
         */
        void refreshPage(List<Object> list, boolean hasMoreAd, String bgUrl);

        /** The older game hall's callbacks (activity/vip/VipGameGalleryActivity); the newer page needn't take them. */
        default void getVipGameBannerSuccess(List<HomeVipGalleryBannerInfo> data) {
        }

        /**
         * Also empty by default, so a View that overrides neither callback still compiles.
         */
        default void getGameAlbumListSuccess(VipGameCategoryInfo data) {
        }
    }

    interface Presenter extends BasePresenter<View> {
        Subscription getPageData();

        Subscription getVipGameBanner();

        Subscription getGameAlbumList();

    }
}
