package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.ShareInvitationHeaderInfo;
import com.cylebex.enlighten.mvp.contract.ShareInvitationHeadersContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ShareInvitationHeadersModel implements ShareInvitationHeadersContract.Model{
    @Inject
    public ShareInvitationHeadersModel(){
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<List<ShareInvitationHeaderInfo>>> getShareInvitationHeaders() {
        return RetrofitUtils.getDefaultApi()
                .getShareInvitationHeaders()
                .compose(RxUtils.io_main());
    }
}
