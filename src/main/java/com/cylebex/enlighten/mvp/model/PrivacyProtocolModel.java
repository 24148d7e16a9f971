/*
 * Sends the user's agreement to the privacy protocol through the default Retrofit API. The call
 * has no request body, and the Observable is composed with RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.mvp.contract.PrivacyProtocolContract;

import javax.inject.Inject;

import rx.Observable;

/**
 * 说明：处理用户隐私协议业务
 */
public class PrivacyProtocolModel implements PrivacyProtocolContract.Model {

    /**
     * Construction requests member injection from the application's base component.
     */
    @Inject
    public PrivacyProtocolModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<String>> doUploadPrivacyProtocolAgree() {
        return RetrofitUtils.getDefaultApi().uploadPrivacyProtocolAgree()
                .compose(RxUtils.io_main());
    }
}
