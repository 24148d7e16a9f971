/*
 * Presenter that runs the two logout requests and reports to the attached view. Each method
 * subscribes to the model's Observable and returns the Subscription, which the activity passes to
 * addRequest. attachView sets the view reference and detachView clears it to null.
 */
package com.cylebex.enlighten.activity.logout;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.CommonObserver;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LogoutPresenter implements LogoutContract.Presenter {
    /**
     * Set by LogoutPresenter_Factory after construction.
     */
    @Inject
    LogoutModel model;
    LogoutContract.View view;

    @Inject
    public LogoutPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription logoutReason(String reason) {
        return model.doLogoutReason(reason)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {

                    }

                    @Override
                    protected void onFail(ApiException e) {
                        super.onFinish();
                    }

                    @Override
                    protected void onFinish() {
                        // When the reason request finishes, this hides loading and then tells the
                        // view to start the cancellation request; onSuccess adds nothing.
                        super.onFinish();
                        view.hideLoading();
                        view.logoutReasonSuccess();
                    }
                });
    }

    /**
     * 退出账号
     */
    @Override
    public Subscription logoutAccount(String phoneNumber) {
        return model.doLogoutAccount(phoneNumber)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        // Only a successful cancellation response reaches logoutAccountSuccess.
                        view.logoutAccountSuccess();
                    }

                    @Override
                    protected void onFail(ApiException e) {
                        // On failure, the server's message and code go to the view's showError.
                        super.onFinish();
                        view.showError(e.msg, e.code);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void attachView(LogoutContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
