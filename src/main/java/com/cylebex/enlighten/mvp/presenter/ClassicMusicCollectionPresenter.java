/*
 * Loads a classic music collection by package id and reports it to an attached view. The
 * constructor asks the application's base component to inject this instance, which fills mModel.
 * The view is held between attachView and detachView, and every view call checks for null, so a
 * result that arrives after detach is ignored.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.classicMusicCollection.ClassicMusicCollectionInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.ClassicMusicCollectionContract;
import com.cylebex.enlighten.mvp.model.ClassicMusicCollectionModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ClassicMusicCollectionPresenter implements ClassicMusicCollectionContract.Presenter {
    @Inject
    public ClassicMusicCollectionModel mModel;

    public ClassicMusicCollectionContract.View view;

    @Inject
    public ClassicMusicCollectionPresenter() {
        // The application's base component must already exist when the presenter is built, because
        // injection happens inside the constructor.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(ClassicMusicCollectionContract.View view) {
        this.view = view;
    }

    /**
     * Checks for null, so a subscription started without a view does not fail.
     */
    private void showLoadingState() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public Subscription getCollection(String classicMusicPackageId) {
        // doOnSubscribe shows loading at subscription time. Because subscribeOn comes after it,
        // that action runs on the Android main-thread scheduler, where view calls belong.
        return mModel.doGetCollection(classicMusicPackageId)
                .doOnSubscribe(this::showLoadingState)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<ClassicMusicCollectionInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<ClassicMusicCollectionInfo> baseResponse) {
                        if (view != null) {
                            // Only the data payload reaches the view, and only while a view is
                            // attached.
                            view.onCollectionSuccess(baseResponse.data);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            view.showError(e.msg, e.code);
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        this.view = null;
    }

}
