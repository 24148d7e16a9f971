/*
 * Reports the user's agreement to the privacy protocol through the injected model. Only on success
 * does it store state value 2 through Preferences. Failures are ignored, so the stored state stays
 * as it was. The view is kept by attachView and cleared by detachView, but the request itself
 * never uses it.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.PrivacyProtocolContract;
import com.cylebex.enlighten.mvp.model.PrivacyProtocolModel;
import com.cylebex.enlighten.util.Preferences;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PrivacyProtocolPresenter implements PrivacyProtocolContract.Presenter{

    @Inject
    public PrivacyProtocolModel model;

    public PrivacyProtocolContract.View view;

    @Inject
    public PrivacyProtocolPresenter (){
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription uploadPrivacyProtocolAgree() {
        return model.doUploadPrivacyProtocolAgree()
             .subscribeOn(AndroidSchedulers.mainThread())
             .subscribe(new CommonObserver<BaseResponse<String>>() {
                 @Override
                 public void onFail(ApiException e) {}

                 @Override
                 public void onSuccess(BaseResponse<String> listBaseResponse) {
                     Preferences.savePrivacyProtocolState(2);
                 }
             });
    }

    @Override
    public void attachView(PrivacyProtocolContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
