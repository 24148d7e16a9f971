package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.model.VipVideoAlbumResp;
import com.cylebex.enlighten.mvp.contract.VipVideoAlbumContract;

import rx.Observable;

public class VipVideoAlbumModel implements VipVideoAlbumContract.Model {

    @Override
    public Observable<BaseResponse<VipVideoAlbumResp>> doGetVideoAlbumList(String albumId, int page) {
        return RetrofitUtils.getDefaultApi()
                .getVipVideoAlbumList(albumId, 20, page)
                .compose(RxUtils.io_main());
    }
}
