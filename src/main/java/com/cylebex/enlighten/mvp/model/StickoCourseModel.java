/*
 * Gives the Sticko course screens three independent fetches from the default API: the course list,
 * a paged show feed and one course's detail. Each returns the Retrofit Observable composed with
 * RxUtils.io_main(), and no state is shared between the calls.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.bean.StickoCourseDetailInfo;
import com.cylebex.enlighten.bean.StickoCourseListInfo;
import com.cylebex.enlighten.mvp.contract.StickoCourseContract;

import javax.inject.Inject;

import rx.Observable;

public class StickoCourseModel implements StickoCourseContract.Model {

    @Inject
    public StickoCourseModel() {
        // Needs MainApplication's base component to be available when the model is constructed.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<StickoCourseListInfo>> doGetStickoCourseList() {
        return RetrofitUtils.getDefaultApi()
                .getStickoCourseList()
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<GuessYouLikeInfo>> doGetStickoShow(int page) {
        // Only page comes from the caller. The literal "so" and the page size 20 are fixed, and
        // the last three arguments are always sent as null.
        return RetrofitUtils.getDefaultApi()
                .getUgcBuyershow("so",20,page,null,null,null)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<StickoCourseDetailInfo>> doGetStickoCourseDetail(String groupStyleId) {
        // groupStyleId is forwarded unchanged as the only key for the detail request.
        return RetrofitUtils.getDefaultApi()
                .getStickoCourseDetail(groupStyleId)
                .compose(RxUtils.io_main());
    }
}
