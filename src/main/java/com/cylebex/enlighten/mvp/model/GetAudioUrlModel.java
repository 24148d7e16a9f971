/*
 * Requests the audio URL string for one lesson, passing the lesson id first and the stored token
 * second.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.mvp.contract.GetAudioUrlContract;
import com.cylebex.enlighten.util.Preferences;

import javax.inject.Inject;

import rx.Observable;

public class GetAudioUrlModel implements GetAudioUrlContract.Model {

    @Inject
    public GetAudioUrlModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<String>> getLessonAudioUrl(String lessonId) {
        // Unlike the sibling models, no RxUtils.io_main() transformer is applied here, so the
        // caller picks the threads it subscribes and observes on.
        return RetrofitUtils.getDefaultApi().getLessonAudioUrl(lessonId, Preferences.getToken());
    }
}
