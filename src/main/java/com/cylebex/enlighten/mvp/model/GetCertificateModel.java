/*
 * Fetches certificate data, typed as the share info nested in ClassicalThemeModel, as an
 * Observable from the default Retrofit API.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.ClassicalThemeModel;
import com.cylebex.enlighten.mvp.contract.GetCertificateContract;

import javax.inject.Inject;

import rx.Observable;

public class GetCertificateModel implements GetCertificateContract.Model {
    /**
     * Injects itself via the application's base component, so MainApplication must be set up
     * before construction.
     */
    @Inject
    public GetCertificateModel() {
        MainApplication.getInstance()
                .getBaseComponent()
                .inject(this);
    }

    /**
     * Sends no parameters, so every call issues the same request.
     */
    @Override
    public Observable<BaseResponse<ClassicalThemeModel.ClassicalThemeInfo.ShareInfo>> getCertificateData() {
        return RetrofitUtils.getDefaultApi()
                .getCertificateData()
                .compose(RxUtils.io_main());
    }
}
