/*
 * Declares the game detail contract: fetching a game's detail, counting a view, marking it read,
 * and praising or cancelling a praise. The Model wraps each answer in BaseResponse, and the View
 * gets callbacks for detail, read, praise and cancel.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.GameDetailInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

/**
 * 主要负责游戏详情相关交互
 */
public interface GameDetailContract {

    interface Presenter extends BasePresenter<GameDetailContract.View> {

        Subscription getGameDetail(String gameId);

        /**
         * No View callback matches this call, so the screen gets no success notice for the view
         * count.
         */
        Subscription addViewCount(String gameId);

        Subscription readGame(String gameId);

        Subscription praiseGame(String gameId);

        /**
         * Takes a gameScoreId instead of the gameId the other calls use, so the caller needs that
         * id to undo a praise.
         */
        Subscription cancelPraiseGame(String gameScoreId);
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<GameDetailInfo>> doGetGameDetail(String gameId);

        Observable<BaseResponse<String>> doAddViewCount(String gameId);

        Observable<BaseResponse<String>> doReadGame(String gameId);

        Observable<BaseResponse<String>> doPraiseGame(String gameId);

        Observable<BaseResponse<String>> doCancelPraiseGame(String gameScoreId);

    }

    interface View extends BaseView {

        void getGameDetailSuccess(GameDetailInfo gameDetail);

        void readGameSuccess();

        void praiseGameSuccess();

        void cancelPraiseGameSuccess();

    }
}
