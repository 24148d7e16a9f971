/*
 * Supplies the invitation request for the presenter: doGetShareInvitation builds the call from
 * RetrofitUtils' default API and applies the shared RxUtils.io_main transformer, returning a new
 * Observable on each call.
 */
package com.cylebex.enlighten.activity.invite.parent;

import com.cylebex.enlighten.bean.invite.InviteParentBean;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;

import javax.inject.Inject;

import rx.Observable;

public class InviteParentModel implements InviteParentContract.Model {

    @Inject
    public InviteParentModel() {
        // Needs MainApplication's instance and component to exist before any model is built.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<InviteParentBean>> doGetShareInvitation() {
        return RetrofitUtils.getDefaultApi().getShareParentCollege().compose(RxUtils.io_main());
    }

}
