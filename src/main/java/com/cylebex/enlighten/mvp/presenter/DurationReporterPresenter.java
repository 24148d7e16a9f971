/*
 * Sends audio duration and playback position reports through the injected model and forwards the
 * outcomes to the attached view. Every callback checks the view for null, so results that arrive
 * after detachView are dropped. reportAudioDuration also records its success and its failure as
 * custom tracking events through BuryDataManager, carrying the JSON that was sent.
 */
package com.cylebex.enlighten.mvp.presenter;

import android.util.ArrayMap;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ReadingTimeData;
import com.cylebex.enlighten.bean.mrc.DurationReportRequestInfo;
import com.cylebex.enlighten.bean.mrc.PunchResponseInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.DurationReporterConstract;
import com.cylebex.enlighten.mvp.model.DurationReporterModel;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class DurationReporterPresenter implements DurationReporterConstract.Presenter {
    @Inject
    public DurationReporterModel model;
    public DurationReporterConstract.View view;

    @Inject
    public DurationReporterPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    /**
     * Builds a tracking event from the request id, the sent JSON, and the error's code and
     * message. The exception must be non-null because its fields are read directly.
     */
    public final void reportDurationError(String requestId, String jsonData, ApiException e) {
        Map<String, Object> dataMap = new ArrayMap<>();
        dataMap.put("requestId", requestId);
        dataMap.put("jsonData", jsonData);
        dataMap.put("errorCode", e.code);
        dataMap.put("errorMsg", e.msg);

        BuryDataManager.getInstance().eventUb("APP_CUSTOM_BURY_SCREEN",
                "DurationReporterPresenter-->OnReportDurationError", dataMap);
    }

    /**
     * Uses the same event name prefix and keys as the error case, but stores the whole response
     * object in place of the error code and message.
     */
    public final void reportDurationSuccess(BaseResponse<PunchResponseInfo> response, String requestId, String jsonData) {
        Map<String, Object> dataMap = new ArrayMap<>();
        dataMap.put("requestId", requestId);
        dataMap.put("jsonData", jsonData);
        dataMap.put("responseInfo", response);

        BuryDataManager.getInstance().eventUb("APP_CUSTOM_BURY_SCREEN",
                "DurationReporterPresenter-->OnReportDurationSuccess", dataMap);
    }

    @Override
    public Subscription reportAudioDuration(DurationReportRequestInfo requestInfo) {
        // Captured once so that both callbacks can log the JSON for this request.
        final String jsonString = requestInfo.getJsonString();
        return model.reportAudioDuration(requestInfo.getJsonString())
                .subscribe(new CommonObserver<BaseResponse<PunchResponseInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<PunchResponseInfo> response) {
                        // Logging happens before the view check, so the success event is recorded
                        // even when no view is attached.
                        reportDurationSuccess(response, "", jsonString);
                        if (view != null) {
                            view.reportTimeDurationSuccessJson(requestInfo, response.data);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        reportDurationError("", jsonString, e);
                        if (view != null) {
                            // The shown text appends the request's toString after "==>". For
                            // example, the message "fail" becomes "fail==>" followed by the
                            // request.
                            view.showError(e.msg + "==>" + requestInfo.toString(), e.code);
                            // Only codes 92007 and 4008 also hand the request back to the view as
                            // a failed report. Any other code only shows the error.
                            if (e.code == 92007 || e.code == 4008) {
                                view.reportTimeDurationErrorJson(requestInfo);
                            }
                        }
                    }
                });
    }

    /**
     * Sends already-built JSON and records no tracking events. A failure message carries that JSON
     * after "==>".
     */
    @Override
    public Subscription reportAudioDurationWithoutCondition(final String jsonString) {
        return model.reportAudioDurationWithoutCondition(jsonString)
                .subscribe(new CommonObserver<BaseResponse<ReadingTimeData>>() {
                    @Override
                    public void onSuccess(BaseResponse<ReadingTimeData> response) {
                        if (view != null) {
                            view.reportTimeDurationWithoutConditionSuccess(response.data);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            view.showError(e.msg + "==>" + jsonString, e.code);
                        }
                    }
                });
    }

    /**
     * Passes the request id, JSON, total time and speed straight to the model. On success the view
     * is notified with no data.
     */
    @Override
    public Subscription reportTimePos(String requestId, String jsonData, Long totalTime, float speed) {
        return model.reportTimePos(requestId, jsonData, totalTime, speed)
                .subscribe(new CommonObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            view.reportTimePosSuccess();
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            view.showError(e.msg, e.code);
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(DurationReporterConstract.View view) {
        this.view = view;
    }

}
