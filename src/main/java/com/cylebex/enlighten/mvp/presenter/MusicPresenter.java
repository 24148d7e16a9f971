/*
 * Fetches music lists, album lists and details, store details and unlock results from MusicModel
 * and forwards each to an attached MusicContract.View. All six methods follow one pattern. Each
 * subscribes to the model's Observable, reports a failure through showError and then onFinish, and
 * reports a success through its own view callback; onFinish hides loading. The four read methods
 * also show loading on subscription, and the two unlock methods do not. Every callback uses the
 * view field without a null check, so attachView must come before a call and the view must stay
 * attached until the request ends.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.AlbumDetailInfo;
import com.cylebex.enlighten.model.AlbumInfo;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.model.StoreDetailInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.MusicContract;
import com.cylebex.enlighten.mvp.model.MusicModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MusicPresenter implements MusicContract.Presenter {

    @Inject
    MusicModel model;
    MusicContract.View view;

    @Inject
    public MusicPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(MusicContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public Subscription getMusicList() {

        // doOnSubscribe sits above subscribeOn, so showLoading runs on the Android main thread at
        // subscription time, before the model emits anything.
        return model.doGetMusicList()
                .doOnSubscribe(() -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<List<MusicInfo>>>() {
            @Override
            protected void onFail(ApiException e) {
                view.showError(e.msg, e.code);
                // Calls onFinish directly, so the failure path also runs super.onFinish and hides
                // the loading indicator shown at subscription.
                onFinish();
            }

            @Override
            protected void onSuccess(BaseResponse<List<MusicInfo>> response) {
                view.getMusicListSuccess(response.data);
            }

            // Runs the base onFinish before hiding loading, so CommonObserver's own end handling
            // comes ahead of the view update.
            @Override
            protected void onFinish() {
                super.onFinish();
                view.hideLoading();
            }
        });
    }

    /**
     * Same flow as getMusicList, except the model returns a single AlbumInfo and success goes to
     * getAlbumListSuccess.
     */
    @Override
    public Subscription getAlbumList() {
        return model.doGetAlbumList()
                .doOnSubscribe(() -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<AlbumInfo>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        onFinish();
                    }

                    @Override
                    protected void onSuccess(BaseResponse<AlbumInfo> response) {
                        view.getAlbumListSuccess(response.data);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }
                });
    }

    /**
     * The album's tracks arrive as a list of MusicInfo and go to getMusicListSuccess, the same
     * view callback getMusicList uses. The view therefore cannot tell which of the two requests
     * produced the list.
     */
    @Override
    public Subscription getAlbumDetail(String id) {
        return model.doGetAlbumDetail(id)
                .doOnSubscribe(() -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<List<MusicInfo>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        onFinish();
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<MusicInfo>> response) {
                        view.getMusicListSuccess(response.data);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }
                });
    }

    /**
     * Fetches the album detail for id as one AlbumDetailInfo and hands it to the view's
     * getAlbumDetailList.
     */
    @Override
    public Subscription getAlbumDetailList(String id) {
        return model.doGetAlbumDetailList(id)
                .doOnSubscribe(() -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<AlbumDetailInfo>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        onFinish();
                    }

                    @Override
                    protected void onSuccess(BaseResponse<AlbumDetailInfo> response) {
                        view.getAlbumDetailList(response.data);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }
                });
    }

    /**
     * Has no doOnSubscribe or subscribeOn, so the presenter shows no loading for an unlock.
     * onFinish still calls hideLoading, so an indicator the view showed itself is hidden through
     * that path.
     */
    @Override
    public Subscription unlockAlbumList(String id) {
        return model.doUnlockAlbumList(id)
                .subscribe(new CommonObserver<BaseResponse<AlbumDetailInfo>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        onFinish();
                    }

                    @Override
                    protected void onSuccess(BaseResponse<AlbumDetailInfo> response) {
                        view.unlockAlbumListSuccess(response.data);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads store details for id with the same loading and error flow as the album reads; success
     * goes to getStoreDetailList.
     */
    @Override
    public Subscription getStoreDetailList(String id) {
        return model.doGetStoreDetailList(id)
                .doOnSubscribe(() -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<StoreDetailInfo>>() {
            @Override
            protected void onFail(ApiException e) {
                view.showError(e.msg, e.code);
                onFinish();
            }

            @Override
            protected void onSuccess(BaseResponse<StoreDetailInfo> response) {
                view.getStoreDetailList(response.data);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                view.hideLoading();
            }
        });
    }

    /**
     * Follows unlockAlbumList for a store: no loading is shown, hideLoading runs through onFinish,
     * and success goes to unlockStoreListSuccess.
     */
    @Override
    public Subscription unlockStoreList(String id) {
        return model.doUnlockStoreList(id)
                .subscribe(new CommonObserver<BaseResponse<StoreDetailInfo>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        onFinish();
                    }

                    @Override
                    protected void onSuccess(BaseResponse<StoreDetailInfo> response) {
                        view.unlockStoreListSuccess(response.data);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }
                });
    }
}
