/*
 * Declares the feedback submission contract. The Presenter sends type, content, contact, model,
 * version and lesson id through the Model, and the View is told only that it succeeded.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

/**
 * 意见反馈契约类
 */
public interface FeedbackContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * isWithLog has no counterpart in the Model's doFeedback, so whatever it controls is
         * handled in the presenter around the Model call.
         */
        Subscription feedback(String type, String content, String contact, String model, String version, boolean isWithLog, String lessonId);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<String>> doFeedback(String type, String content, String contact, String model, String version, String lessonId);
    }

    interface View extends BaseView {
        void feedbackSuccess();
    }
}
