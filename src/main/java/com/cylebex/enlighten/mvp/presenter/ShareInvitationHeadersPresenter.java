/*
 * Loads the share-type tabs. getShareInvitationHeaders subscribes to the model's request and
 * passes the outcome to whichever view is attached at that time. attachView and detachView set and
 * clear that view, so an answer that arrives after detaching is dropped.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ShareInvitationHeaderInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.ShareInvitationHeadersContract;
import com.cylebex.enlighten.mvp.model.ShareInvitationHeadersModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Written from its callers (ShareInvitationActivity and its injector): loads the share-type tabs.
 */
public class ShareInvitationHeadersPresenter implements ShareInvitationHeadersContract.Presenter {

    @Inject
    ShareInvitationHeadersModel model;

    /**
     * This is null until attachView and again after detachView; both callbacks check it before
     * use.
     */
    ShareInvitationHeadersContract.View view;

    @Inject
    public ShareInvitationHeadersPresenter() {
        // The component's inject call fills the model field here, so the model exists before any
        // method call.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription getShareInvitationHeaders() {
        // The caller keeps the returned Subscription and can unsubscribe to stop the request.
        return model.getShareInvitationHeaders()
                .subscribe(new CommonObserver<BaseResponse<List<ShareInvitationHeaderInfo>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        if (view != null) {
                            // hideLoading runs on failure as well as on success, so the loading
                            // indicator never stays up after an answer.
                            view.hideLoading();
                            view.showError(e.msg, e.code);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<ShareInvitationHeaderInfo>> result) {
                        if (view != null) {
                            view.hideLoading();
                            // result.data is passed as is, without a null check.
                            view.getInvitationHeadersSuccess(result.data);
                        }
                    }
                });
    }

    @Override
    public void attachView(ShareInvitationHeadersContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
