/*
 * Sends the cancel-privacy request through X5WebViewModel and reports the outcome to the view set
 * by attachView.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.X5WebViewContract;
import com.cylebex.enlighten.mvp.model.X5WebViewModel;

import javax.inject.Inject;

import rx.Subscription;

public class X5WebViewPresenter implements X5WebViewContract.Presenter {

    @Inject
    public X5WebViewModel mModel;

    public X5WebViewContract.View view;

    @Inject
    public X5WebViewPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(X5WebViewContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public Subscription cancelPrivacy() {
        // Neither callback checks view for null, so a view must stay attached until this request
        // completes.
        return mModel.doCancelPrivacy()
                .subscribe(new CommonObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // A response can reach onSuccess and still fail. Only code 0 counts as
                        // success, and any other code is shown with the response's own message.
                        if (data.code == 0) {
                            view.cancelPrivacySuccess();
                        } else {
                            view.showError(data.message, data.code);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                    }
                });
    }
}
