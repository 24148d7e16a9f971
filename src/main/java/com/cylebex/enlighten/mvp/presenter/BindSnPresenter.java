/*
 * Sends a bind request built from sn, code and type through BindSnModel.doBindSn and reports
 * bindSuccess or showError to the attached view. attachView and detachView set and clear the view
 * that the callbacks use.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.BindSnContract;
import com.cylebex.enlighten.mvp.model.BindSnModel;

import javax.inject.Inject;

import rx.Subscription;

public class BindSnPresenter implements BindSnContract.Presenter {

    @Inject
    BindSnModel model;
    BindSnContract.View view;

    @Inject
    public BindSnPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(BindSnContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Applies no subscribeOn and no loading callbacks, so the subscription runs on whatever
     * scheduler the model's observable sets.
     */
    @Override
    public Subscription bindSn(String sn, String code, String type) {
        return model.doBindSn(sn, code, type)
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        // Uses view without a null check, so a view must be attached when the
                        // result arrives.
                        view.showError(e.msg, e.code);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        // Never reads the string in response.data; a successful response alone
                        // triggers bindSuccess.
                        view.bindSuccess();
                    }
                });
    }
}
