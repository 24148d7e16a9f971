/*
 * Requests an SMS code and verifies a submitted one through the injected SecuritySMSCodeModel,
 * turning each result into view calls and returning the Subscription to the caller. Neither method
 * shows loading itself, but every callback hides it. The view is used without null checks, so it
 * must stay attached until each request finishes.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.SecuritySMSCodeContract;
import com.cylebex.enlighten.mvp.model.SecuritySMSCodeModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SecuritySMSCodePresenter implements SecuritySMSCodeContract.Presenter {

    public SecuritySMSCodeContract.View view;

    @Inject
    public SecuritySMSCodeModel model;

    @Inject
    public SecuritySMSCodePresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription getSMSCode(String code) {
        // Success reports to the view before hiding loading, and failure passes the exception's
        // msg and code to showError unchanged.
        return model.doGetSMSCode(code).subscribe(new CommonObserver<BaseResponse<String>>() {
            @Override
            public void onFail(ApiException e) {
                super.onFinish();
                view.hideLoading();
                view.showError(e.msg, e.code);
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                view.sendSMSCodeSuccess();
                view.hideLoading();
            }
        });
    }

    @Override
    public Subscription verifySMSCode(String mobile, String authCode) {
        // Unlike getSMSCode, this chain subscribes on the main thread, and hideLoading is called
        // from onFail, onFinish and onSuccess alike.
        return model.doVerifySMSCode(mobile, authCode).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onFail(ApiException e) {
                        super.onFinish();
                        view.hideLoading();
                        view.showError(e.msg, e.code);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        view.verifySMSCodeSuccess();
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void attachView(SecuritySMSCodeContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Callbacks use view directly, so requests must be finished or unsubscribed before this
        // runs.
        this.view = null;
    }

}
