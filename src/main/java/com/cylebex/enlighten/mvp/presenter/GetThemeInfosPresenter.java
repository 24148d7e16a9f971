/*
 * Loads a theme's info by id through the injected GetThemeInfosModel and drives the attached
 * View's loading, success and error states. The indicator is shown when the request is subscribed
 * and hidden in onFinish, which the success and failure callbacks each call themselves. None of
 * these callbacks check view for null, so the view must stay attached until the request ends or is
 * unsubscribed.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.CmThemeInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.GetThemeInfosContract;
import com.cylebex.enlighten.mvp.model.GetThemeInfosModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetThemeInfosPresenter implements GetThemeInfosContract.Presenter{

    @Inject
    public GetThemeInfosModel model;
    public GetThemeInfosContract.View view;

    @Inject
    public GetThemeInfosPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }


    @Override
    public void attachView(GetThemeInfosContract.View view) {
        this.view=view;
    }

    @Override
    public void detachView() {
        this.view=null;
    }

    @Override
    public Subscription getThemeInfosById(String id) {
        // subscribeOn(mainThread) comes after doOnSubscribe, so showLoading runs on the Android
        // main thread when the subscription starts.
        return model.getThemeInfosById(id).doOnSubscribe(this::showLoadingView)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(new CommonObserver<BaseResponse<CmThemeInfo>>() {
            @Override
            public void onSuccess(BaseResponse<CmThemeInfo> response) {
                view.getThemeInfosByIdSuccess(response.data);
                // Ends the loading state right after the data is delivered.
                onFinish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideLoading();
            }

            @Override
            public void onFail(ApiException e) {
                view.showError(e.msg,e.code);
                // Hides the loading indicator after an error as well.
                onFinish();
            }
        });
    }

    private void showLoadingView(){
        view.showLoading();
    }
}
