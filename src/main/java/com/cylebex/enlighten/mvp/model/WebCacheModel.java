package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.model.PageCacheInfo;
import com.cylebex.enlighten.model.RefreshTypeInfo;
import com.cylebex.enlighten.mvp.contract.WebCacheContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class WebCacheModel implements WebCacheContract.Model {
    @Inject
    public WebCacheModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<List<PageCacheInfo>>> doGetWebCacheConfig() {
        return RetrofitUtils.getDefaultApi()
                .getWebCacheConfig()
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<RefreshTypeInfo>> doGetRefreshType(String platform) {
        return RetrofitUtils.getDefaultApi()
                .getRefreshType(platform)
                .compose(RxUtils.io_main());
    }
}
