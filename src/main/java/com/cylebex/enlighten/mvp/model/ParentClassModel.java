/*
 * Pages through parent-class items by class type and reports play counts to the server. Each call
 * sends the stored token and composes its Observable with RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.model.ParentClassItem;
import com.cylebex.enlighten.mvp.contract.ParentClassContract;
import com.cylebex.enlighten.util.Preferences;

import javax.inject.Inject;

import rx.Observable;

public class ParentClassModel implements ParentClassContract.Model {

    @Inject
    public ParentClassModel() {
        // Every new instance runs the base component injection.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<ParentClassItem>> doGetParentClass(int page, String classType) {
        // The two-argument form fixes the page size at 15. For example, doGetParentClass(2, type)
        // equals doGetParentClass(2, 15, type).
        return RetrofitUtils.getDefaultApi().getParentClass(Preferences.getToken(),
                page, 15, classType)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<ParentClassItem>> doGetParentClass(int page, int pageSize, String classType) {
        return RetrofitUtils.getDefaultApi().getParentClass(Preferences.getToken(),
                page, pageSize, classType)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> doRecordPlayCount(String url) {
        // The url argument is forwarded as given, and the reply body is a plain String.
        return RetrofitUtils.getDefaultApi().recordPlayCount(Preferences.getToken(), url)
                .compose(RxUtils.io_main());
    }
}
