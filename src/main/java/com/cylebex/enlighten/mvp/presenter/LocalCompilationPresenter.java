/*
 * Fetches a cartoon timestamp through the injected LocalCompilationModel and passes it to the
 * attached view. attachView sets mView and detachView clears it; the success callback reads mView,
 * so the view has to be attached while a request is running. The returned Subscription lets the
 * caller cancel the request.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.TimeStampInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.LocalCompilationContract;
import com.cylebex.enlighten.mvp.model.LocalCompilationModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LocalCompilationPresenter implements LocalCompilationContract.Presenter {

    @Inject
    public LocalCompilationModel mModel;

    public LocalCompilationContract.View mView;

    @Inject
    public LocalCompilationPresenter() {
        // Asks the application's base component to inject this object, so mModel is filled even
        // when the presenter is created with new rather than through the factory.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }


    @Override
    public Subscription getTimeStampCartoon() {
        return mModel.doGetTimeStampCartoon()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<TimeStampInfo>>() {
                    @Override
                    public void onFail(ApiException e) {
                        // A failure is not reported to the view; only the finishing step runs.
                        onFinish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(BaseResponse<TimeStampInfo> timeStampInfoBaseResponse) {
                        mView.getTimeStampCartoonSuccess(timeStampInfoBaseResponse.data.timestamp);
                    }
                });
    }

    @Override
    public void attachView(LocalCompilationContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
