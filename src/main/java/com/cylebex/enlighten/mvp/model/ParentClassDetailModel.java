/*
 * Wraps three default-API calls keyed by the same class id: loading a parent class's detail,
 * praising it, and cancelling that praise. Each call is composed through RxUtils.io_main(). The
 * two praise calls return BaseResponse<String> rather than detail data.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.ParentClassDetailInfo;
import com.cylebex.enlighten.mvp.contract.ParentClassDetailContract;

import javax.inject.Inject;

import rx.Observable;

public class ParentClassDetailModel implements ParentClassDetailContract.Model {

    @Inject
    public ParentClassDetailModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<ParentClassDetailInfo>> doGetParentClassDetail(String classID) {
        return RetrofitUtils.getDefaultApi()
                .getParentClassDetail(classID)
                .compose(RxUtils.io_main());
    }

    /**
     * Praise and cancel go to separate endpoints. Nothing here tracks whether the class is already
     * praised, so the caller must choose which one to call.
     */
    @Override
    public Observable<BaseResponse<String>> doPraise(String classID) {
        return RetrofitUtils.getDefaultApi()
                .praiseParentClass(classID)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> doCancelPraise(String classID) {
        return RetrofitUtils.getDefaultApi()
                .cancelPraiseParentClass(classID)
                .compose(RxUtils.io_main());
    }
}
