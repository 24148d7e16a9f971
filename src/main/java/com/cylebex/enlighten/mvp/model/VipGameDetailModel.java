package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.model.GameFilterItem;
import com.cylebex.enlighten.model.VipGameDetailInfo;
import com.cylebex.enlighten.mvp.contract.VipGameDetailContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class VipGameDetailModel implements VipGameDetailContract.Model {

    @Inject
    public VipGameDetailModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<VipGameDetailInfo>> doGetGameList(int page, String key, String value) {
        return RetrofitUtils.getDefaultApi()
                .getVipGameDetail(page, 10, key, value)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<List<GameFilterItem>>> doGetGameFilter() {
        return RetrofitUtils.getDefaultApi()
                .getGameFilter()
                .compose(RxUtils.io_main());
    }
}
