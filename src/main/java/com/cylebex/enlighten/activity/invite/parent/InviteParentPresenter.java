/*
 * Connects the model's invitation request to the attached view. getShareInvitation subscribes to
 * the model's Observable and returns the Subscription for the caller to cancel; each callback
 * first checks that a view is still attached, so after detachView a late response does nothing. A
 * failure reports the error and then calls getShareInvitationSuccess with null, so that one view
 * method ends loading for both outcomes.
 */
package com.cylebex.enlighten.activity.invite.parent;

import com.cylebex.enlighten.bean.invite.InviteParentBean;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.CommonObserver;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class InviteParentPresenter implements InviteParentContract.Presenter {

    @Inject
    InviteParentModel model;

    /**
     * Set by attachView and cleared by detachView; while it is null, results are dropped.
     */
    InviteParentContract.View view;

    @Inject
    public InviteParentPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }


    @Override
    public Subscription getShareInvitation() {
        return model.doGetShareInvitation()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<InviteParentBean>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        if (view != null) {
                            view.showError(e.msg, e.code);
                            view.getShareInvitationSuccess(null);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResponse<InviteParentBean> result) {
                        if (view != null) {
                            view.hideLoading();
                            // result.data is passed as received and may be null; the fragment
                            // checks it.
                            view.getShareInvitationSuccess(result.data);
                        }
                    }
                });
    }

    @Override
    public void attachView(InviteParentContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
