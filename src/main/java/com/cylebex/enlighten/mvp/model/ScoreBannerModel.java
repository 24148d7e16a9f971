/*
 * Loads banner lists for a given position, market info, and e-commerce order count and account
 * info. All three calls go to the default Retrofit API, and each result is composed with
 * RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.MarketInfo;
import com.cylebex.enlighten.bean.ec.EcOrderCountAccountInfo;
import com.cylebex.enlighten.mvp.contract.ScoreBannerContract;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class ScoreBannerModel implements ScoreBannerContract.Model{
    /**
     * Construction requests member injection from the application's base component.
     */
    @Inject
    public ScoreBannerModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<Map<String, List<CommonBannerInfo>>>> getScoreBannerList(String bannerPosition) {
        // RequestBodyUtilKt.toBannersRequestBody turns the position into the request body, and the
        // reply maps string keys to lists of CommonBannerInfo.
        RequestBody requestBody = RequestBodyUtilKt.toBannersRequestBody(bannerPosition);
        return RetrofitUtils.getDefaultApi().getBanners(requestBody)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<MarketInfo>> getVipDescription() {
        // This call and the next one send no request body.
        return RetrofitUtils.getDefaultApi().getMarketInfo()
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<EcOrderCountAccountInfo>> getEcOrderCountAccountInfo() {
        return RetrofitUtils.getDefaultApi().getEcOrderCountAccount()
                .compose(RxUtils.io_main());
    }
}
