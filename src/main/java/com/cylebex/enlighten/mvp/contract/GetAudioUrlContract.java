/*
 * Fetches an audio URL for an album id: the presenter calls the model's getLessonAudioUrl, and the
 * view receives the plain URL string.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface GetAudioUrlContract {

    interface View extends BaseView {
        void getUrlSuccess(String audioUrl);
    }

    interface Model extends BaseModel {
        /**
         * Emits one BaseResponse whose payload is the URL string.
         */
        Observable<BaseResponse<String>> getLessonAudioUrl(String albumId);
    }

    interface Presenter extends BasePresenter<GetAudioUrlContract.View> {
        /**
         * Returns the Subscription so the caller can cancel the request.
         */
        Subscription getLessonAudioUrl(String albumId);
    }
}
