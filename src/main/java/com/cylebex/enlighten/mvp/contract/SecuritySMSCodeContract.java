/*
 * Declares sending an SMS code to a mobile number and verifying it; each step is a model
 * Observable of a String response, matched by a presenter call that returns a Subscription.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface SecuritySMSCodeContract {

    /**
     * Only success callbacks are declared here, and neither carries the response text.
     */
    interface View extends BaseView{

        void sendSMSCodeSuccess();

        void verifySMSCodeSuccess();
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<String>> doGetSMSCode(String mobile);

        Observable<BaseResponse<String>> doVerifySMSCode(String mobile, String captcha);
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getSMSCode(String mobile);

        Subscription verifySMSCode(String mobile, String captcha);
    }
}
