/*
 * Declares fetching the current timestamp as TimeStampInfo, with a presenter call that returns a
 * Subscription and a view that is told of success or failure.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.TimeStampInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface TimeCalibratorContract {

    interface View extends BaseView {

        void getCurrentTimeStampSuccess(TimeStampInfo timeStampInfo);

        /**
         * Failure carries no message or exception, only the fact that it failed.
         */
        void getCurrentTimeStampFailed();
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<TimeStampInfo>> getCurrentTimeInfo();
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getCurrentTimeInfo();
    }
}
