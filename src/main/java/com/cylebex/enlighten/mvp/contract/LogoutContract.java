/*
 * Declares the MVP contract for closing an account: the Presenter's two calls each return a
 * Subscription, the matching Model calls return an Observable of BaseResponse<String>, and the
 * View has one success callback per call. Removing the account needs a verify code, and the reason
 * is sent by a separate call.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface LogoutContract {

    interface Model extends BaseModel {

        Observable<BaseResponse<String>> doLogoutAccount(String verifyCode);

        Observable<BaseResponse<String>> doLogoutReason(String reason);
    }

    interface View extends BaseView {

        void logoutAccountSuccess();

        void logoutReasonSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        Subscription logoutAccount(String verifyCode);

        Subscription logoutReason(String reason);
    }
}
