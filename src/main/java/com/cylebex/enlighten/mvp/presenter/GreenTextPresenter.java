/*
 * Sends a question to the green-text model and reports the outcome to the attached view, showing
 * loading when the request is subscribed and hiding it when it finishes. attachView sets the view
 * and detachView clears it. greenText and showLoading call the view without checking it for null,
 * so a view must be attached from the call until the result arrives. The constructor has the
 * application's base component fill mModel before any request runs.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.GreenTextContract;
import com.cylebex.enlighten.mvp.model.GreenTextModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GreenTextPresenter implements GreenTextContract.Presenter {

    @Inject
    public GreenTextModel mModel;

    public GreenTextContract.View view;

    @Inject
    public GreenTextPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription greenText(String question) {
        return mModel.doGreenText(question)
                .doOnSubscribe(this::showLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        view.greenTextSuccess();
                    }
                    
                    @Override
                    public void onFail(ApiException e) {
                        // onFail calls onFinish itself, so the superclass finish step and
                        // hideLoading also run after an error.
                        view.showError(e.msg, e.code);
                        onFinish();
                    }
                    
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }
                });
    }
    
    @Override
    public void attachView(GreenTextContract.View view) {
        this.view = view;
    }
    
    @Override
    public void detachView() {
        this.view = null;
    }
    
    private void showLoading() {
        this.view.showLoading();
    }
}
