/*
 * Fetches the current time stamp for an attached view. getCurrentTimeInfo subscribes to the
 * model's observable and returns the Subscription for cancelling. On success the response data
 * goes to getCurrentTimeStampSuccess. On failure the error is shown first and then
 * getCurrentTimeStampFailed is called. Both callbacks test view for null, so a result that arrives
 * after detachView is dropped without effect.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.TimeStampInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.TimeCalibratorContract;
import com.cylebex.enlighten.mvp.model.TimeCalibratorModel;

import javax.inject.Inject;

import rx.Subscription;

public class TimeCalibratorPresenter implements TimeCalibratorContract.Presenter {
    public TimeCalibratorContract.View view;

    @Inject
    public TimeCalibratorModel model;

    @Inject
    public TimeCalibratorPresenter() {
        // Fills model through the application's base component before any request can use it.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription getCurrentTimeInfo() {
        return model.getCurrentTimeInfo()
                .subscribe(new CommonObserver<BaseResponse<TimeStampInfo>>() {
                    @Override
                    public void onFail(ApiException apiException) {
                        if (view != null) {
                            view.showError(apiException.msg, apiException.code);
                            // Both failure calls sit inside one null check, so the view gets both
                            // or neither, with the error shown first.
                            view.getCurrentTimeStampFailed();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<TimeStampInfo> baseResponse) {
                        if (view != null) {
                            view.getCurrentTimeStampSuccess(baseResponse.data);
                        }
                    }
                });
    }
    @Override
    public void attachView(TimeCalibratorContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
