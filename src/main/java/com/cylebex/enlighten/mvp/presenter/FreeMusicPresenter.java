/*
 * Fetches the free-music data from FreeMusicModel and passes the result or error to an attached
 * FreeMusicContract.View. attachView sets the view field and detachView clears it. getFreeMusic's
 * callbacks use the view directly, so a view must stay attached while a request runs. The returned
 * Subscription lets the caller cancel the request.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.FreeMusicInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.FreeMusicContract;
import com.cylebex.enlighten.mvp.model.FreeMusicModel;

import javax.inject.Inject;

import rx.Subscription;

public class FreeMusicPresenter implements FreeMusicContract.Presenter {

    @Inject
    FreeMusicModel model;
    FreeMusicContract.View view;

    /**
     * Fills the model field through the application's base component, so MainApplication's
     * instance and component must already exist.
     */
    @Inject
    public FreeMusicPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(FreeMusicContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public Subscription getFreeMusic() {

       // On failure the view gets the error message and code and loading is hidden. onFinish also
       // hides loading after the base handling.
       return model.doGetFreeMusic().subscribe(new CommonObserver<BaseResponse<FreeMusicInfo>>() {
           @Override
           protected void onFail(ApiException e) {
               view.showError(e.msg, e.code);
               view.hideLoading();
           }

           @Override
           protected void onSuccess(BaseResponse<FreeMusicInfo> response) {
               view.getFreeMusicSuccess(response.data);
           }

           @Override
           protected void onFinish() {
               super.onFinish();
               view.hideLoading();
           }
       });
    }
}
