/*
 * Loads lists of local cartoons, videos and music through the injected LocalMediaModel and hands
 * results, errors and loading state to the attached view. Each of the three contract methods
 * follows one pattern: show loading when subscribed, deliver data on success, or show the error
 * and hide loading on failure. mView is shared by every callback and set or cleared by attachView
 * and detachView, so a view must be attached before a load starts. Each request returns its
 * Subscription so the caller can cancel it.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ChildMusicInfo;
import com.cylebex.enlighten.bean.VideoInfo;
import com.cylebex.enlighten.bean.gallery.AlbumItem;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.LocalMediaContract;
import com.cylebex.enlighten.mvp.model.LocalMediaModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LocalMediaPresenter implements LocalMediaContract.Presenter {
    @Inject
    public LocalMediaModel mModel;

    public LocalMediaContract.View mView;

    @Inject
    public LocalMediaPresenter() {
        // Asks the application's base component to inject this object, so mModel is set even when
        // the presenter is built with new.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription getLocalCartoonList() {
        return mModel.doGetLocalCartoonList()
                .doOnSubscribe(() -> showCartoonLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<List<VideoInfo>>>() {
                    @Override
                    public void onFail(ApiException e) {
                        mView.showError(e.msg, e.code);
                        // The error is shown first and onFinish is then called here, so the
                        // loading indicator is hidden after the message appears.
                        onFinish();
                    }

                    @Override
                    public void onFinish() {
                        // Keeps CommonObserver's own onFinish step before hiding the view's
                        // loading indicator.
                        super.onFinish();
                        mView.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<VideoInfo>> listBaseResponse) {
                        mView.getLocalVideoSuccess(listBaseResponse.data);
                    }
                });
    }


    @Override
    public Subscription getLocalVideoInfo() {
        return mModel.doGetLocalVideoList()
                .doOnSubscribe(() -> showVideoLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<List<VideoInfo>>>() {
                    @Override
                    public void onFail(ApiException e) {
                        mView.showError(e.msg, e.code);
                        onFinish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mView.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<VideoInfo>> listBaseResponse) {
                        mView.getLocalVideoSuccess(listBaseResponse.data);
                    }
                });
    }

    @Override
    public Subscription getLocalMusicInfo() {
        return mModel.doGetLocalMusicList()
                .doOnSubscribe(() -> showMusicLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<List<ChildMusicInfo>>>() {
                    @Override
                    public void onFail(ApiException e) {
                        mView.showError(e.msg, e.code);
                        onFinish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mView.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ChildMusicInfo>> listBaseResponse) {
                        mView.getLocalMusicSuccess(listBaseResponse.data);
                    }
                });
    }


    public Subscription getFavoriteMusicList() {
        return mModel.getFavoriteMusicList()
                .subscribe(new CommonObserver<BaseResponse<List<AlbumItem>>>() {
                    @Override
                    public void onFail(ApiException e) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<AlbumItem>> listBaseResponse) {

                    }
                });
    }


    /**
     * Each of the three loading hooks calls the view's showLoading; they run from the
     * doOnSubscribe steps above.
     */
    private void showMusicLoading() {
        mView.showLoading();
    }

    private void showCartoonLoading() {
        mView.showLoading();
    }

    private void showVideoLoading() {
        mView.showLoading();
    }

    @Override
    public void attachView(LocalMediaContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
