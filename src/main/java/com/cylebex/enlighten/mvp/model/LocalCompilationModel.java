/*
 * Provides one request, the cartoon timestamp fetch, by calling the default API and returning its
 * observable with the RxUtils.io_main() transformer composed on.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.TimeStampInfo;
import com.cylebex.enlighten.mvp.contract.LocalCompilationContract;

import javax.inject.Inject;

import rx.Observable;

public class LocalCompilationModel implements LocalCompilationContract.Model {

    @Inject
    public LocalCompilationModel() {
        // Asks the application's base component to inject into this instance, so MainApplication
        // must already be set up when this model is constructed.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<TimeStampInfo>> doGetTimeStampCartoon() {
        return RetrofitUtils.getDefaultApi().getTimeStampCartoon()
                .compose(RxUtils.io_main());
    }

}
