/*
 * Loads share invitation details for a given type string from the default API and returns them
 * through the RxUtils.io_main() transformer. The constructor first injects this instance from the
 * application's base component.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.ShareInvitationInfo;
import com.cylebex.enlighten.mvp.contract.GetShareInvitationInfoContract;

import javax.inject.Inject;

import rx.Observable;

public class GetShareInvitationInfoModel implements GetShareInvitationInfoContract.Model {

    @Inject
    public GetShareInvitationInfoModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<ShareInvitationInfo>> getShareInvitationInfo(String type) {
        // type is forwarded unchanged, with no check for null or empty values.
        return RetrofitUtils.getDefaultApi().getShareInvatationInfoByType(type).compose(RxUtils.io_main());
    }
}
