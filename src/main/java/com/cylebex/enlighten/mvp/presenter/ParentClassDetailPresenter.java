/*
 * Loads a parent class detail and sends praise or cancel-praise requests through the injected
 * model, reporting each result to the attached view. attachView must be called before any request,
 * because every callback uses view without a null check; detachView sets it to null. Each request
 * method subscribes at once and returns the Subscription so the caller can unsubscribe. The view's
 * loading indicator is only hidden here, once per outcome, and is never shown by this presenter.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ParentClassDetailInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.ParentClassDetailContract;
import com.cylebex.enlighten.mvp.model.ParentClassDetailModel;

import javax.inject.Inject;

import rx.Subscription;

public class ParentClassDetailPresenter implements ParentClassDetailContract.Presenter {

    public ParentClassDetailContract.View view;
    @Inject
    public ParentClassDetailModel model;

    @Inject
    public ParentClassDetailPresenter() {
        // Injects model through the application component. When ParentClassDetailPresenter_Factory
        // builds the presenter, the factory then assigns model again, so the factory's value is
        // the one kept.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(ParentClassDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public Subscription praise(String id) {
        return model.doPraise(id)
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        view.praiseSuccess();
                        view.hideLoading();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // The failure path reports the ApiException message and code, then hides
                        // loading, the same order as the success path.
                        view.showError(e.msg, e.code);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public Subscription cancelPraise(String id) {
        return model.doCancelPraise(id)
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        view.cancelPraiseSuccess();
                        view.hideLoading();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public Subscription getParentClassDetail(String id) {
        return model.doGetParentClassDetail(id)
                .subscribe(new CommonObserver<BaseResponse<ParentClassDetailInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<ParentClassDetailInfo> response) {
                        // response.data is passed on without any check, so the view receives
                        // whatever the model delivered.
                        view.getParentClassDetailSuccess(response.data);
                        view.hideLoading();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        view.hideLoading();
                    }
                });
    }
}
