/*
 * Loads the classical theme list and shows it in an attached view, showing a loading indicator at
 * subscription time. The constructor asks the application component to inject the model. The view
 * is held between attachView and detachView, and the result callbacks check it for null before
 * use.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ClassicalThemeModel;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.CmContract;
import com.cylebex.enlighten.mvp.model.CmModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CmPresenter implements CmContract.Presenter {
    @Inject
    public CmModel mModel;

    public CmContract.View view;

    @Inject
    public CmPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(CmContract.View view) {
        this.view = view;
    }

    /**
     * Unlike the result callbacks, this calls the view with no null check, so a view must be
     * attached before getThemeList subscribes.
     */
    private void showLoadingState() {
        view.showLoading();
    }

    @Override
    public Subscription getThemeList() {
        // The loading action runs at subscription time on the main-thread scheduler, because
        // subscribeOn is placed after doOnSubscribe.
        return mModel.doGetThemeList()
                .doOnSubscribe(this::showLoadingState)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<ClassicalThemeModel>>() {
                    @Override
                    public void onSuccess(BaseResponse<ClassicalThemeModel> baseResponse) {
                        if (view != null) {
                            view.getThemeListSuccess(baseResponse.data);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            view.showError(e.msg, e.code);
                        }
                        // After reporting the error, onFail calls onFinish itself so the loading
                        // indicator is hidden on the failure path too.
                        onFinish();
                    }
                });
    }

    @Override
    public void detachView() {
        this.view = null;
    }

}
