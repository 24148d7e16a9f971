/*
 * Loads the list of authors and drives the loading, error and success states of an attached view.
 * The constructor asks the application's base component to inject model. getMrcAuthorComing shows
 * loading when subscribed, then routes the response or ApiException to the view and hides loading
 * in onFinish. Every view call is guarded, so results that arrive after detachView are dropped.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.Author;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.MrcAuthorComingContract;
import com.cylebex.enlighten.mvp.model.MrcAuthorComingModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MrcAuthorListPresenter implements MrcAuthorComingContract.Presenter {

    public MrcAuthorComingContract.View view;

    @Inject
    public MrcAuthorComingModel model;

    @Inject
    public MrcAuthorListPresenter() {
        // Fills the @Inject model field here. When the presenter is built through the factory,
        // model is assigned again from the factory's provider.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(MrcAuthorComingContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    private void showLoading() {
        if (view != null) view.showLoading();
    }

    @Override
    public Subscription getMrcAuthorComing() {
        return model.getMrcAuthorComing()
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .subscribe(new CommonObserver<BaseResponse<List<Author>>>() {
                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) view.showError(e.msg, e.code);
                    }

                    @Override
                    public void onFinish() {
                        if (view != null) view.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<Author>> response) {
                        if (view != null) view.getMrcAuthorComingSuccess(response.data);
                    }
                });
    }
}
