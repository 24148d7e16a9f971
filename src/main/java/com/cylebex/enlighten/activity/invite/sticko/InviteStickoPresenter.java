/*
 * Links the view to the model: getShareInvitation subscribes to the model's request and passes the
 * result to whichever view is attached when the request finishes. attachView and detachView set
 * and clear that view, so a result that arrives after detach is dropped.
 */
package com.cylebex.enlighten.activity.invite.sticko;

import com.cylebex.enlighten.bean.invite.InviteStickoBean;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.CommonObserver;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class InviteStickoPresenter implements InviteStickoContract.Presenter {

	InviteStickoContract.View view;
	@Inject InviteStickoModel model;

	@Inject
	public InviteStickoPresenter() {
		MainApplication.getInstance().getBaseComponent().inject(this);
	}

	@Override
	public Subscription getShareInvitation() {
		return model.doGetShareInvitation()
			.subscribeOn(AndroidSchedulers.mainThread())
			.subscribe(new CommonObserver<BaseResponse<InviteStickoBean>>() {
				@Override
				protected void onSuccess(BaseResponse<InviteStickoBean> response) {
					if (null != view){
						view.getShareInvitationSuccess(response.data);
					}
				}

				@Override
				protected void onFail(ApiException ex) {
					if (view != null) {
						view.showError(ex.msg, ex.code);
						// A failure also reports a null bean, so the view ends loading and treats
						// the data as absent.
						view.getShareInvitationSuccess(null);
					}
				}
			});
	}

	@Override
	public void attachView(InviteStickoContract.View view) {
		this.view = view;
	}

	@Override
	public void detachView() {
		this.view = null;
	}
}
