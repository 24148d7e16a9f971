/*
 * Presenter that performs a login request through YouzanModel and hands the returned
 * YouzanLoginInfo to a bound YouzanContract.View. A view must be attached with attachView before
 * the response arrives. A failure calls nothing on the view, so the view only hears about a
 * successful login. The returned Subscription allows the caller to cancel.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.YouzanLoginInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.YouzanContract;
import com.cylebex.enlighten.mvp.model.YouzanModel;

import javax.inject.Inject;

import rx.Subscription;

public class YouzanPresenter implements YouzanContract.Presenter {

    YouzanContract.View view;

    @Inject
    YouzanModel model;

    /**
     * Field injection through the application's base component fills model even when the factory
     * is not used.
     */
    @Inject
    public YouzanPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription youzanLogin() {
        return model.doYouzanLogin().subscribe(new CommonObserver<BaseResponse<YouzanLoginInfo>>() {
            // Errors are dropped here, so no error or loading callback reaches the view.
            @Override
            protected void onFail(ApiException e) {

            }

            @Override
            protected void onSuccess(BaseResponse<YouzanLoginInfo> loginInfoBaseResponse) {
                view.youzanLoginSuccess(loginInfoBaseResponse.data);
            }
        });
    }

    @Override
    public void attachView(YouzanContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
