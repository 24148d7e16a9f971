package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.bean.VipMusicDetailInfo;
import com.cylebex.enlighten.mvp.contract.VipMusicDetailContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class VipMusicDetailModel implements VipMusicDetailContract.Model {

    @Inject
    public VipMusicDetailModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<VipMusicDetailInfo>> doGetAlbumList(String albumId) {
        return RetrofitUtils.getDefaultApi()
                .getVipMusicDetail(albumId)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<List<HomeVipGalleryBannerInfo>>> doGetVipMusicDetailBanner() {
        return RetrofitUtils.getDefaultApi()
                .getHomeVipBanner("musicHubListBottomBanner")
                .compose(RxUtils.io_main());
    }
}
