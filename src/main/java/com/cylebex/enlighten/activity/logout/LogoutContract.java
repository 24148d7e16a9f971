/*
 * Contract that links the logout model, view and presenter. The model builds the two network
 * requests, and the presenter subscribes to them and returns their Subscriptions. The view gets
 * one callback per finished step: the reason first, then the account cancellation.
 */
package com.cylebex.enlighten.activity.logout;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface LogoutContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<String>> doLogoutReason(String reason);

        Observable<BaseResponse<String>> doLogoutAccount(String phoneNumber);
    }

    interface View extends BaseView {
        void logoutReasonSuccess();

        void logoutAccountSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        Subscription logoutReason(String reason);

        Subscription logoutAccount(String phoneNumber);
    }
}
