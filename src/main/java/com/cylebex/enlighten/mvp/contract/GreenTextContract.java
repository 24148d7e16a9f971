/*
 * Declares a contract that sends a user id through the Model and notifies the View of success.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface GreenTextContract {

    interface Presenter extends BasePresenter<View>{

        Subscription greenText(String userId);

    }

    interface Model extends BaseModel{

        Observable<BaseResponse<String>> doGreenText(String userId);

    }

    interface View extends BaseView{

        /**
         * Gets no payload, even though the Model's response carries a String.
         */
        void greenTextSuccess();
    }

}
