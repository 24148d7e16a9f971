/*
 * Defines the three sides of a leave request. The view calls the presenter's takeOff, the
 * presenter passes the fields to the model's takeOff, and the result comes back to the view as
 * takeOffSuccess or takeOffError.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

/**
 * 请假
 */
public interface AskForLeaveContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * The Subscription lets the caller unsubscribe when its screen goes away. All fourteen
         * parameters are Strings matched by position, so two swapped arguments still compile.
         */
        Subscription takeOff(String applyReason, String remark, String attendanceId, String babyId,
                             String date, String endTime, String center, String babyNickName,
                             String babyRealName, String babyGender, String startTime,
                             String centerCode, String courseCode, String centerName);
    }

    interface Model extends BaseModel {
        /**
         * The arguments are in the same order as the presenter's takeOff, so they can be passed
         * straight through.
         */
        Observable<BaseResponse> takeOff(String applyReason, String remark, String attendanceId,
                                         String babyId, String date, String endTime, String center,
                                         String babyNickName, String babyRealName,
                                         String babyGender, String startTime, String centerCode,
                                         String courseCode, String centerName);
    }

    interface View extends BaseView {
        void takeOffSuccess();

        void takeOffError(ApiException e);
    }
}
