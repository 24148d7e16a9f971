/*
 * Fetches the invite-sharing data through the default Retrofit API and returns it as an Observable
 * composed with RxUtils.io_main(), leaving the subscription to the caller.
 */
package com.cylebex.enlighten.activity.invite.newer;

import com.cylebex.enlighten.bean.invite.InviteNewerBean;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;

import javax.inject.Inject;

import rx.Observable;

public class InviteNewerModel implements InviteNewerContract.Model {

    @Inject
    public InviteNewerModel() {
        // Injects through the application component, so MainApplication must be set up before a
        // model is built.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<InviteNewerBean>> doGetShareInvitation() {
        return RetrofitUtils.getDefaultApi().getInviteNewer()
                .compose(RxUtils.io_main());
    }
}
