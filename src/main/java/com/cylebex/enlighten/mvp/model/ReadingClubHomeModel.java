/*
 * Fetches data for the reading club home screen: the home list, the task state information and a
 * paged "may like" list. Each method calls the default Retrofit API directly and composes the
 * result with RxUtils.io_main(). Nothing is cached between calls.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.MayLikeBean;
import com.cylebex.enlighten.bean.ReadingClubHomeBean;
import com.cylebex.enlighten.bean.ReadingClubHomeStateBean;
import com.cylebex.enlighten.mvp.contract.ReadingClubHomeContract;

import javax.inject.Inject;

import rx.Observable;

/**
 * 说明：读书会首页model
 */
public class ReadingClubHomeModel implements ReadingClubHomeContract.Model {

    /**
     * Unlike the other models here, this constructor does not call the base component's inject, so
     * creating one needs nothing from MainApplication.
     */
    @Inject
    public ReadingClubHomeModel() {
    }

    @Override
    public Observable<BaseResponse<ReadingClubHomeBean>> getHomeList() {
        return RetrofitUtils.getDefaultApi().getReadingClubHomeList()
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<ReadingClubHomeStateBean>> getStateInfo() {
        return RetrofitUtils.getDefaultApi().getReadingClubHomeTaskInfo()
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<MayLikeBean>> getMayLikeList(int skip, int pageSize) {
        // skip and pageSize go to the API as call arguments, not in a JSON body, and are passed
        // through as given.
        return RetrofitUtils.getDefaultApi().getMayLikeList(skip, pageSize)
                .compose(RxUtils.io_main());
    }

}
