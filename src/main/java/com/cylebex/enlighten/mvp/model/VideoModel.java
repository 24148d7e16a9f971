/*
 * Loads banners for the video screen by passing the caller's type string straight to
 * getDeprecatedCommonBanner and returning that Observable composed with RxUtils.io_main(). The
 * constructor only requests injection from MainApplication's base component, which must already
 * exist.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.DeprecatedBannerInfo;
import com.cylebex.enlighten.mvp.contract.VideoContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class VideoModel implements VideoContract.Model {

    @Inject
    public VideoModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<List<DeprecatedBannerInfo>>> doGetVideoBanner(String type) {
        return RetrofitUtils
                .getDefaultApi()
                .getDeprecatedCommonBanner(type)
                .compose(RxUtils.io_main());
    }
}
