/*
 * Fetches a paged game list and the game filter options from the server. Each method reads the
 * current token from Preferences, calls one endpoint of the default API and composes the wrapped
 * response with RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.GameFilterItem;
import com.cylebex.enlighten.bean.GameInfo;
import com.cylebex.enlighten.mvp.contract.GameContract;
import com.cylebex.enlighten.util.Preferences;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GameModel implements GameContract.Model {

    @Inject
    public GameModel() {
        // Injection through the application's base component runs for each instance, so
        // MainApplication must already be set up.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<GameInfo>> doGetGameList(int page, String type, String job) {
        // Page size is fixed at 10, and page, type and job pass through unchanged. For example,
        // doGetGameList(3, type, job) sends page 3 with size 10.
        return RetrofitUtils.getDefaultApi()
                .getGameList(Preferences.getToken(), page, 10, type, job)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<List<GameFilterItem>>> doGetGameFilter() {
        return RetrofitUtils.getDefaultApi().getGameFilter(Preferences.getToken())
                .compose(RxUtils.io_main());
    }
}
