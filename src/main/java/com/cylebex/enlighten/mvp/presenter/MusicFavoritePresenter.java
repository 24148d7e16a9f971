/*
 * Adds a music item to favorites or removes it, and reports the outcome to an attached view. The
 * model is injected by the application's base component in the constructor. addFavoriteMusic and
 * deleteFavoriteMusic have the same shape: each subscribes to the model call, signals success
 * without using the response body, and forwards the ApiException message and code to showError.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.MusicFavoriteContract;
import com.cylebex.enlighten.mvp.model.MusicFavoriteModel;

import javax.inject.Inject;

import rx.Subscription;

public class MusicFavoritePresenter implements MusicFavoriteContract.Presenter {
    public MusicFavoriteContract.View view;

    @Inject
    public MusicFavoriteModel model;

    @Inject
    public MusicFavoritePresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(MusicFavoriteContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public Subscription addFavoriteMusic(String musicId) {
        // The String payload is ignored, and only reaching onSuccess counts. The returned
        // Subscription lets the caller cancel the request.
        return model.doAddFavoriteMusic(musicId).subscribe(new CommonObserver<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (view != null) view.addMusicFavoriteSuccess();
            }

            @Override
            public void onFail(ApiException e) {
                if (view != null) view.showError(e.msg, e.code);
            }
        });
    }

    @Override
    public Subscription deleteFavoriteMusic(String musicId) {
        // As on the add path, view calls are skipped once detachView has cleared the view.
        return model.doDeleteFavoriteMusic(musicId).subscribe(new CommonObserver<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (view != null) view.deleteMusicFavoriteSuccess();
            }

            @Override
            public void onFail(ApiException e) {
                if (view != null) view.showError(e.msg, e.code);
            }
        });
    }
}
