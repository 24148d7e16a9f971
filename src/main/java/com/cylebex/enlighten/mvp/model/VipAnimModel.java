/*
 * Serves the VIP animation screen with two independent requests: the cartoon album list and a
 * banner map. Both return default API Observables composed with RxUtils.io_main(), and the model
 * holds no state of its own.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.VipAnimCategoryInfo;
import com.cylebex.enlighten.mvp.contract.VipAnimContract;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class VipAnimModel implements VipAnimContract.Model {


    @Inject
    public VipAnimModel() {
        // Requires MainApplication's base component to exist when the model is created.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<VipAnimCategoryInfo>> doGetAnimAlbumList() {
        return RetrofitUtils
                .getDefaultApi()
                .getHomeVipCartoon()
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<Map<String, List<CommonBannerInfo>>>> doGetVipAnimBanner(String bannerType) {
        // The banner type string is turned into a request body by
        // RequestBodyUtilKt.toBannersRequestBody. The reply maps string keys to lists of
        // CommonBannerInfo.
        return RetrofitUtils
                .getDefaultApi()
                .getBanners(RequestBodyUtilKt.toBannersRequestBody(bannerType))
                .compose(RxUtils.io_main());
    }
}
