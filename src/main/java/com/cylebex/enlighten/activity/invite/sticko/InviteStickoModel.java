/*
 * Supplies the share-invitation request as an Observable from the default Retrofit API, with the
 * RxUtils.io_main transformer applied.
 */
package com.cylebex.enlighten.activity.invite.sticko;

import com.cylebex.enlighten.bean.invite.InviteStickoBean;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;

import javax.inject.Inject;

import rx.Observable;

public class InviteStickoModel implements InviteStickoContract.Model {

	@Inject
	public InviteStickoModel() {
		// The constructor injects its own members through the application component, so
		// MainApplication must already be set up.
		MainApplication.getInstance().getBaseComponent().inject(this);
	}

	@Override
	public Observable<BaseResponse<InviteStickoBean>> doGetShareInvitation() {
		return RetrofitUtils
			.getDefaultApi()
			.getShareInvitation()
			.compose(RxUtils.io_main());
	}
}
