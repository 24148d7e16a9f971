/*
 * Fetches punch info through the injected GetMrcPunchInfoModel and hands the ShareInvitationInfo
 * result to the attached View. attachView sets the view reference and detachView clears it. Both
 * callbacks check that reference for null, so a reply that arrives after detaching is ignored. The
 * returned Subscription lets the caller cancel the request.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ShareInvitationInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.GetMrcPunchInfoContract;
import com.cylebex.enlighten.mvp.model.GetMrcPunchInfoModel;

import javax.inject.Inject;

import rx.Subscription;

public class GetMrcPunchInfoPresenter implements GetMrcPunchInfoContract.Presenter{

    @Inject
    public GetMrcPunchInfoModel model;
    public GetMrcPunchInfoContract.View view;

    @Inject
    public GetMrcPunchInfoPresenter() {
        // Self-injects through the application's base component, which requires MainApplication to
        // be initialised before any presenter is constructed.
        MainApplication.getInstance().getBaseComponent().inject( this );
    }


    @Override
    public void attachView(GetMrcPunchInfoContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public Subscription getMrcPunchInfo() {
        return model.getMrcPunchInfo().subscribe( new CommonObserver<BaseResponse<ShareInvitationInfo>>() {
            @Override
            public void onSuccess(BaseResponse<ShareInvitationInfo> response) {
                // Forwards only response.data. A null payload is passed to the view unchanged.
                if(view!=null) view.getMrcPunchInfoSuccess(response.data);
            }

            @Override
            public void onFail(ApiException e) {
                if(view!=null) view.showError( e.msg, e.code );
            }
        } );
    }
}
