/*
 * Fetches open-screen ad information from the default API for the customer id stored in
 * Preferences. The Observable is composed with RxUtils.io_main() before it is returned.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.OpenScreenAdInfo;
import com.cylebex.enlighten.mvp.contract.OpenScreenAdContract;
import com.cylebex.enlighten.util.Preferences;

import javax.inject.Inject;

import rx.Observable;

public class OpenScreenAdModel implements OpenScreenAdContract.Model {

    @Inject
    public OpenScreenAdModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<OpenScreenAdInfo>> doGetOpenScreenAdInfo() {
        // Preferences.getCustomerId() is read when this method is called. A customer id that
        // changes later is not reflected in an Observable that has already been returned.
        return RetrofitUtils.getDefaultApi()
                .getOpenScreenAdInfo(Preferences.getCustomerId())
                .compose(RxUtils.io_main());
    }
}
