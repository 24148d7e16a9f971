/*
 * Declares the VIP parenting page's loads: one request for the whole page, plus separate banner
 * and album list requests. View implementations must provide refreshPage but inherit empty
 * defaults for the other two callbacks.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.VipParentCategoryInfo;
import com.cylebex.enlighten.bean.gallery.ParentingGalleryResp;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface VipParentingContract {

    interface View extends BaseView {

        /**
         * Items are typed Object, so one list can hold mixed entries; isBanner and albumId travel
         * with them.
         */
        void refreshPage(List<Object> items, boolean isBanner, String albumId);

        /** The older parenting hall's callbacks (activity/vip/VipParentingGalleryActivity); the newer page needn't take them. */
        default void getVipParentingBannerSuccess(List<HomeVipGalleryBannerInfo> bannerInfos) {
        }

        default void getParentingAlbumListSuccess(VipParentCategoryInfo parentCategoryInfo) {
        }
    }

    interface Model extends BaseModel {

        /**
         * Unlike the other two model methods, returns ParentingGalleryResp directly rather than
         * inside a BaseResponse.
         */
        Observable<ParentingGalleryResp> doGePageData();

        /** The older parenting hall's banner and album list (activity/vip/VipParentingGalleryActivity). */
        Observable<BaseResponse<List<HomeVipGalleryBannerInfo>>> getVipParentingBanner();

        Observable<BaseResponse<VipParentCategoryInfo>> getParentingAlbumList();
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getPageData();

        Subscription getVipParentingBanner();

        Subscription getParentingAlbumList();
    }
}
