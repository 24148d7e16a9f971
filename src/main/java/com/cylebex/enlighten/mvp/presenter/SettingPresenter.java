/*
 * Submits a mobile-number change with an auth code through the injected SettingModel and reports
 * the outcome to the view and as a BuryDataManager event. Failures are tagged by code before the
 * error is shown. A delivered response carrying code 20015 is also handled as a failure, and every
 * other delivered response goes to changeMobileSuccess with its RefreshTokenInfo.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.RefreshTokenInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.SettingContract;
import com.cylebex.enlighten.mvp.model.SettingModel;

import javax.inject.Inject;

import rx.Subscription;

public class SettingPresenter implements SettingContract.Presenter {

    public SettingContract.View view;

    @Inject
    public SettingModel model;

    @Inject
    public SettingPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription changeMobile(String authcode, String phone) {
        return model.doChangeMobile(authcode, phone).subscribe(new CommonObserver<BaseResponse<RefreshTokenInfo>>() {
            @Override
            public void onFail(ApiException e) {
                // Code 10002 logs Issue 1, code 20015 logs Issue 2, and any other code logs the
                // event without an Issue pair; for example e.code 20015 records ChangeMobile,
                // ChangeFailed, Issue, 2.
                int code = e.code;
                if (code == 10002) {
                    BuryDataManager.getInstance().eventUb("ChangeMobile", "ChangeFailed", "Issue", "1");
                } else if (code == 20015) {
                    BuryDataManager.getInstance().eventUb("ChangeMobile", "ChangeFailed", "Issue", "2");
                } else {
                    BuryDataManager.getInstance().eventUb("ChangeMobile", "ChangeFailed");
                }
                view.showError(e.msg, e.code);
                // Calls the overridden onFinish below, which is how loading gets hidden on
                // failure.
                onFinish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<RefreshTokenInfo> response) {
                int responseCode = response.code;
                // Only 20015 is checked here; any other code, zero or not, reaches
                // changeMobileSuccess, and this path does not hide loading itself.
                if (responseCode == 20015) {
                    BuryDataManager.getInstance().eventUb("ChangeMobile", "ChangeFailed", "Issue", "2");
                    view.showError(response.message, response.code);
                } else {
                    view.changeMobileSuccess(response.data);
                }
            }
        });
    }

    @Override
    public void attachView(SettingContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

}
