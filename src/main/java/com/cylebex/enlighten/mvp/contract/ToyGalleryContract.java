/*
 * Defines the MVP roles for a toy gallery page made of its detail, buyer shows paged and filtered
 * by a tag, and banners. The buyer-show request returns the nested ToyGalleryResp.Buyershow type,
 * so one page of buyer shows can be loaded on its own, apart from the full gallery detail.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;
import com.cylebex.enlighten.view.ToyGalleryResp;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface ToyGalleryContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<ToyGalleryResp>> doGetToyGalleryDetail();

        Observable<BaseResponse<ToyGalleryResp.Buyershow>> doGetToyBuyershow(String tag, int page);

        Observable<BaseResponse<List<HomeVipGalleryBannerInfo>>> doGetBanner();
    }

    interface View extends BaseView {
        void getToyGallerySuccess(ToyGalleryResp toyGalleryResp);
        void getToyBuyershowSuccess(ToyGalleryResp.Buyershow buyershow);
        void getBannerSuccess(List<HomeVipGalleryBannerInfo> banners);
    }

    interface Presenter extends BasePresenter<View> {
        Subscription getToyGalleryDetail();

        /**
         * Tag and page match the model's doGetToyBuyershow arguments; each result arrives through
         * getToyBuyershowSuccess.
         */
        Subscription getToyBuyershow(String tag, int page);

        Subscription getBanner();
    }
}
