/*
 * Loads share-invitation data for the punch feature through one argument-free call to the default
 * Retrofit API, composed with RxUtils.io_main(). The constructor first has the application's base
 * component inject the new model, so MainApplication must already exist.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.ShareInvitationInfo;
import com.cylebex.enlighten.mvp.contract.GetMrcPunchInfoContract;

import javax.inject.Inject;

import rx.Observable;

public class GetMrcPunchInfoModel implements GetMrcPunchInfoContract.Model {

  @Inject
  public GetMrcPunchInfoModel() {
    MainApplication.getInstance().getBaseComponent().inject(this);
  }

  @Override
  public Observable<BaseResponse<ShareInvitationInfo>> getMrcPunchInfo() {
    return RetrofitUtils.getDefaultApi().getMrcPunchInfo().compose(RxUtils.io_main());
  }
}
