package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.vip.StoryGalleryPageInfo;
import com.cylebex.enlighten.mvp.contract.VipStoryContract;

import javax.inject.Inject;

import rx.Observable;

public class VipStoryModel implements VipStoryContract.Model {

    @Inject
    public VipStoryModel(){
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<StoryGalleryPageInfo> doGetPageData() {
        return Observable
                .zip(RetrofitUtils
                                .getDefaultApi()
                                .getGalleryVipBanner("storyHubTopBannerKey")
                        , RetrofitUtils
                                .getDefaultApi()
                                .getStoryGalleryHome()
                        , (bannerResp, storyCategoryInfo) -> new StoryGalleryPageInfo(bannerResp.data, storyCategoryInfo.data))
                .onErrorResumeNext(throwable -> Observable.error(throwable))
                .compose(RxUtils.io_main());
    }
}
