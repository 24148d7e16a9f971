/*
 * Declares the MVP contract for recording the user's agreement to the privacy protocol: the
 * Presenter's call returns a Subscription, the Model's returns an Observable of
 * BaseResponse<String>, and the View declares no callbacks of its own.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface PrivacyProtocolContract {

    interface Model extends BaseModel {

        Observable<BaseResponse<String>> doUploadPrivacyProtocolAgree();
    }

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

        Subscription uploadPrivacyProtocolAgree();
    }
}
