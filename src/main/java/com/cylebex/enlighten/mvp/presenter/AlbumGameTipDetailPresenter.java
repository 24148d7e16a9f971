/*
 * Loads the detail of one game tip in an album and sends praise or un-praise requests through
 * AlbumGameTipDetailModel, passing each result to the attached view. Each request wraps the
 * model's observable so that showLoading fires when it is subscribed, and onFinish calls
 * hideLoading after success or failure. attachView sets the view field and detachView clears it.
 * The callbacks use the view without a null check, so they rely on a view still being attached
 * when the result arrives.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.AlbumGameTipDetailInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.AlbumGameTipDetailContract;
import com.cylebex.enlighten.mvp.model.AlbumGameTipDetailModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AlbumGameTipDetailPresenter implements AlbumGameTipDetailContract.Presenter {

    @Inject
    AlbumGameTipDetailModel model;
    AlbumGameTipDetailContract.View view;

    /**
     * The constructor injects the model from the application's base component, so an instance made
     * with plain new already has it. When the factory builds the presenter, it assigns the model
     * field once more after construction.
     */
    @Inject
    public AlbumGameTipDetailPresenter() {MainApplication.getInstance().getBaseComponent().inject(this);}

    @Override
    public Subscription getAlbumGameTipDetail(String albumId, String tipId) {
        // subscribeOn(mainThread) runs the subscribe step on the Android main thread, and with it
        // the showLoading call in doOnSubscribe above. The caller keeps the returned Subscription
        // so it can unsubscribe.
        return model.getAlbumGameTipDetail(albumId, tipId)
                .doOnSubscribe(() -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<AlbumGameTipDetailInfo>>() {
                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        // Both onFail and onSuccess end by calling onFinish, so the indicator
                        // shown on subscribe is hidden on either outcome.
                        onFinish();
                    }

                    @Override
                    public void onSuccess(BaseResponse<AlbumGameTipDetailInfo> response) {
                        view.getAlbumGameTipDetailInfoSuccess(response.data);
                        onFinish();
                    }

                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public Subscription gameTipsPraise(String tipId, boolean cancel) {
        return model.gameTipsPraise(tipId, cancel)
                .doOnSubscribe(() -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse>() {
                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        onFinish();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The cancel argument captured from the call picks the callback: true
                        // reports onCancelPraiseSuccess and false reports onPraiseSuccess. The
                        // response body is never read.
                        if (cancel) {
                            view.onCancelPraiseSuccess();
                        } else {
                            view.onPraiseSuccess();
                        }
                        onFinish();
                    }

                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void attachView(AlbumGameTipDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
