/*
 * Asks the server for its current time through getCurrentTimeInfo and wraps the result in the
 * shared RxUtils.io_main() transformer. The model keeps no fields, so every call builds a new
 * request Observable.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.TimeStampInfo;
import com.cylebex.enlighten.mvp.contract.TimeCalibratorContract;

import javax.inject.Inject;

import rx.Observable;

public class TimeCalibratorModel implements TimeCalibratorContract.Model {


    @Inject
    public TimeCalibratorModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<TimeStampInfo>> getCurrentTimeInfo() {
        return RetrofitUtils
                .getDefaultApi()
                .getCurrentTimeInfo()
                .compose(RxUtils.io_main());
    }
}
