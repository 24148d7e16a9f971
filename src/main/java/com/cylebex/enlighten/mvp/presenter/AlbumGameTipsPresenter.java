/*
 * Loads an album's game tips and the list of game filters through AlbumGameTipsModel and passes
 * the results to the attached view. The two tips methods send the same model request with the same
 * arguments and differ only in which view callback receives the data. Only the tips requests call
 * showLoading on subscribe. attachView sets the view field and detachView clears it, and the
 * callbacks use it without null checks.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.AlbumGameTipsInfo;
import com.cylebex.enlighten.bean.GameFilterItem;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.AlbumGameTipsContract;
import com.cylebex.enlighten.mvp.model.AlbumGameTipsModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AlbumGameTipsPresenter implements AlbumGameTipsContract.Presenter {

    @Inject
    AlbumGameTipsModel model;
    AlbumGameTipsContract.View view;

    @Inject
    public AlbumGameTipsPresenter() {MainApplication.getInstance().getBaseComponent().inject(this);}

    /**
     * Passes page, gameId and isUpdate to the model unchanged and delivers the result through
     * getAlbumGameTipsInfoSuccess.
     */
    @Override
    public Subscription getAlbumGameTipsInfo(int page, String gameId, String isUpdate) {
        return model.getAlbumGameTipsInfo(page, gameId, isUpdate)
                .doOnSubscribe(() -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<AlbumGameTipsInfo>>() {
                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        onFinish();
                    }

                    @Override
                    public void onSuccess(BaseResponse<AlbumGameTipsInfo> response) {
                        // Unlike onFail, this does not call onFinish itself, so whether
                        // hideLoading runs after success depends on how CommonObserver invokes
                        // onFinish.
                        view.getAlbumGameTipsInfoSuccess(response.data);
                    }

                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public Subscription getAlbumGameTipsInfoWithPage(int page, String gameId, String isUpdate) {
        return model.getAlbumGameTipsInfo(page, gameId, isUpdate)
                .doOnSubscribe(() -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<AlbumGameTipsInfo>>() {
                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        onFinish();
                    }

                    @Override
                    public void onSuccess(BaseResponse<AlbumGameTipsInfo> response) {
                        view.getAlbumGameTipsInfoWithPageSuccess(response.data);
                    }

                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public Subscription getGameFilter() {
        // Has no doOnSubscribe, so fetching filters shows no loading indicator. The failure path
        // still calls hideLoading directly, and there is no onFinish override.
        return model.doGetGameFilter()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<List<GameFilterItem>>>() {
                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<GameFilterItem>> response) {
                        // Hands response.data to the view without calling hideLoading, because
                        // this request never showed the indicator.
                        view.getGameFilterSuccess(response.data);
                    }

                });
    }

    @Override
    public void attachView(AlbumGameTipsContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
