/*
 * Fetches RobooCheckInfo from the default API in a single call and applies RxUtils.io_main() to
 * the Observable. The constructor first injects this instance from the application's base
 * component, which requires MainApplication.getInstance() to be available at construction.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.model.RobooCheckInfo;
import com.cylebex.enlighten.mvp.contract.RobooCheckContract;

import javax.inject.Inject;

import rx.Observable;

public class RobooCheckModel implements RobooCheckContract.Model
{

    @Inject
    public RobooCheckModel()
    {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<RobooCheckInfo>> getRobooCheckInfo()
    {
        return RetrofitUtils.getDefaultApi().getRobooCheckInfo().compose(RxUtils.io_main());

    }
}
