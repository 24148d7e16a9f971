/*
 * Fetches the share-invitation details for an invitation code through GetShareInvitationInfoModel
 * and passes them to the attached view along with the same code. attachView sets the view field
 * and detachView clears it. The callbacks check it for null, so a result that arrives after detach
 * is dropped.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ShareInvitationInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.GetShareInvitationInfoContract;
import com.cylebex.enlighten.mvp.model.GetShareInvitationInfoModel;

import javax.inject.Inject;

import rx.Subscription;

public class GetShareInvitationInfoPresenter implements GetShareInvitationInfoContract.Presenter {
    @Inject
    GetShareInvitationInfoModel model;
    GetShareInvitationInfoContract.View view;

    @Inject
    public GetShareInvitationInfoPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    /**
     * Has no subscribeOn and no showLoading, so the thread is whatever the model's observable
     * uses.
     */
    @Override
    public Subscription getShareInvitationInfo(String invitationCode) {
        return model.getShareInvitationInfo(invitationCode)
                .subscribe(new CommonObserver<BaseResponse<ShareInvitationInfo>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        if (view != null) {
                            view.showError(e.msg, e.code);
                            // Only the failure path calls hideLoading here, after showError.
                            view.hideLoading();
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResponse<ShareInvitationInfo> response) {
                        if (view != null) {
                            // Passes back the invitationCode captured from the call so the view
                            // can pair the data with the code it asked about.
                            view.getShareInvitationInfoSuccess(response.data, invitationCode);
                        }
                    }

                    // Only delegates to CommonObserver's onFinish, so the behavior on finish is
                    // whatever the base class does.
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    public void attachView(GetShareInvitationInfoContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
