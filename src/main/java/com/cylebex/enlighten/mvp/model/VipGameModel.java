package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.vip.GameGalleryResp;
import com.cylebex.enlighten.bean.vip.VipGameCategoryInfo;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.mvp.contract.VipGameContract;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class VipGameModel implements VipGameContract.Model {

    @Inject
    public VipGameModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<GameGalleryResp> doGePageData() {
        return Observable
                .zip(RetrofitUtils
                        .getDefaultApi()
                        .getBanners(RequestBodyUtilKt.toBannersRequestBody("gameHubTopBannerKey"))
                        , RetrofitUtils
                                .getDefaultApi()
                                .getHomeVipGame()
                        , (bannerResp, gameCategoryInfoResp) -> new GameGalleryResp(bannerResp.data.get("gameHubTopBannerKey"), gameCategoryInfoResp.data))
                .onErrorResumeNext(throwable -> Observable.error(throwable))
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<List<HomeVipGalleryBannerInfo>>> getVipGameBanner() {
        return RetrofitUtils.getDefaultApi().getHomeVipBanner("gameHubTopBannerKey").compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<VipGameCategoryInfo>> getGameAlbumList() {
        return RetrofitUtils.getDefaultApi().getHomeVipGame().compose(RxUtils.io_main());
    }
}
