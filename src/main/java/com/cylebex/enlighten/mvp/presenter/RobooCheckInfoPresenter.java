/*
 * Fetches RobooCheckInfo from the injected RobooCheckModel and passes successful data to the
 * attached view. The Subscription is returned so the caller can cancel the request. A failure
 * leaves the view untouched.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.RobooCheckInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.RobooCheckContract;
import com.cylebex.enlighten.mvp.model.RobooCheckModel;

import javax.inject.Inject;

import rx.Subscription;

public class RobooCheckInfoPresenter implements RobooCheckContract.Presenter {

    /**
     * Set by attachView and nulled by detachView; the success callback uses it without a null
     * check.
     */
    RobooCheckContract.View view;
    @Inject RobooCheckModel model;

    @Inject
    public RobooCheckInfoPresenter() {
        // Fills model through the application's base component at construction; MainApplication
        // must already be set up.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription getRobooCheckInfo() {
        return model.getRobooCheckInfo()
                .subscribe(new CommonObserver<BaseResponse<RobooCheckInfo>>() {
                    @Override
                    protected void onSuccess(BaseResponse<RobooCheckInfo> response) {
                        // A response arriving after detachView would find view null, so the caller
                        // should cancel the Subscription before detaching.
                        view.getRobooCheckInfoSuccess(response.data);
                    }

                    @Override
                    protected void onFail(ApiException e) {

                    }
                });
    }

    @Override
    public void attachView(RobooCheckContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
