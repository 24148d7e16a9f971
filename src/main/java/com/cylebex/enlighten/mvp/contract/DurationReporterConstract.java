/*
 * Declares the contract for sending duration reports and a book's playback position to the server.
 * The Presenter turns each request into a Model Observable and reports back through the View's
 * success and error callbacks.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ReadingTimeData;
import com.cylebex.enlighten.bean.mrc.DurationReportRequestInfo;
import com.cylebex.enlighten.bean.mrc.PunchResponseInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

/**
 * 时间上报
 */
public interface DurationReporterConstract {

    interface Presenter extends BasePresenter<View> {
        /**
         * The Model takes a String instead of this object, so the presenter converts the object
         * before sending it. The success and error callbacks both get the original object back, so
         * the screen knows which report they refer to.
         */
        Subscription reportAudioDuration(DurationReportRequestInfo reportInfo);

        Subscription reportAudioDurationWithoutCondition(String reportInfo);

        /**
         * Duration is a boxed Long here but a primitive long in the Model, so it must be non-null
         * by the time it reaches the Model.
         */
        Subscription reportTimePos(String ouId,String bookId, Long duration, float lastPos);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<PunchResponseInfo>> reportAudioDuration(String param);

        Observable<BaseResponse<ReadingTimeData>> reportAudioDurationWithoutCondition(String param);

        Observable<BaseResponse> reportTimePos(String ouId,String bookId, long duration, float lastPos);
    }

    interface View extends BaseView {
        void reportTimeDurationSuccessJson(DurationReportRequestInfo reportInfo, PunchResponseInfo punchInfo);

        void reportTimeDurationWithoutConditionSuccess(ReadingTimeData data);

        void reportTimeDurationErrorJson(DurationReportRequestInfo reportInfo);

        void reportTimePosSuccess();
    }
}
