/*
 * Loads game lists and game filter options from GameModel and relays results to an attached
 * GameContract.View. attachView and detachView set and clear the shared view field that the
 * callbacks dereference, so a view must be attached for the life of each request. Each method
 * subscribes at once and returns the Subscription so the caller can cancel it. getGameList and
 * getGameListWithPage make the same model call and differ only in which view callbacks report the
 * outcome.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.GameFilterItem;
import com.cylebex.enlighten.bean.GameInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.GameContract;
import com.cylebex.enlighten.mvp.model.GameModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class GamePresenter implements GameContract.Presenter {

    @Inject
    GameModel model;
    GameContract.View view;

    @Inject
    public GamePresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(GameContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * page, type and filter pass unchanged to the model. A failure shows the error message and
     * code and then hides loading.
     */
    @Override
    public Subscription getGameList(int page, String type, String filter) {

        return model.doGetGameList(page, type, filter).subscribe(new CommonObserver<BaseResponse<GameInfo>>() {
            @Override
            protected void onFail(ApiException e) {
                view.showError(e.msg, e.code);
                view.hideLoading();
            }

            @Override
            protected void onSuccess(BaseResponse<GameInfo> response) {
                view.getGameListSuccess(response.data);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                view.hideLoading();
            }
        });
    }

    /**
     * Has no onFinish override, so this flow hides the loading indicator only on failure.
     */
    @Override
    public Subscription getGameFilter() {
        return model.doGetGameFilter().subscribe(new CommonObserver<BaseResponse<List<GameFilterItem>>>() {
            @Override
            protected void onFail(ApiException e) {
                view.showError(e.msg, e.code);
                view.hideLoading();
            }

            @Override
            protected void onSuccess(BaseResponse<List<GameFilterItem>> response) {
                view.getGameFilterSuccess(response.data);
            }
        });
    }

    /**
     * On failure this calls getGameListWithPageFail instead of showError, so the view can treat a
     * failed page apart from a failed first load. hideLoading runs before that call.
     */
    public Subscription getGameListWithPage(int page, String type, String filter) {
        return model.doGetGameList(page, type, filter).subscribe(new CommonObserver<BaseResponse<GameInfo>>() {
            @Override
            protected void onFail(ApiException e) {
                view.hideLoading();
                view.getGameListWithPageFail();
            }

            @Override
            protected void onSuccess(BaseResponse<GameInfo> response) {
                view.getGameListWithPageSuccess(response.data);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                view.hideLoading();
            }
        });
    }
}
