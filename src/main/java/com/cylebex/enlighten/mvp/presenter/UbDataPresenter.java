/*
 * Relays a send request from a view to UbDataModel and turns the result into the view's success or
 * failure callback. A view must be attached with attachView before ub's result arrives, because
 * the callbacks read the view field at that moment.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.annotation.BuryEventData;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.UbDataContract;
import com.cylebex.enlighten.mvp.model.UbDataModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class UbDataPresenter implements UbDataContract.Presenter {
    @Inject
    UbDataModel model;

    UbDataContract.View view;


    @Inject
    public UbDataPresenter() {

        // The base component fills the @Inject model field here. When the presenter is built
        // through UbDataPresenter_Factory, the field is set again afterwards.
        MainApplication.getInstance().getBaseComponent().inject(this);

    }

    @Override
    public void attachView(UbDataContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public Subscription ub(List<BuryEventData> ubDataList) {
        // Subscribes immediately, and the returned Subscription lets the caller cancel delivery,
        // for example when detaching the view.
        return model.doUb(ubDataList).subscribe(new CommonObserver<BaseResponse<String>>() {
            @Override
            protected void onFail(ApiException e) {
                view.ubFail();
            }

            @Override
            protected void onSuccess(BaseResponse<String> data) {
                view.ubSuccess();
            }
        });
    }
}
