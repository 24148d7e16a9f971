/*
 * Fetches market information from the default API and returns it with the RxUtils.io_main()
 * transformer composed on.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.MarketInfo;
import com.cylebex.enlighten.mvp.contract.MarketContract;

import javax.inject.Inject;

import rx.Observable;

public class MarketModel implements MarketContract.Model {

    @Inject
    public MarketModel() {
        // Depends on MainApplication's base component already being available at construction
        // time.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<MarketInfo>> doGetMarketInfo() {
        return RetrofitUtils.getDefaultApi().getMarketInfo()
                .compose(RxUtils.io_main());
    }
}
