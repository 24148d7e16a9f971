/*
 * Sends account-deletion and deletion-reason requests through LogoutModel and reports the outcome
 * to the attached view. attachView must be called before either request, because every callback
 * uses the view without a null check; detachView clears it.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.LogoutContract;
import com.cylebex.enlighten.mvp.model.LogoutModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LogoutPresenter implements LogoutContract.Presenter {

    @Inject public LogoutModel mModel;
    public LogoutContract.View view;

    @Inject
    public LogoutPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription logoutAccount(String reason) {
        return mModel.doLogoutAccount(reason).subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new CommonObserver<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Success tells the view the account was logged out; failure shows the error
                // message and code, and onFinish hides loading.
                view.logoutAccountSuccess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideLoading();
            }

            @Override
            public void onFail(ApiException e) {
                super.onFinish();
                view.showError(e.msg,e.code);
            }
        });
    }

    @Override
    public Subscription logoutReason(String reason) {
        return mModel.doLogoutReason(reason).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<String>>() {

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                        // The success notice sits in onFinish rather than onSuccess, so it runs
                        // whenever CommonObserver calls onFinish, after loading is hidden.
                        view.logoutReasonSuccess();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // Failure reports nothing to the view.
                        super.onFinish();
                    }
                });
    }

    @Override
    public void attachView(LogoutContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
