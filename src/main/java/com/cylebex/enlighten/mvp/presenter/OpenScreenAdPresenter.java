/*
 * Requests the open-screen ad and passes it to an attached view. The constructor injects model
 * through the application's base component. getOpenScreenAdInfo subscribes to the model call and
 * delivers the response data to the view on success. On failure it touches no view and only clears
 * a static flag on MainApplication.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.OpenScreenAdInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.OpenScreenAdContract;
import com.cylebex.enlighten.mvp.model.OpenScreenAdModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class OpenScreenAdPresenter implements OpenScreenAdContract.Presenter {

    public OpenScreenAdContract.View view;
    @Inject
    public OpenScreenAdModel model;

    @Inject
    public OpenScreenAdPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(OpenScreenAdContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public Subscription getOpenScreenAdInfo() {
        return model.doGetOpenScreenAdInfo()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<OpenScreenAdInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<OpenScreenAdInfo> response) {
                        // Skipped when the view was detached before the response arrived. The data
                        // is passed as is, even if null.
                        if (view != null) view.onGetOpenScreenAdSuccess(response.data);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // Do not show the open-screen ad when the request fails
                        MainApplication.isShowOpenScreenAd = false;
                    }
                });
    }
}
