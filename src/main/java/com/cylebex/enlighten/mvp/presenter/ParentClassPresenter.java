/*
 * Presenter that fetches paged items for an id through ParentClassModel and forwards each result
 * to an attached ParentClassContract.View. A caller first binds a view with attachView, then calls
 * a request method and keeps the returned Subscription so it can cancel the work. getParentClass
 * and getParentClassWithPage send the same model request but report through different view
 * callbacks. recordPlayCount sends a request and ignores its outcome. The view field is the only
 * state shared by the callbacks, and detachView clears it.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.ParentClassItem;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.ParentClassContract;
import com.cylebex.enlighten.mvp.model.ParentClassModel;

import javax.inject.Inject;

import rx.Subscription;

public class ParentClassPresenter implements ParentClassContract.Presenter {
    /**
     * Set by attachView and cleared by detachView. The callbacks read it at the moment a result
     * arrives.
     */
    ParentClassContract.View view;

    @Inject
    ParentClassModel model;

    /**
     * The constructor hands this instance to the application's base component for field injection.
     * That lets model be filled even when the presenter is built with a plain new.
     */
    @Inject
    public ParentClassPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }


    @Override
    public void attachView(ParentClassContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public Subscription getParentClass(int page, String id) {
        // On failure the view gets the error message and code. On both outcomes hideLoading is
        // called after the main callback, so a loading indicator shown before the request is
        // closed either way.
        return model.doGetParentClass(page,id)
                .subscribe(new CommonObserver<BaseResponse<ParentClassItem>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(BaseResponse<ParentClassItem> parentClassItemBaseResponse) {
                        view.getParentClassSuccess(parentClassItemBaseResponse.data);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public Subscription recordPlayCount(String id) {
        // Both callbacks are empty, so nothing reaches the view. The Subscription is returned only
        // so the caller can cancel the request.
        return model.doRecordPlayCount(id)
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    protected void onFail(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> stringBaseResponse) {

                    }
                });
    }

    /**
     * Unlike getParentClass, this reports through the paged callbacks. It neither calls showError
     * nor hides loading, and a failure passes no message or code.
     */
    public Subscription getParentClassWithPage(int page,String id) {
        return model.doGetParentClass(page,id)
                .subscribe(new CommonObserver<BaseResponse<ParentClassItem>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        view.getParentClassFailWithPage();
                    }

                    @Override
                    protected void onSuccess(BaseResponse<ParentClassItem> parentClassItemBaseResponse) {
                         view.getParentClassSuccessWithPage(parentClassItemBaseResponse.data);
                    }
                });
    }
}
