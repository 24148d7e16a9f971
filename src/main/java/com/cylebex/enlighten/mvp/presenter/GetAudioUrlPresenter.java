/*
 * Requests a lesson's audio URL from GetAudioUrlModel and reports the URL or the error to an
 * attached GetAudioUrlContract.View. Both callbacks check the view for null, so a result that
 * arrives after detachView is dropped.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.GetAudioUrlContract;
import com.cylebex.enlighten.mvp.model.GetAudioUrlModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetAudioUrlPresenter implements GetAudioUrlContract.Presenter {
    @Inject
    GetAudioUrlModel model;
    GetAudioUrlContract.View view;

    @Inject
    public GetAudioUrlPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    /**
     * Subscription is set up on the Android main thread. There is no loading indicator and no
     * onFinish override. The returned Subscription lets the caller cancel the request.
     */
    @Override
    public Subscription getLessonAudioUrl(String id) {
        return model.getLessonAudioUrl(id)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        if (view != null) view.showError(e.msg, e.code);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (view != null) view.getUrlSuccess(response.data);
                    }
                });
    }

    @Override
    public void attachView(GetAudioUrlContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }


}
