package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.gallery.MusicGalleryPageInfo;
import com.cylebex.enlighten.mvp.contract.VipMusicContract;

import javax.inject.Inject;

import rx.Observable;

public class VipMusicModel implements VipMusicContract.Model{

    @Inject
    public VipMusicModel(){
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<MusicGalleryPageInfo> doGetPageData() {
        return Observable
                .zip(RetrofitUtils
                                .getDefaultApi()
                                .getGalleryVipBanner("musicHubTopBannerKey")
                        , RetrofitUtils
                                .getDefaultApi()
                                .getMusicAlbumCategoriesHome()
                        , (bannerResp, musicCategoryInfoResp) -> new MusicGalleryPageInfo(bannerResp.data,musicCategoryInfoResp.data))
                .onErrorResumeNext(throwable -> Observable.error(throwable))
                .compose(RxUtils.io_main());
    }
}
