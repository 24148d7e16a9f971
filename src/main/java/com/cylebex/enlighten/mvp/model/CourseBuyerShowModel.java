/*
 * Fetches one page of buyer-show entries from the default Retrofit API for its presenter.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.mvp.contract.CourseBuyerShowContract;

import javax.inject.Inject;

import rx.Observable;

public class CourseBuyerShowModel implements CourseBuyerShowContract.Model {

    /**
     * Injects itself through the application's base component, so MainApplication must be set up
     * first.
     */
    @Inject
    public CourseBuyerShowModel() {
        MainApplication.getInstance()
                .getBaseComponent()
                .inject(this);
    }

    /**
     * Only pageNo varies; "me", 20 and the three nulls are fixed arguments.
     */
    @Override
    public Observable<BaseResponse<GuessYouLikeInfo>> getCourseBuyerShowList(int pageNo) {
        return RetrofitUtils.getDefaultApi()
                .getUgcBuyershow("me", 20, pageNo,null,null,null)
                .compose(RxUtils.io_main());
    }
}
