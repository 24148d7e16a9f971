/*
 * Loads the parenting hub page. The banner request and the VIP radio category request are combined
 * into one ParentingGalleryResp. The zipped stream emits only after both requests have produced a
 * response. Separate methods also fetch the hub banner and the category list on their own.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.VipParentCategoryInfo;
import com.cylebex.enlighten.bean.gallery.ParentingGalleryResp;
import com.cylebex.enlighten.mvp.contract.VipParentingContract;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class VipParentingModel implements VipParentingContract.Model {
    @Inject
    public VipParentingModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<ParentingGalleryResp> doGePageData() {
        // zip waits for one emission from each source before calling buildGallery. An error from
        // either request ends the combined stream with that error.
        return Observable.zip(
                RetrofitUtils.getDefaultApi().getBanners(RequestBodyUtilKt.toBannersRequestBody("radioHubTopBannerKey")),
                RetrofitUtils.getDefaultApi().getHomeVipRadio(),
                ((bannerResp, radioCategoryResp) -> buildGallery("radioHubTopBannerKey",bannerResp, radioCategoryResp))
        ).onErrorResumeNext(Observable::error).compose(RxUtils.io_main());
    }

    public static ParentingGalleryResp buildGallery(String type, BaseResponse bannerResp, BaseResponse radioCategoryResp) {
        // The raw casts require bannerResp.data to be a Map and radioCategoryResp.data to be a
        // VipParentCategoryInfo. A missing type key yields a null banner list. Null data or a
        // wrong type throws, and inside zip that surfaces as an error on the stream.
        return new ParentingGalleryResp((List) ((Map) bannerResp.data).get(type), (VipParentCategoryInfo) radioCategoryResp.data);
    }

    @Override
    public Observable<BaseResponse<List<com.cylebex.enlighten.model.HomeVipGalleryBannerInfo>>> getVipParentingBanner() {
        // This uses the same banner key as doGePageData, but through the home VIP banner endpoint,
        // which returns a different item type.
        return RetrofitUtils.getDefaultApi().getHomeVipBanner("radioHubTopBannerKey").compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<VipParentCategoryInfo>> getParentingAlbumList() {
        return RetrofitUtils.getDefaultApi().getHomeVipRadio().compose(RxUtils.io_main());
    }
}
