/*
 * Declares the contract for fetching punch reward info. The Model wraps a ShareInvitationInfo in
 * BaseResponse, and the View receives it unwrapped.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ShareInvitationInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

/**
 * 获取打卡有礼契约类
 */
public interface GetMrcPunchInfoContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * Takes no argument, so the request carries nothing from the caller.
         */
        Subscription getMrcPunchInfo();
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<ShareInvitationInfo>> getMrcPunchInfo();
    }

    interface View extends BaseView {

        void getMrcPunchInfoSuccess(ShareInvitationInfo shareInvitationInfo);

    }
}
