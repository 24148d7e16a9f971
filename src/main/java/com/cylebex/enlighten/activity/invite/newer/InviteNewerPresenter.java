/*
 * Loads invite data for an attached view: getInviteNewer subscribes to the model's stream and
 * passes the outcome to whichever view is attached when the outcome arrives. attachView and
 * detachView set and clear that single view, and each callback checks it for null, so results that
 * arrive after detach are dropped.
 */
package com.cylebex.enlighten.activity.invite.newer;

import com.cylebex.enlighten.bean.invite.InviteNewerBean;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.CommonObserver;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class InviteNewerPresenter implements InviteNewerContract.Presenter {

  @Inject
  InviteNewerModel model;
  InviteNewerContract.View view;

  @Inject
  public InviteNewerPresenter() {
    MainApplication.getInstance().getBaseComponent().inject(this);
  }

  @Override
  public Subscription getInviteNewer() {
    // The subscription starts at once; the caller decides whether to keep the returned
    // Subscription.
    return model.doGetShareInvitation().subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(new CommonObserver<BaseResponse<InviteNewerBean>>() {

              @Override
              protected void onFail(ApiException e) {
                if (view != null) {
                  // On failure the view first gets the error and then a null result, so
                  // getInviteNewerSuccess must accept null.
                  view.showError(e.msg, e.code);
                  view.getInviteNewerSuccess(null);
                }
              }

              @Override
              protected void onSuccess(BaseResponse<InviteNewerBean> response) {
                if (view != null) {
                  // On success, loading is hidden before response.data is delivered as it is.
                  view.hideLoading();
                  view.getInviteNewerSuccess(response.data);
                }
              }
            });
  }

  @Override
  public void attachView(InviteNewerContract.View view) {
    this.view = view;
  }

  @Override
  public void detachView() {
    this.view = null;
  }
}
