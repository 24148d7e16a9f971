/*
 * Declares the pin-code check as model, view and presenter roles; the presenter call returns a
 * Subscription the caller can unsubscribe from to stop receiving its result.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface SecurityAuthContract {

    interface View extends BaseView{

        /**
         * One callback covers both outcomes, which success tells apart.
         */
        void verifyPinCode(boolean success, String msg);
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<String>> doVerifyPinCode(String pinCode);
    }

    interface Presenter extends BasePresenter<View> {

        Subscription verifyPinCode(String pinCode);
    }
}
