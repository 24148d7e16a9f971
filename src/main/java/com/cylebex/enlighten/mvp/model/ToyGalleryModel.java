package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.mvp.contract.ToyGalleryContract;
import com.cylebex.enlighten.view.ToyGalleryResp;

import java.util.List;

import rx.Observable;

public class ToyGalleryModel implements ToyGalleryContract.Model {

    @Override
    public Observable<BaseResponse<ToyGalleryResp>> doGetToyGalleryDetail() {
        return RetrofitUtils.getDefaultApi()
                .getToyGalleryDetail(20)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<ToyGalleryResp.Buyershow>> doGetToyBuyershow(String nextKey, int type) {
        return RetrofitUtils.getDefaultApi()
                .getToyBuyershow(nextKey, 20, type)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<List<HomeVipGalleryBannerInfo>>> doGetBanner() {
        return RetrofitUtils.getDefaultApi()
                .getHomeVipBanner("ToysHubTopBanner")
                .compose(RxUtils.io_main());
    }
}
