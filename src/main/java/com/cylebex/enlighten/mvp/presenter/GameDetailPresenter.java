/*
 * Sends game actions through GameDetailModel and reports results to the attached view: view count,
 * read, praise, cancel praise and detail fetch. Each method subscribes a CommonObserver to the
 * model's Observable and returns the Subscription for the caller to manage. Unlike the other
 * presenters here, none of them calls subscribeOn, so subscription happens on the caller's thread
 * unless the model sets a scheduler. Apart from addViewCount, every callback uses view without a
 * null check. The view must therefore still be attached when a result arrives, so detachView
 * belongs after these subscriptions are unsubscribed.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.GameDetailInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.GameDetailContract;
import com.cylebex.enlighten.mvp.model.GameDetailModel;

import javax.inject.Inject;

import rx.Subscription;

public class GameDetailPresenter implements GameDetailContract.Presenter {
    @Inject public GameDetailModel model;
    public GameDetailContract.View view;

    @Inject public GameDetailPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    /**
     * Both callbacks are empty, so the view never learns the outcome and loading is untouched.
     */
    @Override
    public Subscription addViewCount(String gameId) {
        return model.doAddViewCount(gameId)
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onFail(ApiException ex) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {

                    }
                });
    }

    @Override
    public Subscription readGame(String gameId) {
        // Failure shows the error and hides loading, success calls readGameSuccess, and onFinish
        // hides loading again.
        return model.doReadGame(gameId)
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onFail(ApiException ex) {
                        view.showError(ex.msg, ex.code);
                        // Loading is hidden here as well as in onFinish, so a failure hides it
                        // even if onFinish does not follow.
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        view.readGameSuccess();
                    }

                    @Override
                    public void onFinish() {
                        // super.onFinish runs before the view is updated, keeping the base
                        // observer's finishing steps first.
                        super.onFinish();
                        view.hideLoading();
                    }
                });
    }

    @Override
    public Subscription praiseGame(String gameId) {
        // Same pattern as readGame, with praiseGameSuccess as the success callback.
        return model.doPraiseGame(gameId)
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onFail(ApiException ex) {
                        view.showError(ex.msg, ex.code);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        view.praiseGameSuccess();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }
                });
    }

    @Override
    public Subscription cancelPraiseGame(String gameId) {
        // Same pattern as readGame, with cancelPraiseGameSuccess on success; praise and cancel are
        // separate requests with no shared state here.
        return model.doCancelPraiseGame(gameId)
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onFail(ApiException ex) {
                        view.showError(ex.msg, ex.code);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        view.cancelPraiseGameSuccess();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }
                });
    }

    @Override
    public Subscription getGameDetail(String gameId) {
        return model.doGetGameDetail(gameId)
                .subscribe(new CommonObserver<BaseResponse<GameDetailInfo>>() {
                    @Override
                    public void onFail(ApiException ex) {
                        view.showError(ex.msg, ex.code);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<GameDetailInfo> response) {
                        // Only response.data reaches the view, unlike ExchangePresenter, which
                        // passes the whole response.
                        view.getGameDetailSuccess(response.data);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void attachView(GameDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Later result callbacks dereference this field, so they need a view attached.
        view = null;
    }
}
