/*
 * Ties the game list screen together: the presenter requests filter options and pages of games
 * from the model, and the view gets separate callbacks for the first load, later pages and a
 * failed page.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.GameFilterItem;
import com.cylebex.enlighten.bean.GameInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface GameContract {
    interface View extends BaseView {
        void getGameListSuccess(GameInfo gameInfo);

        /**
         * Called for pages after the first, so the view can append results instead of replacing
         * them.
         */
        void getGameListWithPageSuccess(GameInfo gameInfo);

        void getGameListWithPageFail();

        void getGameFilterSuccess(List<GameFilterItem> items);
    }

    interface Model extends BaseModel {
        /**
         * Takes filterItems before token, the reverse of the presenter's getGameList.
         */
        Observable<BaseResponse<GameInfo>> doGetGameList(int page, String filterItems, String token);

        Observable<BaseResponse<List<GameFilterItem>>> doGetGameFilter();
    }

    interface Presenter extends BasePresenter<View>{
        /**
         * Takes token before filterItems, the reverse of the model's doGetGameList.
         */
        Subscription getGameList(int page, String token, String filterItems);

        /**
         * Fetches the filter options shown to the user; results arrive through
         * getGameFilterSuccess.
         */
        Subscription getGameFilter();
    }
}
