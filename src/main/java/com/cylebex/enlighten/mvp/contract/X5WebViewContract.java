/*
 * Declares the cancelPrivacy request: a model call with a raw BaseResponse, a presenter call that
 * returns a Subscription, and a view callback for success only.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface X5WebViewContract {

    interface View extends BaseView{

        void cancelPrivacySuccess();

    }

    interface Model extends BaseModel {

        /**
         * The raw BaseResponse declares no payload type.
         */
        Observable<BaseResponse> doCancelPrivacy();

    }

    interface Presenter extends BasePresenter<View> {

        Subscription cancelPrivacy();

    }
}
