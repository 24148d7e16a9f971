package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.annotation.BuryEventData;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.model.UbDataModel;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Records one user-behaviour event (event name and the module it belongs to) through the ub
 * endpoint of UbDataModel. The result is not reported back to the caller.
 */
public class UbPresenter {

    @Inject
    public UbPresenter() {
    }

    public void ubRecord(String eventName, String modName) {
        BuryEventData data = new BuryEventData();
        data.setEventName(eventName);
        data.setModName(modName);
        new UbDataModel().doUb(Collections.singletonList(data)).subscribe(new CommonObserver<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
            }

            @Override
            protected void onFail(ApiException e) {
            }
        });
    }
}
