package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.UnreadMsgCountInfo;
import com.cylebex.enlighten.mvp.contract.UnreadMsgCountContract;

import javax.inject.Inject;

import rx.Observable;

public class UnreadMsgCountModel implements UnreadMsgCountContract.Model{
    @Inject
    public UnreadMsgCountModel(){
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<UnreadMsgCountInfo>> getUnreadMessagesCount() {
        return RetrofitUtils.getDefaultApi()
                .getUnreadMessagesCount()
                .compose(RxUtils.io_main());
    }
}
