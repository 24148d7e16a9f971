/*
 * Fetches the login information this model's contract expects, sending the stored token with the
 * request and composing the result with RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.model.YouzanLoginInfo;
import com.cylebex.enlighten.mvp.contract.YouzanContract;
import com.cylebex.enlighten.util.Preferences;

import javax.inject.Inject;

import rx.Observable;

public class YouzanModel implements YouzanContract.Model {
    @Inject
    public YouzanModel() {
        // Injection through the base component runs for each new instance.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<YouzanLoginInfo>> doYouzanLogin() {
        // The token is read at call time, so a token saved after construction is still used.
        return RetrofitUtils.getDefaultApi().getYouzanLoginInfo(Preferences.getToken())
                .compose(RxUtils.io_main());
    }
}
