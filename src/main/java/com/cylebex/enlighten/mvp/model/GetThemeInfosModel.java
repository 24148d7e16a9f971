/*
 * Fetches theme information by id from the default Retrofit API and returns it as an Observable
 * composed with RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.CmThemeInfo;
import com.cylebex.enlighten.mvp.contract.GetThemeInfosContract;

import javax.inject.Inject;

import rx.Observable;

public class GetThemeInfosModel implements GetThemeInfosContract.Model {

    @Inject
    public GetThemeInfosModel() {
        // Base-component injection happens in the constructor, so MainApplication must be ready
        // first.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<CmThemeInfo>> getThemeInfosById(String themeId) {
        // themeId is passed through unchanged.
        return RetrofitUtils.getDefaultApi().getThemeInfosById(themeId)
                .compose(RxUtils.io_main());
    }
}
