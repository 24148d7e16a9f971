/*
 * Data layer for the web view screen. Its single call cancels privacy consent on the server and
 * passes through RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.mvp.contract.X5WebViewContract;

import javax.inject.Inject;

import rx.Observable;

public class X5WebViewModel implements X5WebViewContract.Model {

    @Inject
    public X5WebViewModel() {
        // Construction depends on MainApplication already having its base component available.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse> doCancelPrivacy() {
        return RetrofitUtils.getDefaultApi().cancelPrivacy().compose(RxUtils.io_main());
    }
}
